package com.brivetix.common.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

import java.io.File;

public class CleanUtils {
    public CleanUtils(Context context) {
    }

    /** A file under the external storage root, or null when that storage is not mounted. */
    public static File getSdFile(String relPath) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return new File(Environment.getExternalStorageDirectory(), relPath);
    }

    /** True when this app may read usage stats (PACKAGE_USAGE_STATS granted through AppOps). */
    public static boolean checkUsageStats(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps != null && appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }
}
