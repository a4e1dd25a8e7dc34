/*
 * Handles the custom negative button of BirthdayInputDialog: it calls onCancel, then dismisses,
 * because custom buttons never close the dialog.
 */
package app.terms.dialog;

import android.view.View;

class InputNegativeButtonListener implements View.OnClickListener {

  final BirthdayInputDialog dialog;

  InputNegativeButtonListener(final BirthdayInputDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onCancel();

    dialog.dialog.dismiss();
  }
}
