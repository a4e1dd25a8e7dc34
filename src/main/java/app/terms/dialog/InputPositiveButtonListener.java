/*
 * Handles the custom positive button of BirthdayInputDialog: it calls onConfirm to send the
 * fields, then dismisses the dialog.
 */
package app.terms.dialog;

import android.view.View;

class InputPositiveButtonListener implements View.OnClickListener {

  final BirthdayInputDialog dialog;

  InputPositiveButtonListener(final BirthdayInputDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onConfirm();

    dialog.dialog.dismiss();
  }
}
