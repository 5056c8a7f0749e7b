/*
 * Stores and reads battery optimization results in preferences through PrefUtils. The values are
 * the improved time as separate hour and minute ints, an available-power int, and the time of the
 * last completed optimization. Each value is reached only through its key constant, so renaming a
 * key leaves earlier stored values unread.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import com.brivetix.common.util.PrefUtils;

public class ConsumingResultManager {
    public static final String BATTERY_CONSUMING_IMROVE_TIME_HOURS = "power_consuming_imrove_time_hours";
    public static final String BATTERY_CONSUMING_IMROVE_TIME_MIN = "power_consuming_imrove_time_min";
    public static final String BATTERY_AVAIABLE = "power_available";
    public static final String BATTERY_OPTIMIZATION_EXECUTED_LASTTIME = "power_optimization_executed_lasttime";

    public static void setConsumingImproveTime(int hours, int min) {
        PrefUtils.putInt(BATTERY_CONSUMING_IMROVE_TIME_HOURS, hours);
        PrefUtils.putInt(BATTERY_CONSUMING_IMROVE_TIME_MIN, min);
    }

    public static int getConsumingImproveHours() {
        return PrefUtils.getInt(BATTERY_CONSUMING_IMROVE_TIME_HOURS, 0);
    }

    public static int getConsumingImproveMin() {
        // With nothing stored yet, the improvement reads as 0 hours and 5 minutes.
        return PrefUtils.getInt(BATTERY_CONSUMING_IMROVE_TIME_MIN, 5);
    }


    public static void setPowerAvailable(int time) {
        PrefUtils.putInt(BATTERY_AVAIABLE, time);
    }

    public static int getPowerAvailable() {
        return PrefUtils.getInt(BATTERY_AVAIABLE, 0);
    }

    public static void setConsumingCompleteTime() {
        // Stored as epoch milliseconds. The getter returns 0 when no optimization has been
        // recorded.
        PrefUtils.putLong(BATTERY_OPTIMIZATION_EXECUTED_LASTTIME, System.currentTimeMillis());
    }


    public static long getConsumingCompleteTime() {
        return PrefUtils.getLong(BATTERY_OPTIMIZATION_EXECUTED_LASTTIME, 0);
    }
}
