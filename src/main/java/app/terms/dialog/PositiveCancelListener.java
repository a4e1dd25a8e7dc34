/*
 * Handles the positive button for TermsAlertBuilder dialogs. Like the negative button, it only
 * cancels, which runs any cancel listener and then dismisses.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class PositiveCancelListener implements DialogInterface.OnClickListener {

    final TermsAlertBuilder owner;

    PositiveCancelListener(TermsAlertBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
