/*
 * Column names that AppConsDbHelper.createTable uses for each usage table it creates.
 */
package com.bravalin.management.nmd.modules.powerOptimize.database;

/**
 * 应用耗电表结构
 */
public class AppConsContract {

    public static class AppConsEntry {
        public static final String COLUMN_NAME_PKG_NAME = "pkg_name";
        public static final String COLUMN_NAME_CPU_TIME = "cpu_time";
        public static final String COLUMN_NAME_RUN_TIME = "run_time";
    }
}
