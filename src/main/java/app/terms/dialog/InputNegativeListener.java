/*
 * Handles the built-in AlertDialog negative button of BirthdayInputDialog by calling onCancel;
 * AlertDialog dismisses itself after the click.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class InputNegativeListener implements DialogInterface.OnClickListener {

  final BirthdayInputDialog dialog;

  InputNegativeListener(final BirthdayInputDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onCancel();
  }
}
