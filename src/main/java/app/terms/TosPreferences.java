/*
 * Wraps one private SharedPreferences file named "tos" that holds the consent flag, the birthday,
 * the terms versions and the pending-update flag. Each method opens the file itself, and each
 * writer commits immediately. The birthday text and the birthday number are stored as
 * Base64-encoded strings. Reads fall back to defaults when a key is absent.
 */
package app.terms;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

public class TosPreferences {

    public static void saveConsentFlag(Context context, boolean isConsent) {
        // commit writes to storage synchronously on the calling thread before returning.
        SharedPreferences.Editor prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("consent_flag", isConsent);
        prefs.commit();
    }

    /**
     * Returns false until a consent flag is saved, so startTermsFlow shows the launch dialog on a
     * first run.
     */
    public static boolean hasConsent(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE);
        return prefs.getBoolean("consent_flag", false);
    }

    public static void saveBirthday(Context context, String birthday, long bdTime) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE).edit();
        // Both values are stored Base64-encoded, and the date number is stored as its decimal
        // text.
        prefs.putString("birthday", Base64.encodeToString(birthday.getBytes(), Base64.DEFAULT));
        prefs.putString("birthday_time", Base64.encodeToString(Long.toString(bdTime).getBytes(), Base64.DEFAULT));
        prefs.commit();
    }

    public static String getBirthday(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE);
        String encodeString = prefs.getString("birthday", null);
        String decodeString = null;
        // Returns null when no birthday has been saved, which TermsManager.checkBirthday treats as
        // a reason to ask for input.
        if(encodeString != null)
            decodeString = new String(Base64.decode(encodeString, Base64.DEFAULT));

        return decodeString;
    }

    public static Long getBirthdayTime(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE);
        String encodeString = prefs.getString("birthday_time", null);
        // This default is used when no birthday is saved. It is larger than any real yyyyMMdd
        // date, so yearsBetween goes negative and the user counts as a minor.
        Long birthdayTime = 99999999L;
        if(encodeString != null)
            birthdayTime = Long.valueOf(new String(Base64.decode(encodeString, Base64.DEFAULT)));

        return birthdayTime;
    }

    public static void saveConsentVersion(Context context, long version) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE).edit();
        prefs.putLong("consent_version", version);
        prefs.commit();
    }

    public static long getServerVersion(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE);
        // Returns 0 when no server version has been stored.
        return prefs.getLong("tos_server_version", 0L);
    }

    public static void saveTosUpdateFlag(Context context, boolean isUpdated) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE).edit();
        prefs.putBoolean("tos_update_flag", isUpdated);
        prefs.commit();
    }

    public static boolean hasTosUpdate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("tos", Context.MODE_PRIVATE);
        return prefs.getBoolean("tos_update_flag", false);
    }
}
