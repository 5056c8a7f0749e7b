// Stand-in for Facebook Audience Network's internal link opener: the URL goes to a browser by Intent.
package com.facebook.ads.internal.s.c;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

public class g {
    public static boolean a(g self, Context ctx, Uri uri, String placementId) {
        try {
            ctx.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException ex) {
            Log.w("AdChoices", "no browser for " + uri + " (" + placementId + ")");
            return false;
        }
    }
}
