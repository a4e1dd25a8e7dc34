/*
 * Handles the custom-layout close button. It notifies the dialog's listener first, then dismisses
 * the dialog, because plain views do not close it.
 */
package app.terms.dialog;

import android.view.View;

class CommonPositiveDismissListener implements View.OnClickListener {

    final CommonDialog owner;

    CommonPositiveDismissListener(CommonDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onPositive();
        owner.dialog.dismiss();
    }
}
