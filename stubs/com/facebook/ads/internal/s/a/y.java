// Stand-in for Facebook Audience Network's internal screen metrics: the display density.
package com.facebook.ads.internal.s.a;

import android.content.res.Resources;

public class y {
    public static float b = Resources.getSystem().getDisplayMetrics().density;
}
