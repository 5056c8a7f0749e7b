/*
 * Reads and writes boolean flags in the private dream_prefs preferences file. Writes use apply, so
 * they reach disk asynchronously, but reads in the same process see the new value immediately.
 */
package com.test.prophesy.master.utils;

import android.content.Context;

public class SPUtil {

    private static final String NAME = "dream_prefs";

    public static boolean getBoolean(String key, boolean def, Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value, Context context) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
