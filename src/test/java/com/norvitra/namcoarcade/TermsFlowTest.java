/*
 * Walks every terms flow from the app's start through its dialogs, once for each style. Helpers
 * find the topmost showing dialog, press its positive or negative button in either style, type a
 * birthday, and open and close the terms page. verifyAge records which AgeCheckListener answer
 * arrives. Stored birthdays are written as yyyymmdd numbers through TermsUtils, so the 20-year
 * limit can be tested one day either side.
 */
package com.norvitra.namcoarcade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import app.callbacks.AgeCheckListener;
import app.terms.ErrorResources;
import app.terms.TermsManager;
import app.terms.TermsUtils;
import app.terms.TosPreferences;

/** Every terms flow from the app's start, in the default style (0) and the custom style (1). */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TermsFlowTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "style {0}")
    public static Collection<Object[]> styles() {
        return Arrays.asList(new Object[][] { { 0 }, { 1 } });
    }

    private final int style;
    private MainActivity activity;
    private String answer;

    public TermsFlowTest(int style) {
        this.style = style;
    }

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        // Reset first, since the setting is static and carries over between tests.
        TermsManager.dialogStyle = 0;
        // For style 1, the three resource names are set on the activity before setup, so the
        // dialogs that onCreate shows use the custom layout.
        if (style == 1)
            TermsManager.initResources(controller.get(), new String[] { "dialog_background", "dialog_button", "dialog_button_pressed" });
        activity = controller.setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The topmost dialog on screen. */
    private static Dialog shown() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches back from the newest shown dialog, since the list can hold dialogs that are no
        // longer showing.
        for (int i = dialogs.size() - 1; i >= 0; i--)
            if (dialogs.get(i).isShowing())
                return dialogs.get(i);
        throw new AssertionError("no dialog on screen");
    }

    private void press(boolean positive) {
        Dialog dialog = shown();
        // Style 0 dialogs are AlertDialogs with standard buttons; style 1 uses the custom layout's
        // btnPositive and btnNegative.
        if (style == 0)
            ((AlertDialog) dialog).getButton(positive ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        else
            dialog.findViewById(positive ? R.id.btnPositive : R.id.btnNegative).performClick();
        idle();
        // Every button press must close its dialog.
        assertFalse(dialog.isShowing());
    }

    private void verifyAge() {
        // Cleared so that a flow that never answers leaves null.
        answer = null;
        TermsManager.verifyAge(activity, new AgeCheckListener() {
            public void onAllowed() { answer = "allowed"; }
            public void onDenied() { answer = "denied"; }
        });
        idle();
    }

    private void enter(String year, String month, String day) {
        Dialog dialog = shown();
        ((EditText) dialog.findViewById(R.id.editYear)).setText(year);
        ((EditText) dialog.findViewById(R.id.editMonth)).setText(month);
        ((EditText) dialog.findViewById(R.id.editDay)).setText(day);
        press(true);
    }

    private void assertShows(int viewId) {
        assertNotNull(shown().findViewById(viewId));
    }

    private void assertErrorShown() {
        TextView message = (TextView) shown().findViewById(style == 0 ? android.R.id.message : R.id.textMessage);
        // Each invalid date gives the same error text.
        assertEquals(activity.getString(R.string.com_nbgi_bngterms_ib2m_mes), message.getText().toString());
    }

    /** Opens the terms page from the button with this id and closes it again. */
    private void openAndCloseTerms(int buttonId) {
        Dialog owner = shown();
        owner.findViewById(buttonId).performClick();
        idle();
        WebView web = (WebView) shown().findViewById(R.id.webTermsShow);
        // The page loads the same terms_url that MainActivity passes to startTermsFlow.
        assertEquals(activity.getString(R.string.terms_url), shadowOf(web).getLastLoadedUrl());
        press(true);
        // Closing the terms page returns to the dialog it was opened from.
        assertTrue(owner.isShowing());
    }

    private static Calendar yearsAgo(int years, int days) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, -years);
        // yearsAgo(20, 1) is one day short of a 20th birthday, so that person is still 19.
        date.add(Calendar.DATE, days);
        return date;
    }

    private void storeBirthday(Calendar date) {
        // Calendar months start at 0, hence the +1; the display text is just "stored".
        TosPreferences.saveBirthday(activity, "stored", TermsUtils.toDateNumber(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void startShowsLaunchTermsAndAcceptingStartsBilling() {
        Context context = start().getApplicationContext();
        // Writes the server version straight into the "tos" preferences, so accepting can be seen
        // to copy it into consent_version.
        context.getSharedPreferences("tos", Context.MODE_PRIVATE).edit().putLong("tos_server_version", 7).commit();
        TosPreferences.saveTosUpdateFlag(context, true);
        assertShows(R.id.btnLaunchTerms);
        openAndCloseTerms(R.id.btnLaunchTerms);
        // The positive button accepts the launch terms, which stores consent and clears the update
        // flag.
        press(true);

        assertTrue(TosPreferences.hasConsent(context));
        assertEquals(7, context.getSharedPreferences("tos", Context.MODE_PRIVATE).getLong("consent_version", -1));
        assertFalse(TosPreferences.hasTosUpdate(context));
        // A non-null helper shows that billing started after acceptance.
        assertNotNull(activity.purchaseManager.helper);

        Dialog accepted = ShadowDialog.getLatestDialog();
        start();
        // With consent stored and no update pending, a second start shows no new dialog.
        assertEquals(accepted, ShadowDialog.getLatestDialog());
        assertNotNull(activity.purchaseManager.helper);

        TosPreferences.saveTosUpdateFlag(context, true);
        // A pending terms update shows the launch dialog again despite the stored consent.
        start();
        assertShows(R.id.btnLaunchTerms);
    }

    @Test
    public void termsPageShowsErrorPageWhenLoadFails() {
        TermsManager.showWebTerms(start(), "http://localhost:1/terms.html");
        idle();
        WebView web = (WebView) shown().findViewById(R.id.webTermsShow);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://localhost:1/terms.html", shadow.getLastLoadedUrl());

        // Simulates a failed load through the page's own WebViewClient, which replaces the page
        // with the raw error resource.
        shadow.getWebViewClient().onReceivedError(web, -2, "unreachable", "http://localhost:1/terms.html");
        assertEquals(TermsUtils.readRawResource(activity, ErrorResources.error), shadow.getLastLoadDataWithBaseURL().data);
        assertTrue(shadow.getLastLoadDataWithBaseURL().data.contains("could not be loaded"));
        press(true);
    }

    @Test
    public void storedBirthdaySkipsDateEntry() {
        start();
        storeBirthday(yearsAgo(20, 0));
        verifyAge();
        // A birthday exactly 20 years ago is allowed at once, with no dialog.
        assertEquals("allowed", answer);

        storeBirthday(yearsAgo(20, 1));
        verifyAge();
        assertNull(answer);
        // One day short of 20 shows the terms dialog instead, and its negative button denies.
        assertShows(R.id.btnToTerms);
        press(false);
        assertEquals("denied", answer);
    }

    @Test
    public void birthdayTermsDialogCloseDenies() {
        start();
        verifyAge();
        // With no birthday stored, the flow starts at this terms dialog; its positive button leads
        // to date entry.
        assertShows(R.id.btnToTerms);
        openAndCloseTerms(R.id.btnToTerms);
        press(false);
        assertEquals("denied", answer);
    }

    @Test
    public void invalidDatesShowErrorThenDateEntry() {
        start();
        verifyAge();
        press(true);
        Calendar tomorrow = yearsAgo(0, 1);
        // An empty year, 30 February, a year before 1900, and tomorrow.
        String[][] invalid = { { "", "1", "1" }, { "2001", "2", "30" }, { "1899", "12", "31" },
                { "" + tomorrow.get(Calendar.YEAR), "" + (tomorrow.get(Calendar.MONTH) + 1), "" + tomorrow.get(Calendar.DAY_OF_MONTH) } };
        for (String[] date : invalid) {
            enter(date[0], date[1], date[2]);
            assertErrorShown();
            // Confirming the error returns to date entry for the next try.
            press(true);
            assertShows(R.id.editYear);
        }
        // Cancelling date entry goes back to the terms dialog without answering.
        press(false);
        assertShows(R.id.btnToTerms);
        assertNull(answer);
    }

    @Test
    public void minorBirthdayIsConfirmedThenMinorNotice() {
        start();
        verifyAge();
        press(true);
        Calendar minor = yearsAgo(15, 0);
        String year = "" + minor.get(Calendar.YEAR);
        enter(year, "3", "7");
        // The confirmation shows the date zero-padded as yyyy/MM/dd.
        assertEquals(year + "/03/07", ((TextView) shown().findViewById(R.id.textInputBirthDay)).getText().toString());
        press(false);
        // Declining the confirmation saves nothing and returns to date entry.
        assertNull(TosPreferences.getBirthday(activity));

        enter(year, "3", "7");
        press(true);
        // Confirming stores the birthday, then the terms dialog for under-20 users follows.
        assertEquals(year + "/03/07", TosPreferences.getBirthday(activity));
        assertShows(R.id.btnToTerms);
        openAndCloseTerms(R.id.btnToTerms);
        assertNull(answer);
        // Accepting these terms is what answers allowed.
        press(true);
        assertEquals("allowed", answer);
    }

    @Test
    public void adultBirthdayIsAllowed() {
        start();
        verifyAge();
        press(true);
        // 1980 is more than 20 years ago, so confirming this date answers allowed.
        enter("1980", "1", "1");
        press(true);
        assertEquals("allowed", answer);
    }
}
