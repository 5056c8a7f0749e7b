/*
 * Shared constants: the default charset name and small nested groups of identifiers for clean
 * rules, function-card sources and result sources.
 */
package com.bravalin.management.nmd.constant;

public class Consts {

    public static final String DEFAULT_CHARSET = "UTF-8";

    public static final class CleanRule{
        public static final int VERSION = 20170223;
        public static final String FILE_NAME = "cleanrule";
    }

    public static final class FunctionCardFromSource{
        public static final int MAIN_SOURCE = 0;
        public static final int RESULT_SOURCE = 1;
    }

    /**
     * Values keep their exact case, so "Main" differs from "main" in equals checks.
     */
    public static final class ResultSource {
        public static final String RESULT_SOURCE_SDK = "sdk";
        public static final String RESULT_SOURCE_MAIN = "Main";
        public static final String RESULT_SOURCE_RESULTCARD = "result";
    }
}
