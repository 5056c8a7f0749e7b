/*
 * Plain row holder for one package's run time and CPU time; the boxed Integer fields may be null.
 */
package com.bravalin.management.nmd.modules.powerOptimize.database;

/**
 * 耗电统计信息表
 */
public class AppConsDbEntry {
    public String pkgName;
    public Integer runTime;
    public Integer cpuTime;

    /**
     * Takes run time before CPU time, the reverse of AppPowerConsInfoBase's constructor, so check
     * the argument order when converting between them.
     */
    public AppConsDbEntry(String pkgName, Integer runTime, Integer cpuTime) {
        this.pkgName = pkgName;
        this.runTime = runTime;
        this.cpuTime = cpuTime;
    }

    public Integer getCpuTime() {
        return cpuTime;
    }

    public String getPkgName() {
        return pkgName;
    }

    public Integer getRunTime() {
        return runTime;
    }

    public void setCpuTime(Integer cpuTime) {
        this.cpuTime = cpuTime;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setRunTime(Integer runTime) {
        this.runTime = runTime;
    }
}
