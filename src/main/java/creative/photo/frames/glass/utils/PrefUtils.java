/*
 * Reads and writes single booleans in the app's default shared preferences; saveBoolean uses
 * commit, so the value is written to disk before the method returns.
 */
package creative.photo.frames.glass.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class PrefUtils {

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
    }
}
