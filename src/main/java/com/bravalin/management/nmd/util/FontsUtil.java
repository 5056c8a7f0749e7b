package com.bravalin.management.nmd.util;

/**
 * Same helpers as common.util.FontsUtil, under the name this package uses.
 */
public class FontsUtil extends com.bravalin.management.nmd.common.util.FontsUtil {
}
