/*
 * Process-wide cache that turns each app's icon into a Bitmap once and returns that same Bitmap on
 * later calls for the package. getIcon is synchronized, so only one thread touches the HashMap at
 * a time.
 */
package com.brivetix.common.util;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.brivetix.common.App;

import java.util.HashMap;
import java.util.Map;

/** App icons as bitmaps, kept per package. */
public class IconCache {
    private static final IconCache INSTANCE = new IconCache();
    private final Map<String, Bitmap> icons = new HashMap<>();

    public static IconCache getInstance() {
        return INSTANCE;
    }

    /** Returns null for a null info. */
    public synchronized Bitmap getIcon(ApplicationInfo info) {
        if (info == null) {
            return null;
        }
        Bitmap icon = icons.get(info.packageName);
        if (icon == null) {
            Drawable drawable = App.get().getPackageManager().getApplicationIcon(info);
            if (drawable instanceof BitmapDrawable) {
                icon = ((BitmapDrawable) drawable).getBitmap();
            } else {
                // Other drawables are drawn onto a new ARGB bitmap at their intrinsic size;
                // Math.max guards against the −1 reported by drawables with no intrinsic size, so
                // the bitmap is at least 1×1.
                icon = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                        Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                drawable.draw(canvas);
            }
            icons.put(info.packageName, icon);
        }
        return icon;
    }
}
