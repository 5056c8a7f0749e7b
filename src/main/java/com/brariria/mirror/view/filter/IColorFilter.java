package com.brariria.mirror.view.filter;

import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

/** Colour filter applied to the camera frame; a null filter keeps the camera's colours. */
public interface IColorFilter {

    ColorFilter getColorFilter();

    /**
     * Two-colour filter for low vision: the frame's luminance, with its contrast raised, is
     * mapped from the dark colour (for dark parts) to the light colour (for light parts).
     */
    static IColorFilter twoTone(int dark, int light) {
        float contrast = 1.6f;
        float[] m = new float[20];
        int[] d = {Color.red(dark), Color.green(dark), Color.blue(dark)};
        int[] l = {Color.red(light), Color.green(light), Color.blue(light)};
        for (int c = 0; c < 3; c++) {
            float k = (l[c] - d[c]) / 255f;
            m[c * 5] = k * contrast * 0.299f;
            m[c * 5 + 1] = k * contrast * 0.587f;
            m[c * 5 + 2] = k * contrast * 0.114f;
            m[c * 5 + 4] = d[c] - k * (contrast - 1) * 127.5f;
        }
        m[18] = 1;
        ColorFilter filter = new ColorMatrixColorFilter(m);
        return () -> filter;
    }
}
