/*
 * Kills the background processes of a list of apps and reports completion on the main thread, and
 * also extracts package names from paths. cleanUpAllApps hands a task to RxManager.execute that
 * runs killAllApps and then posts the listener callback to the main looper. killAllApps takes the
 * package of each APPModel and skips the ignore list and this app's own package.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.brivetix.common.rx.RxManager;
import com.bravalin.management.nmd.manager.IgnoreListManager;
import com.bravalin.management.nmd.modules.powerOptimize.data.APPModel;

import java.util.List;
import java.util.regex.Pattern;

public class AppKillManager {
    public static final String TAG = "AppKillManager";

    public String filterStr;
    public Context mContext;

    public AppKillManager(Context context) {
        mContext = context;
    }

    /**
     * Paths under this app's files directory are cut down to their fourth slash-separated field:
     * "/a/b/c/d" splits into "", "a", "b", "c", "d", giving "c". The result is returned only if it
     * holds nothing but lowercase letters, digits, underscores and dots, and null is returned
     * otherwise.
     */
    public static String extractPackageName(String path) {
        String pkgName = path;
        if (pkgName.startsWith(App.get().getFilesDir().getPath())) {
            pkgName = pkgName.trim().split("/")[3];
        }

        if (Pattern.matches("[a-z_.0-9]+", pkgName)) {
            return pkgName;
        }
        return null;
    }

    public interface AppKillListener {
        void onAllAppKilled();
    }

    public void cleanUpAllApps(final List<APPModel> apps, final AppKillListener listener) {
        // Bound to the main looper so the callback always reaches the UI thread, whatever thread
        // runs the task.
        final Handler handler = new Handler(Looper.getMainLooper());
        RxManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    killAllApps(apps);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // The listener is still posted when killing throws, because every Throwable is
                // caught just above.
                if (listener != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onAllAppKilled();
                        }
                    });
                }
            }
        });
    }

    private void killAllApps(List<APPModel> list) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        for (APPModel appItem : list) {
            String pkgName = appItem.getPkgName();
            if (pkgName == null) {
                continue;
            }
            if (!IgnoreListManager.getIgnore_NoShow_Pkg().contains(pkgName) && !pkgName.equals(mContext.getPackageName())) {
                try {
                    am.killBackgroundProcesses(pkgName);
                } catch (Exception e) {
                    GbLog.d(TAG, e.toString());
                }
            }
        }
    }
}
