/*
 * Reads system memory figures through ActivityManager. The total uses the context from App.get();
 * the available amount uses the caller's context.
 */
package com.bravalin.management.nmd.common.util;

import android.app.ActivityManager;
import android.content.Context;

import com.brivetix.common.App;

/**
 * Total and available RAM in bytes.
 */
public class BoosterUtil {

    public static long getTotalMemory() {
        return memoryInfo(App.get()).totalMem;
    }

    public static long getAvailMemory(Context context) {
        return memoryInfo(context).availMem;
    }

    private static ActivityManager.MemoryInfo memoryInfo(Context context) {
        // A fresh MemoryInfo is filled on each call, so each getter reflects the moment it is
        // called.
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        return mi;
    }
}
