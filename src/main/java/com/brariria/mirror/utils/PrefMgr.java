/*
 * Wraps one private SharedPreferences file named by PREF with typed get and set helpers, and
 * builds named accessors for flags, a stored date and a running gold total on top of them. Missing
 * keys read as an empty string, false or 0. Every write uses commit, which saves synchronously on
 * the calling thread.
 */
package com.brariria.mirror.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class PrefMgr {
    public final static String PREF = "PrefMgr";
    public static String  KEY_IS_FROM_MAGNIFY = "is_close_from_magnify";
    public static String KEY_IS_FROM_MAGNIFY_TO_GET_GOLD = "is_close_from_magnify_to_get_gold";
    public static String  KEY_IS_MAGNIFY_TO_MAIN = "is_magnify_finish_to_main";
    public static String  KEY_TEST_IS_LOCK = "test_is_lock";
    public static String  KEY_INSTALL_TIME = "app_install_date";
    public static String KEY_TODAY_GOT_GOLD_TIMES = "today_get_gold_times";
    public static String KEY_GOLD_NUM = "test_gold_num";

    public static String getSpf(Context context, String key) {
        // Returns an empty string rather than null for a missing key, which is what the date
        // helpers test with TextUtils.isEmpty.
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Returns a boxed Boolean; the default false keeps it non-null, so the boolean getters below
     * can unbox it.
     */
    public static Boolean getBpf(Context context,String key) {
        return context.getSharedPreferences(PREF, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public static int getIpf(Context context,String key) {
        return context.getSharedPreferences(PREF,Context.MODE_PRIVATE)
                .getInt(key,0);
    }

    public static void setIpf(Context context, String key, int number) {
        final SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key,number);
        editor.commit();
    }

    public static void setBpf(Context context,String key,boolean value) {
        final SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(key,value);
        editor.commit();
    }

    public static void setSpf(Context context, String key, String value) {
        final SharedPreferences sp = context.getSharedPreferences(PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key,value);
        editor.commit();
    }
    public static boolean getCloseFromMagnify(Context context) {
        return getBpf(context,KEY_IS_FROM_MAGNIFY);
    }

    public static void setCloseFromMagnify(Context context, boolean isfrom) {
        setBpf(context, KEY_IS_FROM_MAGNIFY,isfrom);
    }

    public static boolean getCloseFromMagnifyToGetGold(Context context) {
        return getBpf(context, KEY_IS_FROM_MAGNIFY_TO_GET_GOLD);
    }

    public static void setCloseFromMagnifyToGetGold(Context context, boolean isFrom) {
        setBpf(context, KEY_IS_FROM_MAGNIFY_TO_GET_GOLD, isFrom);
    }

    public static void setMagnifyToMain(Context context, boolean isFinishToMain) {
        setBpf(context, KEY_IS_MAGNIFY_TO_MAIN, isFinishToMain);
    }

    public static boolean getMagnifyToMain(Context context) {
        return getBpf(context, KEY_IS_MAGNIFY_TO_MAIN);
    }

    public static boolean getTestLockState(Context context) {
        return getBpf(context, KEY_TEST_IS_LOCK);
    }
    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    public static void setTestLockUnlock(Context context) { setBpf(context, KEY_TEST_IS_LOCK, true); }
    /**
     * Writes the current date under KEY_INSTALL_TIME only when no date is stored yet, so the first
     * call fixes the value and later calls change nothing.
     */
    public static void setLastGotGoldTime(Context context) {
        String date = getSpf(context, KEY_INSTALL_TIME);
        if (TextUtils.isEmpty(date)) setSpf(context,KEY_INSTALL_TIME, TimeUtil.getSystemDate());
    }
    /**
     * Reads the same KEY_INSTALL_TIME entry; when it is empty the current date is returned without
     * being stored, so calls made before setLastGotGoldTime can return different days.
     */
    public static String getLastGotGoldTime(Context context) {
        String date = getSpf(context, KEY_INSTALL_TIME);
        if (TextUtils.isEmpty(date)) date = TimeUtil.getSystemDate();
        return date;
    }

    public static int getGoldTotalNum(Context context) {
        return getIpf(context, KEY_GOLD_NUM);
    }
    /**
     * Adds num to the stored total instead of replacing it: with 30 stored,
     * setGoldTotalNum(context, 20) leaves 50, and a negative num subtracts. The int sum wraps
     * around past Integer.MAX_VALUE.
     */
    public static void setGoldTotalNum(Context context, int num) {
        int old = getGoldTotalNum(context);
        setIpf(context, KEY_GOLD_NUM, old+num);
    }
}
