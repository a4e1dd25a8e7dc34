package app.terms.dialog;

import android.content.DialogInterface;

/**
 * Standard accept button: it cancels the dialog, and this stores consent through onConfirm.
 */
class LaunchCancelListener implements DialogInterface.OnCancelListener {

  final TermsLaunchDialog dialog;

  LaunchCancelListener(final TermsLaunchDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void onCancel(final DialogInterface dlg) {
    dialog.onConfirm();
  }
}
