/*
 * Formats a time in milliseconds, or the current time, as yyyy-MM-dd in the device's default time
 * zone and locale.
 */
package com.brariria.mirror.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    public static String getSystemDate() {
        return getSystemDate(System.currentTimeMillis());
    }

    public static String getSystemDate(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }
}
