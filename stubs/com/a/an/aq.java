// Stand-in for the analytics SDK's (obfuscated) permission reader: the app's declared permissions, granted or not.
package com.a.an;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class aq {
    public static k a(Context ctx) {
        k info = new k();
        try {
            PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (pi.requestedPermissions != null) {
                for (String p : pi.requestedPermissions) {
                    (ctx.checkCallingOrSelfPermission(p) == PackageManager.PERMISSION_GRANTED ? info.granted : info.denied).add(p);
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return info;
    }
}
