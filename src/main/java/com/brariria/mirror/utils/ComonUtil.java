/*
 * Reads and sets the screen brightness of one activity's window only, leaving the system
 * brightness setting unchanged.
 */
package com.brariria.mirror.utils;

import android.app.Activity;
import android.view.WindowManager;

public class ComonUtil {

    /** The window's own brightness 0..1, or -1 when it follows the system setting. */
    public static float getActivityBrightness(Activity activity) {
        return activity.getWindow().getAttributes().screenBrightness;
    }

    public static void setActivityBrightness(float brightness, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Takes a value in 0..1; -1 hands control back to the system setting.
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }
}
