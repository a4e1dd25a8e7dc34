/*
 * Opens the terms web page from the minor notice's terms button. The notice itself is not closed.
 */
package app.terms.dialog;

import android.view.View;

class MinorNoticeTermsClickListener implements View.OnClickListener {

    final MinorNoticeDialog owner;

    MinorNoticeTermsClickListener(MinorNoticeDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.showTerms();
    }
}
