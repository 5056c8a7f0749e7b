/*
 * Converts dp to pixels and reads the display size from the application's display metrics.
 */
package com.brivetix.common.util;

import android.content.Context;
import android.graphics.Point;
import android.util.DisplayMetrics;

import com.brivetix.common.App;

public class DisplayUtils {
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 gives 26.25 + 0.5,
        // which becomes 26.
        return (int) (dp * App.get().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static Point getScreenSize() {
        Point point = new Point();
        getScreenSize(App.get(), point);
        return point;
    }

    public static void getScreenSize(Context context, Point out) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        out.set(metrics.widthPixels, metrics.heightPixels);
    }
}
