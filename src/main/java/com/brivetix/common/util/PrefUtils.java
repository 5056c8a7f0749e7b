/*
 * Static getters and setters over the default SharedPreferences of the application from App.get();
 * each call fetches the preferences object again.
 */
package com.brivetix.common.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.brivetix.common.App;

/** The app's default SharedPreferences. */
public class PrefUtils {
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.get());
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // following getInt already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
