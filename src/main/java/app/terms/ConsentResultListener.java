/*
 * Passes the minor notice's allow or deny answer on to the age-check callback that
 * TermsManager.verifyAge stored.
 */
package app.terms;

import app.callbacks.AgeCheckListener;

class ConsentResultListener implements AgeCheckListener {

    ConsentResultListener() { }

    @Override
    public void onDenied() {
        TermsManager.resultCallback.onDenied();
    }

    @Override
    public void onAllowed() {
        TermsManager.resultCallback.onAllowed();
    }
}
