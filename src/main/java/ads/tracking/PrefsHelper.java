/*
 * Thin wrappers that read and write single values in the private SharedPreferences file named
 * after the app's package. That file is separate from the default preferences used by
 * AdEventLogger.
 */
package ads.tracking;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsHelper {

    public static void putIntPref(Context context, String key, int value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        // apply() writes to memory at once and to disk asynchronously, so a read right after sees
        // the new value even if the disk write is still pending.
        prefs.edit().putInt(key, value).apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        prefs.edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        // Returns defaultValue when the key is absent; a key stored with a non-boolean type throws
        // ClassCastException.
        return prefs.getBoolean(key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        prefs.edit().putString(key, value).apply();
    }
}
