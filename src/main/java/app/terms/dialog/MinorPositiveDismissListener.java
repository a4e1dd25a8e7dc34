/*
 * Handles the minor notice's custom-layout OK button. It reports the user as allowed, then
 * dismisses the dialog, because plain views do not close it.
 */
package app.terms.dialog;

import android.view.View;

class MinorPositiveDismissListener implements View.OnClickListener {

    final MinorNoticeDialog owner;

    MinorPositiveDismissListener(MinorNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onPositive();
        owner.dialog.dismiss();
    }
}
