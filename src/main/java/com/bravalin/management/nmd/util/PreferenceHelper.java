package com.bravalin.management.nmd.util;

import com.brivetix.common.util.PrefUtils;

/**
 * Same store as PrefUtils.
 */
public class PreferenceHelper {

    public static int getInt(String key, int defValue) {
        return PrefUtils.getInt(key, defValue);
    }
}
