// Stand-in for TalkingData's com.tendcloud.tenddata.TCAgent (analytics upload): logs events and page times.
package com.tendcloud.tenddata;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class TCAgent {
    private static final String TAG = "TCAgent";
    private static final Map<String, Long> sPageStart = new HashMap<>();

    public static void onEvent(Context ctx, String eventId) {
        onEvent(ctx, eventId, null);
    }

    public static void onEvent(Context ctx, String eventId, String label) {
        Log.d(TAG, "event " + eventId + (label == null ? "" : " " + label));
    }

    public static synchronized void onPageStart(Context ctx, String page) {
        sPageStart.put(page, SystemClock.elapsedRealtime());
    }

    public static synchronized void onPageEnd(Context ctx, String page) {
        Long start = sPageStart.remove(page);
        if (start != null) Log.d(TAG, "page " + page + " " + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
