/*
 * Connects the AlertDialog close button to CommonDialog.onPositive. AlertDialog buttons dismiss
 * the dialog themselves, so no dismiss call is needed here.
 */
package app.terms.dialog;

import android.content.DialogInterface;

class CommonPositiveClickListener implements DialogInterface.OnClickListener {

    final CommonDialog owner;

    CommonPositiveClickListener(CommonDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.onPositive();
    }
}
