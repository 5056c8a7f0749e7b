// Stand-in for the in-house analytics SDK's StatService (the hand-off to the analytics server, not rebuilt):
// keeps each action and its JSON in order and logs it; sends nothing anywhere.
package mobi.selnoto.anay.lite;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import mobi.selnoto.anay.lite.log.LocalLog;

public class StatService {
    public static boolean DebugMode;
    private static final List<String[]> sQueue = new ArrayList<>();

    public static void onStartService(Context ctx, String action, String json) {
        synchronized (sQueue) {
            sQueue.add(new String[]{action, json});
        }
        LocalLog.d("StatService " + action + " " + json);
    }

    /** Actions and JSON handed over so far, oldest first, as {action, json}. */
    public static List<String[]> queued() {
        synchronized (sQueue) {
            return new ArrayList<>(sQueue);
        }
    }
}
