/*
 * Tests the terms rules directly, without dialogs: the birthday range, whole-year age counting,
 * leap-day dates and the stored birthday's round trip through preferences, which needs
 * Robolectric's application context.
 */
package app.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermsRulesTest {

    @Test
    public void birthdayMustLieFrom1900ThroughToday() {
        Calendar day = Calendar.getInstance();
        assertTrue(TermsManager.isValidBirthday("" + day.get(Calendar.YEAR), "" + (day.get(Calendar.MONTH) + 1), "" + day.get(Calendar.DAY_OF_MONTH)));
        // One day past today must fail, so today itself is the inclusive upper bound; Calendar
        // carries the added day across month and year ends.
        day.add(Calendar.DATE, 1);
        assertFalse(TermsManager.isValidBirthday("" + day.get(Calendar.YEAR), "" + (day.get(Calendar.MONTH) + 1), "" + day.get(Calendar.DAY_OF_MONTH)));
        assertTrue(TermsManager.isValidBirthday("1900", "1", "1"));
        assertFalse(TermsManager.isValidBirthday("1899", "12", "31"));
        // An empty field makes the date invalid instead of throwing.
        assertFalse(TermsManager.isValidBirthday("2000", "", "1"));
    }

    @Test
    public void ageCountsWholeYears() {
        // Dates are yyyymmdd numbers: 2004-03-02 is one day short of a 20th birthday on
        // 2024-03-01, so the age is 19.
        assertEquals(19, TermsUtils.yearsBetween(20240301, 20040302));
        assertEquals(20, TermsUtils.yearsBetween(20240301, 20040301));
        assertEquals(20, TermsUtils.yearsBetween(20240301, 20040229));
    }

    @Test
    public void leapDayIsValidOnlyInLeapYears() {
        assertTrue(TermsUtils.isValidDate(2004, 2, 29));
        assertFalse(TermsUtils.isValidDate(2003, 2, 29));
    }

    @Test
    public void storedBirthdayReadsBackAsStored() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(TosPreferences.getBirthday(context));
        // With nothing stored yet, the birthday text is null and its number reads 99999999.
        assertEquals(99999999L, (long) TosPreferences.getBirthdayTime(context));
        TosPreferences.saveBirthday(context, "2004/03/07", 20040307L);
        assertEquals("2004/03/07", TosPreferences.getBirthday(context));
        assertEquals(20040307L, (long) TosPreferences.getBirthdayTime(context));
    }
}
