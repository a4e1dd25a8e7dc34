/*
 * Handles the callbacks from the birthday entry dialog. When the dialog reports it is ready, the
 * stored birthday is checked again. A submitted year, month and day go to the confirmation dialog
 * if they are valid, and otherwise open the error dialog.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.ValueListener;

class BirthdayInputListener implements ValueListener {

    private final Activity activity;

    BirthdayInputListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReady() {
        TermsManager.checkBirthday(activity);
    }

    @Override
    public void onMessage(String year, String month, String day) {
        if(TermsManager.isValidBirthday(year, month, day))
            TermsManager.promptBirthday(activity, year, month, day);
        else
            TermsManager.showBirthdayError(activity);
    }
}
