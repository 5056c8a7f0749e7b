/*
 * Collects the key strings for saved power figures, the sizes of recent cleanups and the time of
 * the last automatic cleanup. Saved data is found only through the exact same string, so changing
 * a value loses access to what was stored under the old one.
 */
package com.bravalin.management.nmd.modules.powerOptimize.constant;

/**
 * prefkey
 */
public class PrefKey {
    public static final String POWER_AVAILABLE = "power_available";                                                   //累积省电量
    public static final String KEY_LAST_JUNK_CLEAN_DATA = "last_junk_clean_data";                                     //最近垃圾清理的大小
    public static final String KEY_LAST_WX_CLEAN_DATA = "last_wx_clean_data";                                         //最近微信清理的大小
    /**
     * Hours and minutes are kept under two separate keys.
     */
    public static final String POWER_CONSUMING_IMPROVE_TIME_HOURS = "power_consuming_imrove_time_hours";
    public static final String POWER_CONSUMING_IMPROVE_TIME_MIN = "power_consuming_imrove_time_min";
    public static final String POWER_OPTIMIZATION_EXECUTED_LASTTIME = "power_optimization_executed_lasttime";         //上次执行自动清理时间

    public static class Rank {
        public static final String RANK_DAYS_NUM = "STAT_DAYS_NUM";
    }
}
