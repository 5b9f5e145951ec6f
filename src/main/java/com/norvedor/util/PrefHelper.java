/*
 * Every setting goes through one private SharedPreferences file, reached through prefs on each
 * call, so callers need only a Context. The file holds strings and booleans, and clear wipes both
 * kinds at once.
 */
package com.norvedor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

/**
 * The app's settings, kept in one SharedPreferences file, and short messages shown as a Toast.
 * Each pair of names (putString and saveString, getString and getPreference...) is one operation.
 */
public class PrefHelper {
    private static final String PREFS_NAME = "norvedor_prefs";

    /**
     * getSharedPreferences returns the same cached instance for a name within a process, so
     * fetching it on every call stays cheap.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read straight
        // after sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** A value never stored reads as "". */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A boolean that was never stored reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static boolean getBooleanPreference(Context context, String key) {
        return getBoolean(context, key);
    }

    public static void clear(Context context) {
        // Removes every key in this file, strings and booleans alike, so values read afterwards
        // fall back to "" and false.
        prefs(context).edit().clear().apply();
    }

    public static void clearPrefs(Context context) {
        clear(context);
    }

    public static void showToast(Context context, String text) {
        // LENGTH_SHORT applies to every message sent through showToast or showMessage.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text);
    }
}
