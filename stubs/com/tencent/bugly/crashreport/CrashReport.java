// Stand-in for Tencent Bugly's CrashReport (crash upload service): logs uncaught crashes with the user id,
// then hands them to the previous handler; uploads nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static volatile String sUserId;
    private static volatile boolean sInstalled;

    public static synchronized void initCrashReport(Context ctx, String appId, boolean debug) {
        if (sInstalled) return;
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        final String tag = "CrashReport-" + appId;
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                Log.e(tag, "crash in " + t.getName() + " user " + sUserId, e);
                if (previous != null) previous.uncaughtException(t, e);
            }
        });
        if (debug) Log.d(tag, "crash logging on");
    }

    public static void setUserId(String userId) {
        sUserId = userId;
    }
}
