/*
 * Handles the built-in AlertDialog positive button of BirthdayInputDialog by calling onConfirm;
 * AlertDialog dismisses itself after the click.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class InputPositiveListener implements DialogInterface.OnClickListener {

  final BirthdayInputDialog dialog;

  InputPositiveListener(final BirthdayInputDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onConfirm();
  }
}
