/*
 * Connects the web dialog's AlertDialog close button to onPositive. The AlertDialog then dismisses
 * itself.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class WebCloseClickListener implements DialogInterface.OnClickListener {

    final WebTermsDialog owner;

    WebCloseClickListener(WebTermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.onPositive();
    }
}
