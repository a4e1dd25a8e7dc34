/*
 * Handles the negative button for TermsAlertBuilder dialogs. Cancelling runs any registered cancel
 * listener and then dismisses the dialog.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class NegativeCancelListener implements DialogInterface.OnClickListener {

    final TermsAlertBuilder owner;

    NegativeCancelListener(TermsAlertBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
