/*
 * Handles the built-in AlertDialog negative button of BirthdayDisplayDialog by calling onCancel;
 * AlertDialog dismisses itself after such clicks.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class DisplayNegativeListener implements DialogInterface.OnClickListener {

  final BirthdayDisplayDialog dialog;

  DisplayNegativeListener(final BirthdayDisplayDialog dialog) {

    this.dialog = dialog;

  }

  @Override
  public void onClick(final DialogInterface dlg, final int which) {

    dialog.onCancel();

  }
}
