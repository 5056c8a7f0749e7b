// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics upload): logs events and resumed time.
package com.umeng.analytics;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static long sResumedAt;

    public static void onResume(Context ctx) {
        sResumedAt = SystemClock.elapsedRealtime();
    }

    public static void onPause(Context ctx) {
        if (sResumedAt > 0) Log.d(TAG, ctx.getClass().getName() + " " + (SystemClock.elapsedRealtime() - sResumedAt) + "ms");
        sResumedAt = 0;
    }

    public static void onEvent(Context ctx, String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
