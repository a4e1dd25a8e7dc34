/*
 * Handles the custom negative button of BirthdayTermsDialog: it calls onCancel, then dismisses,
 * since custom buttons never close the dialog.
 */
package app.terms.dialog;

import android.view.View;

class TermsNegativeButtonListener implements View.OnClickListener {

  final BirthdayTermsDialog dialog;

  TermsNegativeButtonListener(final BirthdayTermsDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onCancel();

    dialog.dialog.dismiss();

  }
}
