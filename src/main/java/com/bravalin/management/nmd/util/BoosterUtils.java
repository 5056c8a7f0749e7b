package com.bravalin.management.nmd.util;

import com.bravalin.management.nmd.common.util.BoosterUtil;

/**
 * Same helpers as common.util.BoosterUtil, under the name this package uses.
 */
public class BoosterUtils extends BoosterUtil {
}
