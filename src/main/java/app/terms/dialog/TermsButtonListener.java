/*
 * Opens the terms from BirthdayTermsDialog by calling showTerms, without dismissing that dialog.
 */
package app.terms.dialog;

import android.view.View;

class TermsButtonListener implements View.OnClickListener {

  final BirthdayTermsDialog dialog;

  TermsButtonListener(final BirthdayTermsDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.showTerms();
  }
}
