/*
 * Opens the terms from TermsLaunchDialog by calling showTerms, and leaves the launch dialog open.
 */
package app.terms.dialog;

import android.view.View;

class LaunchTermsButtonListener implements View.OnClickListener {

  final TermsLaunchDialog dialog;

  LaunchTermsButtonListener(final TermsLaunchDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.showTerms();
  }
}
