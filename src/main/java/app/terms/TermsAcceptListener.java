/*
 * Runs after the terms launch dialog reports that it was shown. It first tells the caller's accept
 * callback, then saves the stored server terms version as the accepted version and clears the
 * pending-update flag.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.ShowListener;

class TermsAcceptListener implements ShowListener {

    private final Activity activity;

    TermsAcceptListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        TermsManager.acceptCallback.onShown();

        long serverVersion = TosPreferences.getServerVersion(activity.getApplicationContext());
        TosPreferences.saveConsentVersion(activity.getApplicationContext(), serverVersion);
        TosPreferences.saveTosUpdateFlag(activity.getApplicationContext(), false);
    }
}
