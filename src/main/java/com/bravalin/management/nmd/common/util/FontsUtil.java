/*
 * Gives the system's thin and light sans-serif typefaces in normal style, built from their family
 * names on each call.
 */
package com.bravalin.management.nmd.common.util;

import android.graphics.Typeface;

public class FontsUtil {

    public static Typeface getThinFont() {
        return Typeface.create("sans-serif-thin", Typeface.NORMAL);
    }

    public static Typeface getLightFont() {
        return Typeface.create("sans-serif-light", Typeface.NORMAL);
    }
}
