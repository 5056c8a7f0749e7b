package com.bravalin.management.nmd.common.util;

import android.content.Context;

public class DipToPx {

    public static int dipToPx(Context context, int dp) {
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
