/*
 * Handles the custom positive button of BirthdayTermsDialog: it calls onConfirm first, then
 * dismisses the dialog itself.
 */
package app.terms.dialog;

import android.view.View;

class TermsPositiveButtonListener implements View.OnClickListener {

  final BirthdayTermsDialog dialog;

  TermsPositiveButtonListener(final BirthdayTermsDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onConfirm();

    dialog.dialog.dismiss();
  }
}
