// Stand-in for AppsFlyer 4.x com.appsflyer.AppsFlyerLib (attribution service, not reachable here): keeps
// its settings and logs; with no attribution server, a registered listener is told the lookup failed.
package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private boolean collectImei, collectAndroidId;
    private String customerUserId, devKey, senderId, uninstallToken;
    private int minTimeBetweenSessions;
    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCollectIMEI(boolean collect) { collectImei = collect; }
    public void setCollectAndroidID(boolean collect) { collectAndroidId = collect; }
    public void setCustomerUserId(String id) { customerUserId = id; }
    public void setMinTimeBetweenSessions(int seconds) { minTimeBetweenSessions = seconds; }
    public void enableUninstallTracking(String fcmSenderId) { senderId = fcmSenderId; }

    /**
     * This stub only logs, whereas AppsFlyer reports the launch to its servers and later delivers
     * conversion data; here a listener registered before this call is told at once that the lookup
     * failed.
     */
    public void startTracking(Application app, String key) {
        devKey = key;
        Log.d(TAG, "tracking " + app.getPackageName() + " user " + customerUserId + " imei " + collectImei
                + " androidId " + collectAndroidId + " minSession " + minTimeBetweenSessions + " fcm " + senderId);
        AppsFlyerConversionListener l = listener;
        if (l != null) l.onInstallConversionFailure("no attribution server");
    }

    public void updateServerUninstallToken(Context ctx, String token) {
        uninstallToken = token;
        Log.d(TAG, "uninstall token " + token);
    }

    public void reportTrackSession(Context ctx) {
        Log.d(TAG, "session " + (devKey == null ? "before startTracking" : devKey));
    }

    public void registerConversionListener(Context ctx, AppsFlyerConversionListener l) {
        listener = l;
    }

    public void unregisterConversionListener() {
        listener = null;
    }
}
