/*
 * Holds fixed values: where WeChat keeps its cache data, and the CPU-per-run-time thresholds used
 * to grade app power use.
 */
package com.bravalin.management.nmd.modules.powerOptimize.constant;

import java.util.ArrayList;
import java.util.List;

/**
 * Constants
 */
public class Constants {
    public static final String TAG = "Constants";

    /**
     * These are instance fields, so each new WXCacheMode gets its own mutable cachePath list.
     */
    public static class WXCacheMode {
        /**
         * 微信包名
         */
        public String pkgName = "com.tencent.mm";

        /**
         * 微信主目录
         */
        public String dirName = "Tencent/MicroMsg/";

        public List<String> cachePath = new ArrayList<String>() {{
            add("Download/");
            add("Cache/");
            add("newyear/");
            add("CDNTemp");
            add("vusericon");
            add("WebviewCache");
            add("wxacache");
        }};

    }

    /**
     * App 耗电相关的值
     */
    public static class AppConsumePower {
        /**
         * Compared with cpuTime / runTime in AppPowerConsInfoShowing.getTypeCons(). These fields
         * are not final, so any write changes every later grading.
         */
        public static double HIGH_CONSUMPTION_FACTOR = 0.1;
        public static double HEAVY_CONSUMPTION_FACTOR = 0.5;

    }

}
