/*
 * Handles the custom positive button of BirthdayDisplayDialog: it runs onConfirm, which saves the
 * birthday, then dismisses the dialog.
 */
package app.terms.dialog;

import android.view.View;

class DisplayPositiveButtonListener implements View.OnClickListener {

  final BirthdayDisplayDialog dialog;

  DisplayPositiveButtonListener(final BirthdayDisplayDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onConfirm();

    dialog.dialog.dismiss();
  }
}
