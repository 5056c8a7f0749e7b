// Stand-in for Facebook Audience Network's internal view-role tags (for finding views in tests).
package com.facebook.ads.internal.s.a;

import android.view.View;

public enum j {
    INTERNAL_AD_CHOICES_ICON;

    public static void a(View view, j role) {
        view.setTag(role);
    }
}
