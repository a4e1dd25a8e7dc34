/*
 * Handles the answer to the invalid-birthday error dialog. The positive button reopens the
 * birthday entry dialog for the same activity, and the other two callbacks do nothing.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.DialogListener;

class BirthdayErrorListener implements DialogListener {

    private final Activity activity;

    BirthdayErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive() {
        TermsManager.showBirthdayInput(activity);
    }

    @Override
    public void onNegative() { }

    @Override
    public void onDismiss() { }
}
