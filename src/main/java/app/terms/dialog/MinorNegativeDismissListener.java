/*
 * Handles the minor notice's custom-layout cancel button. It reports denial through onNegative,
 * then dismisses the dialog, because plain views do not close it.
 */
package app.terms.dialog;

import android.view.View;

class MinorNegativeDismissListener implements View.OnClickListener {

    final MinorNoticeDialog owner;

    MinorNegativeDismissListener(MinorNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onNegative();
        owner.dialog.dismiss();
    }
}
