/*
 * Singleton that forwards events to AnalyticsSdk, using the application's display label as the
 * category and leaving the remaining fields null.
 */
package com.tallafen.common.event;

import android.app.Application;

import com.tallafen.common.CommonApp;

import mobi.selnoto.anay.lite.AnalyticsSdk;

/**
 * The app's events to the in-house analytics SDK, under the app's label as category.
 */
public class AnalyticsEvent {
    private static final AnalyticsEvent INSTANCE = new AnalyticsEvent();

    public static AnalyticsEvent getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String action) {
        sendEvent(action, null);
    }

    public void sendEvent(String action, String label) {
        // Needs CommonApp to have been attached; before attachBaseContext, shared() is null.
        Application app = CommonApp.shared();
        AnalyticsSdk.sendEvent(app.getApplicationInfo().loadLabel(app.getPackageManager()).toString(),
                action, label, null, null, null);
    }
}
