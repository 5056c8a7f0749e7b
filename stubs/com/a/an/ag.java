// Stand-in for the analytics SDK's (obfuscated) activity tracker: logs shown pages, skipping am.b.
package com.a.an;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;

import mobi.selnoto.anay.lite.log.LocalLog;

public class ag implements Application.ActivityLifecycleCallbacks {
    private static final ag INSTANCE = new ag();
    private Application mApp;

    public static ag a() {
        return INSTANCE;
    }

    public synchronized void a(Application app) {
        if (mApp == app) return;
        if (mApp != null) mApp.unregisterActivityLifecycleCallbacks(this);
        mApp = app;
        app.registerActivityLifecycleCallbacks(this);
    }

    private boolean tracked(Activity activity) {
        return am.b == null || !Arrays.asList(am.b).contains(activity.getClass().getName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (tracked(activity)) LocalLog.d("page start " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (tracked(activity)) LocalLog.d("page end " + activity.getClass().getName());
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
