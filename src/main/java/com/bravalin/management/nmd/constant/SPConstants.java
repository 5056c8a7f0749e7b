/*
 * Groups string key constants by feature in nested classes and holds no logic. Each value is the
 * key text itself, so every value must stay distinct across groups and must not change.
 */
package com.bravalin.management.nmd.constant;

public class SPConstants {


    public static final class BoostTime {
        public static final String JUNK_TIME = "junk_time";//垃圾清理时间
        public static final String JUNK_WX_TIME = "junk_wx_time";//微信清理时间
        public static final String PHONE_BOOST_TIME = "phone_boost_time";//手机加速时间;
    }

    public static final class Bar {
        public static final String BOOST_TOTAL = "Bar_BOOST_TOTAL";
    }




    public static final class NotificationInterval {
        public static final String LAST_JUNK_CLEAN_TIME = "LAST_JUNK_CLEAN_TIME";


    }

    public static final class WhiteList {
        /**
         * The value says app_name although the field name says package name; callers must use this
         * constant, not a hand-written key.
         */
        public static final String SELECTED_APP_PACKAGENAME_SET = "selected_app_name_set";
        public static final String WHITE_LIST = "white_list";
    }

    public static final class Setting {
        public static final String IS_OVERLAY_SHOWED = "is_overlay_showed";
        /**
         * Distinct from BoostTime.PHONE_BOOST_TIME ("phone_boost_time"), which has a similar name
         * but a different key.
         */
        public static final String PHONE_BOOST_TIMES = "result_phone_boost_times";
        public static final String LANGUAGE = "language";
        public static final String DEBUG_MODE_ENABLED = "debug_mode_enabled";
        public static final String TEMPERATURE_UNIT = "temperature_unit";
        public static final String ISNOTICEOPEN = "isNoticeOpen";
    }

    public static final class CleanRule {
        public static final String CURRENT_VERSION = "cleanRule_current_version";
    }
}
