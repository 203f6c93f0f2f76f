/*
 * Reads and writes string, long and boolean values by key. Every call opens the same file in
 * private mode, so all callers see one store. Unset keys read as empty, false or 0.
 */
package com.garnorix.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings, kept in one private SharedPreferences file.
 */
public class SecurePreferences {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("garnorix_prefs", Context.MODE_PRIVATE);
    }

    public static void savePreferences(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void savePreferences(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void savePreferences(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /** "" when the key is unset. */
    public static String getStringPreference(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static long getLongPreference(Context context, String key) {
        return prefs(context).getLong(key, 0);
    }

    /**
     * No saver here stores ints, so this returns 0 unless another writer saved an int. A key saved
     * as another type throws ClassCastException.
     */
    public static int getIntegerPreference(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }
}
