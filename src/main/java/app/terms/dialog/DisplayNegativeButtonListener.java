/*
 * Handles the custom negative button of BirthdayDisplayDialog: it reports onCancel first, then
 * dismisses the dialog itself.
 */
package app.terms.dialog;

import android.view.View;

class DisplayNegativeButtonListener implements View.OnClickListener {

  final BirthdayDisplayDialog dialog;

  DisplayNegativeButtonListener(final BirthdayDisplayDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onCancel();

    dialog.dialog.dismiss();
  }
}
