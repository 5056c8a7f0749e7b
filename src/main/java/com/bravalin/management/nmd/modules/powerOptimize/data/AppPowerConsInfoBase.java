/*
 * Holds a package's CPU time and run time, and orders instances by CPU time, highest first, so a
 * sorted list puts the heaviest app at the head.
 */
package com.bravalin.management.nmd.modules.powerOptimize.data;

import androidx.annotation.NonNull;

/**
 * app 耗电的基本信息
 */
public abstract class AppPowerConsInfoBase implements Comparable<AppPowerConsInfoBase> {

    public String pkgName;
    public long runTime; // app 运行时长
    public double cpuTime; // app cpu 时间

    public AppPowerConsInfoBase(String pkgName, double cpuTime, long runTime) {
        this.cpuTime = cpuTime;
        this.pkgName = pkgName;
        this.runTime = runTime;
    }

    public double getCpuTime() {
        return cpuTime;
    }

    public String getPkgName() {
        return pkgName;
    }

    public long getRunTime() {
        return runTime;
    }

    public void setCpuTime(double cpuTime) {
        this.cpuTime = cpuTime;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRunTime(long runTime) {
        this.runTime = runTime;
    }

    @Override
    public int compareTo(@NonNull AppPowerConsInfoBase b) {
        // The arguments are reversed to sort in descending order: with this.cpuTime 3 and
        // b.cpuTime 5 the result is positive, so b sorts first.
        return Double.compare(b.getCpuTime(), getCpuTime());
    }
}
