/*
 * Drives two flows through static state. verifyAge estimates the user's age from the stored
 * birthday. An age under 20 leads to birthday entry: entry, validation, confirmation and retry,
 * with the listener classes calling back into the package-level methods here. The flow ends at the
 * minor notice or resolves straight to the stored AgeCheckListener. startTermsFlow either confirms
 * earlier consent or shows the launch dialog. Each dialog reads dialogStyle, backgroundRes and
 * stateRes as it is built. For the custom style, initResources must therefore run before any
 * dialog is created. The callbacks and the terms URL must be set before the listeners or
 * BaseDialog.showTerms use them.
 */
package app.terms;

import android.app.Activity;

import app.callbacks.AgeCheckListener;
import app.callbacks.ShowListener;
import app.terms.dialog.BirthdayDisplayDialog;
import app.terms.dialog.BirthdayInputDialog;
import app.terms.dialog.BirthdayTermsDialog;
import app.terms.dialog.CommonDialog;
import app.terms.dialog.MinorNoticeDialog;
import app.terms.dialog.TermsLaunchDialog;
import app.terms.dialog.WebTermsDialog;

import java.util.Calendar;

public class TermsManager {

    /**
     * BaseDialog.showTerms reads this value, so startTermsFlow must run before any dialog opens
     * the terms page through that method.
     */
    public static String termsUrl = null;
    /**
     * A value of 0 selects the AlertDialog layouts and 1 selects the custom layouts that
     * initResources prepares. Each dialog copies this value when it is constructed.
     */
    public static int dialogStyle = 0;

    static int backgroundRes;
    /**
     * Holds two drawable ids: [0] is the released-button image and [1] is the pressed-button
     * image. It stays null until initResources runs, and the custom style needs it.
     */
    static int[] stateRes;

    public static ShowListener acceptCallback;
    /**
     * verifyAge sets this callback. The prompt, error and minor-notice listeners call it, so it
     * must be set before those dialogs open.
     */
    public static AgeCheckListener resultCallback;

    public static void verifyAge(Activity activity, AgeCheckListener callback) {
        resultCallback = callback;

        // When no birthday is stored, the default birthday number makes the computed age negative,
        // so first-time users also take this branch.
        if(calculateAge(activity) < 20)
            checkBirthday(activity);
        else
            callback.onAllowed();
    }

    /**
     * Asks for a birthday if no birthday string is stored, and otherwise goes straight to the
     * minor check. BirthdayInputListener.onReady also calls this method.
     */
    static void checkBirthday(Activity activity) {
        if(TosPreferences.getBirthday(activity.getApplicationContext()) == null)
            new BirthdayTermsDialog(activity, new TermsPromptListener(activity), backgroundRes, stateRes).show();
        else
            checkMinorStatus(activity);
    }

    private static int calculateAge(Activity activity) {
        Calendar date = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1, which gives the same yyyyMMdd form used
        // for the stored birthday number.
        long today = TermsUtils.toDateNumber(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));

        return TermsUtils.yearsBetween(today, TosPreferences.getBirthdayTime(activity.getApplicationContext()));
    }

    static void checkMinorStatus(Activity activity) {
        if(TermsUtils.isMinor(activity.getApplicationContext()))
            new MinorNoticeDialog(activity, backgroundRes, stateRes, new ConsentResultListener()).show();
        else
            resultCallback.onAllowed();
    }

    static void promptBirthday(Activity activity, String year, String month, String day) {
        int y = Integer.parseInt(year);
        int m = Integer.parseInt(month);
        int d = Integer.parseInt(day);

        // The year is kept as typed, while month and day are zero-padded: a month of 3 and a day
        // of 7 produce year/03/07.
        StringBuilder formattedDate = new StringBuilder(year);
        formattedDate.append("/");
        formattedDate.append(String.format("%1$02d", m));
        formattedDate.append("/");
        formattedDate.append(String.format("%1$02d", d));

        long dateNumber = TermsUtils.toDateNumber(y, m, d);

        new BirthdayDisplayDialog(activity, backgroundRes, stateRes, formattedDate.toString(), dateNumber, new TermsRetryListener(activity)).show();
    }

    static boolean isValidBirthday(String year, String month, String day) {
        long bdTime;
        boolean isOK = false;
        // If any field is empty, the method returns false before any parsing takes place.
        if(year.length() > 0 && month.length() > 0 && day.length() > 0) {
            int y = Integer.parseInt(year);
            int m = Integer.parseInt(month);
            int d = Integer.parseInt(day);

            bdTime = TermsUtils.toDateNumber(y, m, d);

            // The date must exist on the calendar and lie between the fixed lower bound and today
            // inclusive, compared as yyyyMMdd numbers.
            if(TermsUtils.isValidDate(y, m, d) && (bdTime >= 19000101 && bdTime <= TermsUtils.getTodayDate()))
                isOK = true;
        }

        return isOK;
    }

    public static void startTermsFlow(Activity activity, String url, ShowListener callback) {
        termsUrl = url;
        acceptCallback = callback;

        boolean alreadyAccepted = false;
        // The dialog is skipped only when a consent flag is stored and no terms update is pending.
        if(TosPreferences.hasConsent(activity.getApplicationContext())
            && !TosPreferences.hasTosUpdate(activity.getApplicationContext()))
            alreadyAccepted = true;

        if(alreadyAccepted)
            acceptCallback.onShown();
        else
            showTosUpdate(activity);
    }

    private static void showTosUpdate(final Activity activity) {
        new TermsLaunchDialog(activity, backgroundRes, stateRes, 0, new TermsAcceptListener(activity)).show();
    }

    public static void showWebTerms(Activity activity, String url) {
        // No listener is passed, so closing this dialog notifies no one.
        new WebTermsDialog(activity, null, backgroundRes, stateRes, url).show();
    }

    static void showBirthdayInput(Activity activity) {
        new BirthdayInputDialog(activity, backgroundRes, stateRes, new BirthdayInputListener(activity)).show();
    }

    static void showBirthdayError(Activity activity) {
        String title = activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2m_title"));
        String message = activity.getString(TermsUtils.getResourceId(activity.getApplicationContext(), "string", "com_nbgi_bngterms_ib2m_mes"));
        new CommonDialog(activity, title, message, backgroundRes, stateRes, new BirthdayErrorListener(activity)).show();
    }

    /**
     * Switches the dialogs to the custom layout style and loads its
     * background and button drawables by name.
     */
    public static void initResources(Activity activity, String[] resources) {
        // The array needs at least three names: the background, then the released and pressed
        // button images. A name that is not found resolves to id 0.
        dialogStyle = 1;
        backgroundRes = TermsUtils.getResourceId(activity.getApplicationContext(), "drawable", resources[0]);
        stateRes = new int[2];
        stateRes[0] = TermsUtils.getResourceId(activity.getApplicationContext(), "drawable", resources[1]);
        stateRes[1] = TermsUtils.getResourceId(activity.getApplicationContext(), "drawable", resources[2]);
    }
}
