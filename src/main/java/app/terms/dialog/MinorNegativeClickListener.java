/*
 * Sends the minor notice's AlertDialog cancel button to onNegative, which reports denial. The
 * AlertDialog then closes itself.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class MinorNegativeClickListener implements DialogInterface.OnClickListener {

    final MinorNoticeDialog owner;

    MinorNegativeClickListener(MinorNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        owner.onNegative();
    }
}
