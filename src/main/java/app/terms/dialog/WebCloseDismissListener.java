/*
 * Handles the web dialog's custom-layout close button. It notifies the owner first, then
 * dismisses, because plain views do not close it.
 */
package app.terms.dialog;

import android.view.View;

class WebCloseDismissListener implements View.OnClickListener {

    final WebTermsDialog owner;

    WebCloseDismissListener(WebTermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.onPositive();
        owner.dialog.dismiss();
    }
}
