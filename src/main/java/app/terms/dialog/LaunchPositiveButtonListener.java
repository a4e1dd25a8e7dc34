/*
 * Handles the custom positive button of TermsLaunchDialog: it calls onConfirm, which stores
 * consent, then dismisses the dialog.
 */
package app.terms.dialog;

import android.view.View;

class LaunchPositiveButtonListener implements View.OnClickListener {

  final TermsLaunchDialog dialog;

  LaunchPositiveButtonListener(final TermsLaunchDialog dialog) {

    this.dialog = dialog;
  }

  @Override
  public void onClick(final View v) {

    dialog.onConfirm();

    dialog.dialog.dismiss();
  }
}
