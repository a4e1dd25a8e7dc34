/*
 * Handles the birthday prompt dialog. Its positive button opens the birthday entry dialog, and its
 * negative button reports denial to the stored age-check callback.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.DialogListener;

class TermsPromptListener implements DialogListener {

    private final Activity activity;

    TermsPromptListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        TermsManager.showBirthdayInput(activity);
    }

    @Override
    public void onNegative() {
        TermsManager.resultCallback.onDenied();
    }

    @Override
    public void onDismiss() { }
}
