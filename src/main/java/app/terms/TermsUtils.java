/*
 * Provides static helpers for the terms flow. Dates are handled as yyyyMMdd long numbers:
 * toDateNumber builds them, getTodayDate and isMinor use them, and yearsBetween subtracts them to
 * get whole years. Resource lookup by name and raw-resource reading swallow failures and return 0
 * or an empty string instead.
 */
package app.terms;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Calendar;

public class TermsUtils {

    /**
     * Works on yyyyMMdd numbers: the last four digits borrow when this year's birthday has not yet
     * arrived. For example, a 20-year gap with today at 0101 and the birthday at 1231 gives 200000
     * - 1130 = 198870, which truncates to 19.
     */
    public static int yearsBetween(long today, long birthday) {
        return (int) ((today - birthday) / 10000L);
    }

    public static int getResourceId(Context context, String table, String id) {
        int resourceId = 0;
        try {
            // getIdentifier returns 0 when no resource matches, and an exception also leaves the
            // result at 0.
            resourceId = context.getResources().getIdentifier(id, table, context.getPackageName());
        } catch (Exception e) {
            Log.d("Terms", "Error! GetID:" + e);
        }

        return resourceId;
    }

    public static long getTodayDate() {
        Calendar calendar = Calendar.getInstance();
        return toDateNumber(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Joins the year with a two-digit month and a two-digit day, then parses the result as a
     * number. If parsing fails, the method returns 0.
     */
    public static long toDateNumber(int year, int month, int day) {
        long dateNumber = 0L;

        StringBuilder date = new StringBuilder(Integer.toString(year));
        date.append(String.format("%1$02d", month));
        date.append(String.format("%1$02d", day));

        try {
            dateNumber = Long.parseLong(date.toString());

        } catch(Exception e) { }

        return dateNumber;
    }

    public static String readRawResource(Context context, int id) {
        String rawResource = "";
        byte[] buffer = new byte[1024];

        try (InputStream is = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // read returns -1 at the end of the stream, which ends the loop; any exception leaves
            // the result empty. The stream is closed either way.
            while(true) {
                int i = is.read(buffer);
                if(i > 0)
                    os.write(buffer, 0, i);
                else
                    break;
            }

            // The bytes are decoded with the platform's default charset.
            rawResource = new String(os.toByteArray());

        } catch (Exception e) { }

        return rawResource;
    }

    public static boolean isMinor(Context context) {
        Calendar calendar = Calendar.getInstance();

        long today = toDateNumber(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        long birthday = TosPreferences.getBirthdayTime(context);

        // Uses the same under-20 threshold as TermsManager.verifyAge. With no stored birthday, the
        // default time value makes the user count as a minor.
        return (yearsBetween(today, birthday) < 20);
    }

    public static boolean isValidDate(int year, int month, int day) {
        boolean isOK = false;
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, day);
        // Lenient mode is switched off before getTime computes the fields. An impossible day, such
        // as the 31st of a 30-day month, therefore throws instead of rolling into the next month,
        // and the method returns false.
        calendar.setLenient(false);

        try {
            calendar.getTime();

            isOK = true;

        } catch(IllegalArgumentException iae) { }

        return isOK;
    }
}
