package com.bravalin.management.nmd.util;

/**
 * Same helper as common.util.DipToPx, under the name this package uses.
 */
public class DipToPx extends com.bravalin.management.nmd.common.util.DipToPx {
}
