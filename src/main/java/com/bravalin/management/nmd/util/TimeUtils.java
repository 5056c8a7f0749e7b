/*
 * Provides duration constants and helpers that format a timestamp relative to now and test whether
 * two timestamps fall on the same calendar day, using the device's default time zone.
 */
package com.bravalin.management.nmd.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * Millisecond constants as int; the largest, SEVEN_DAY, is 604,800,000 and still fits.
     */
    public static final int MINUTE = 60 * 1000;
    public static final int HOUR = 60 * MINUTE;
    public static final int DAY = 24 * HOUR;
    public static final int THREE_DAY = 3 * DAY;
    public static final int SEVEN_DAY = 7 * DAY;
    /**
     * Second-based constants as long; ONE_MONTH is 30 days and ONE_YEAR is 12 such months, i.e.
     * 360 days.
     */
    public static final long ONE_MINUTE = 60L;
    public static final long ONE_HOUR = 3600L;
    public static final long ONE_DAY = 86400L;
    public static final long ONE_MONTH = 2592000L;
    public static final long ONE_YEAR = 31104000L;

    /**
     * 同一天且一天之内的时间显示为"HH:mm"，否则显示为"MM-dd"
     */
    public static String fromNow(long time){
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        c.setTimeInMillis(new Date().getTime());
        int nowDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
        long delta = new Date().getTime() / 1000 - time / 1000;

        Date date = new Date(time);
        String pattern;
        // Day-of-month alone would also accept a date exactly a month earlier; the 86,400-second
        // limit rejects it. E.g. 08:00 on the 5th viewed at 20:00 on the 5th gives HH:mm.
        if(dayOfMonth == nowDayOfMonth && delta <= 24 * 3600){
            pattern = "HH:mm";
        }else{
            pattern = "MM-dd";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        return dateFormat.format(date);
    }

    public static boolean isToday(long ts) {
        return isSameDay(ts, System.currentTimeMillis());
    }

    public static boolean isSameDay(long ts1, long ts2) {
        // Zero is treated as unset and never counts as the same day.
        if (ts1 == 0 || ts2 == 0) {
            return false;
        }
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(ts1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(ts2);

        return calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
                && calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
    }


}
