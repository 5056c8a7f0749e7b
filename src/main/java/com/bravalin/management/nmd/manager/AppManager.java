/*
 * Wraps ActivityManager and PackageManager calls. getRunningAppProcesses flattens running
 * processes into (pid, package) pairs, and getInstalledPackages passes the flags straight through.
 * killApp asks the system to end a package's background processes.
 */
package com.bravalin.management.nmd.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.brivetix.common.App;
import com.bravalin.management.nmd.manager.process.AndroidProcess;

import java.util.ArrayList;
import java.util.List;

/**
 * Running processes, installed packages and killing background apps, through the system services.
 */
public class AppManager {

    /**
     * One entry per package of each running process the system lets this app see.
     */
    public static List<AndroidProcess> getRunningAppProcesses(Context context) {
        List<AndroidProcess> list = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing service and a null list from the system both give an empty list, not null.
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos == null) {
            return list;
        }
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            // With no package list, the process name is used as the package name.
            String[] pkgs = info.pkgList != null ? info.pkgList : new String[]{info.processName};
            for (String pkg : pkgs) {
                if (pkg != null) {
                    // A process hosting two packages yields two entries with the same pid, e.g.
                    // pid 1200 with packages a and b gives (1200, a) and (1200, b).
                    list.add(new AndroidProcess(info.pid, pkg));
                }
            }
        }
        return list;
    }

    public static List<PackageInfo> getInstalledPackages(Context context, int flags) {
        return context.getPackageManager().getInstalledPackages(flags);
    }

    public static void killApp(String pkg) {
        ActivityManager am = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.killBackgroundProcesses(pkg);
        }
    }
}
