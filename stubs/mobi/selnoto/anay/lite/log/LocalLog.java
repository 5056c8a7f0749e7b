// Stand-in for the in-house analytics SDK's log helper: android.util.Log under a global tag.
package mobi.selnoto.anay.lite.log;

import android.util.Log;

public class LocalLog {
    private static String sTag = "LocalLog";

    public static void setGlobalTag(String tag) {
        sTag = tag;
    }

    public static void d(String msg) {
        Log.d(sTag, msg);
    }

    public static void w(String msg) {
        Log.w(sTag, msg);
    }

    public static void e(String msg) {
        Log.e(sTag, msg);
    }
}
