/*
 * Sends the minor notice's AlertDialog OK button to onPositive, which reports the user as allowed.
 * The AlertDialog then closes itself.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class MinorPositiveClickListener implements DialogInterface.OnClickListener {

    final MinorNoticeDialog owner;

    MinorPositiveClickListener(MinorNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.onPositive();
    }
}
