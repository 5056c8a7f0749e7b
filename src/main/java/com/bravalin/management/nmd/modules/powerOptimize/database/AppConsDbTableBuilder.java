/*
 * Builds table names made of "table" plus the yyyyMMdd date for today, yesterday or the day
 * before, using the device's default time zone.
 */
package com.bravalin.management.nmd.modules.powerOptimize.database;

import com.brivetix.common.GbLog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 生成数据库表名
 */
public class AppConsDbTableBuilder {

    public static final String TAG = "StatTimeManager";

    public static String buildTableDateToday() {
        // Locale.US keeps the digits ASCII, so the name stays a valid SQL identifier whatever the
        // device locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        String date = sdf.format(calendar.getTime());
        GbLog.d(TAG, "日期 " + date);
        return "table" + date;
    }

    public static String buildTableDateYesterday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls over month and year boundaries, so on the first of a month this gives
        // the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        String date = sdf.format(calendar.getTime());
        GbLog.d(TAG, "日期 " + date);
        return "table" + date;
    }

    public static String buildTableDateTheDayBeforeYesterday() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, -2);
        String date = sdf.format(calendar.getTime());
        GbLog.d(TAG, "日期 " + date);
        return "table" + date;
    }
}
