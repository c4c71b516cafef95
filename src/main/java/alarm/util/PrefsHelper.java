/*
 * Typed get and put wrappers over one SharedPreferences file, each call fetching it again from the
 * context. Getters return the caller's default for an absent key, and a key stored under another
 * type makes the getter throw ClassCastException. The bed-time pair shares a fixed key,
 * getIntPrefOrOne defaults to 1, and the set and put methods for booleans and for ints behave the
 * same, so either name writes the same entry.
 */
package alarm.util;

import android.content.Context;

/**
 * Every accessor uses the prefs file named after the package, in MODE_PRIVATE. Setters
 * use apply(): reads see the value at once, and the disk write is asynchronous.
 */
public final class PrefsHelper {
    public static boolean getBooleanPref(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    /**
     * E.g. an absent key returns 1, while a stored 0 returns 0.
     */
    public static int getIntPrefOrOne(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getInt(key, 1);
    }

    public static long getBedTimeMillis(Context context, long defaultValue) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getLong("BedTime_Milisecond", defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        // A null defaultValue gives null for an absent key, so callers passing null must handle
        // it.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Writes the long that getBedTimeMillis reads; storing any other type under that key would
     * make the getter throw.
     */
    public static void setBedTimeMillis(Context context, long value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putLong("BedTime_Milisecond", value).apply();
    }

    public static void setIntPref(Context context, String key, int value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static void setStringPref(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    public static void putIntPref(Context context, String key, int value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
