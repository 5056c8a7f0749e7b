// Stand-in for the analytics SDK's (obfuscated) send gate: an immediate event is dropped without a network.
package com.a.an;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class an {
    private static final an INSTANCE = new an();

    public static an a() {
        return INSTANCE;
    }

    /** True when the event cannot go now: no Context or no connected network. */
    public boolean b(Context ctx) {
        if (ctx == null) return true;
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
