/*
 * Holds a config version and a junk-scan interval read from a JSON file. Each nested object starts
 * non-null with its defaults, and isValid is false only when interval or its junkClean has been
 * set to null.
 */
package com.bravalin.management.nmd.config.jsonbean;

/**
 * The app config of app_config.json; nested parts start with their defaults.
 */
public class AppConfigBean implements BaseConfigBean {

    public long version = 0;
    public Interval interval = new Interval();

    @Override
    public long getVersion() {
        return version;
    }

    @Override
    public boolean isValid() {
        return interval != null && interval.junkClean != null;
    }

    public Interval getInterval() {
        return interval;
    }

    public static class Interval {
        public JunkClean junkClean = new JunkClean();

        public JunkClean getJunkClean() {
            return junkClean;
        }
    }

    /**
     * The default scan interval is 10 × 60 × 1000 = 600000 ms, which is ten minutes.
     */
    public static class JunkClean {
        /**
         * In ms.
         */
        public long junkScanInterval = 10 * 60 * 1000;

        public long getJunkScanInterval() {
            return junkScanInterval;
        }
    }
}
