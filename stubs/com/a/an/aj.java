// Stand-in for the analytics SDK's (obfuscated) device/app info: user id parts and version code.
package com.a.an;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class aj {
    private static int sVersionCode;

    /** Stored user id, null when none was stored or there is no Context. */
    public static String n(Context ctx) {
        return ctx == null ? null : ctx.getSharedPreferences("anay", Context.MODE_PRIVATE).getString("uid", null);
    }

    public static String c() {
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }

    public static String q(Context ctx) {
        return ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void a(int versionCode) {
        sVersionCode = versionCode;
    }

    /** The version code given to a(int), else the installed package's. */
    public static int b(Context ctx) {
        if (sVersionCode > 0 || ctx == null) return sVersionCode;
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
