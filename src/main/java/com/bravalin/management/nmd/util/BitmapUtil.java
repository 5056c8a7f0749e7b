package com.bravalin.management.nmd.util;

/**
 * Same helpers as common.util.BitmapUtil, under the name this package uses.
 */
public class BitmapUtil extends com.bravalin.management.nmd.common.util.BitmapUtil {
}
