/*
 * Handles the birthday confirmation dialog. Confirming moves on to the minor check that uses the
 * stored birthday, and rejecting reopens birthday entry so the user can retype it.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.DialogListener;

class TermsRetryListener implements DialogListener {

    private final Activity activity;

    TermsRetryListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        TermsManager.checkMinorStatus(activity);
    }

    @Override
    public void onNegative() {
        TermsManager.showBirthdayInput(activity);
    }

    @Override
    public void onDismiss() {
    }
}
