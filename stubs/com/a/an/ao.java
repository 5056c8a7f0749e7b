// Stand-in for the analytics SDK's (obfuscated) install step: records the first install time once.
package com.a.an;

import android.content.Context;
import android.content.SharedPreferences;

import mobi.selnoto.anay.lite.log.LocalLog;

public class ao {
    public static void a(Context ctx, Runnable done) {
        if (ctx != null && am.a) {
            SharedPreferences sp = ctx.getSharedPreferences("anay", Context.MODE_PRIVATE);
            if (!sp.contains("install_time")) {
                sp.edit().putLong("install_time", System.currentTimeMillis()).apply();
                LocalLog.d("install recorded");
            }
        }
        if (done != null) done.run();
    }
}
