/*
 * Adds display data to the base record: the app name and icon from the PackageManager, a CPU-time
 * share and a three-level grade. The grade combines consFactor (CPU time per run time) with the
 * share, and getTypeCons() recomputes it on each call. Packages on IgnoreListManager's no-show
 * list get their share compressed, both in the constructor and in setmPersentCpuTime.
 */
package com.bravalin.management.nmd.modules.powerOptimize.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.brivetix.common.GbLog;
import com.bravalin.management.nmd.manager.IgnoreListManager;
import com.bravalin.management.nmd.modules.powerOptimize.constant.Constants;

/**
 * app 耗电的展示信息
 */
public class AppPowerConsInfoShowing extends AppPowerConsInfoBase {
    public static final String TAG = "AppPowerConsInfoShowing";
    public double mPersentCpuTime;
    public double PERSENT_HIGH_CONSUMPTION = 0.01;
    public double PERSENT_HEAVY_CONSUMPTION = 0.03;
    public double consFactor = 0;
    public static final int LOW_CONSUMPTION = 0;
    public static final int HIGH_CONSUMPTION = 1;
    public static final int HEAVY_CONSUMPTION = 2;
    public int cunsType = LOW_CONSUMPTION;
    public Context mContext;


    public AppPowerConsInfoShowing(Context context, String pkgName, double cpuTime, long runTime, double persentCpuTime) {
        super(pkgName, cpuTime, runTime);
        mContext = context;
        mPersentCpuTime = persentCpuTime;
        // This is double division because cpuTime is a double. A runTime of 0 gives Infinity, or
        // NaN when cpuTime is also 0.
        consFactor = cpuTime / runTime;
        if (IgnoreListManager.getIgnore_NoShow_Pkg().contains(pkgName)) {
            // Compresses the share: 0.04 becomes 4^0.65/100 ≈ 0.0246, which is below the 0.03
            // heavy threshold, while shares under 0.01 are raised slightly.
            mPersentCpuTime = Math.pow(mPersentCpuTime * 100, 0.65) / 100;
        }
        // Runs a PackageManager lookup and sets cunsType during construction.
        GbLog.d(TAG, "应用名字 " + getAppName() + " 耗电因子 " + getTypeCons());
    }

    public Drawable getAppIcon() {
        PackageManager pk = mContext.getPackageManager();
        Drawable appIcon;
        try {
            appIcon = pk.getApplicationInfo(pkgName,0).loadIcon(pk);
            return appIcon;
        } catch (PackageManager.NameNotFoundException ignored) {
            return null;
        }
    }

    public String getAppName() {
        String appName;
        try {
            final PackageManager pmManager = mContext.getPackageManager();
            appName = pmManager.getApplicationInfo(pkgName, 0).loadLabel(pmManager).toString();
        } catch (Exception e) {
            appName = null;
        }
        return appName;
    }

    public double getPersentCpuTime() {
        return mPersentCpuTime;
    }

    /**
     * Each level needs both of its thresholds. For example, cpuTime 60 and runTime 100 give a
     * factor of 0.6; with a share of 0.02 the heavy test fails on the 0.03 share, but 0.1 and 0.01
     * pass, so the result is HIGH.
     */
    public int getTypeCons() {
        if (consFactor > Constants.AppConsumePower.HEAVY_CONSUMPTION_FACTOR && mPersentCpuTime >= PERSENT_HEAVY_CONSUMPTION) {
            cunsType = HEAVY_CONSUMPTION;
        } else if (consFactor > Constants.AppConsumePower.HIGH_CONSUMPTION_FACTOR && mPersentCpuTime >= PERSENT_HIGH_CONSUMPTION) {
            cunsType = HIGH_CONSUMPTION;
        } else {
            cunsType = LOW_CONSUMPTION;
        }
        return cunsType;
    }

    public void setmPersentCpuTime(double time) {
        if (IgnoreListManager.getIgnore_NoShow_Pkg().contains(pkgName)) {
            mPersentCpuTime = Math.pow(time * 100, 0.65) / 100;
        } else {
            mPersentCpuTime = time;
        }
    }
}
