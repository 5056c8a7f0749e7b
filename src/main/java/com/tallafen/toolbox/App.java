/*
 * Application subclass that runs MyApp's own setup first, then initialises the filter list,
 * LitePal, AppConfig and the analytics SDK, in that order.
 */
package com.tallafen.toolbox;

import com.bravalin.management.nmd.MyApp;
import com.bravalin.management.nmd.config.AppConfig;
import com.brivetix.common.FilterListManager;

import mobi.selnoto.anay.lite.AnalyticsBuilder;
import mobi.selnoto.anay.lite.AnalyticsSdk;

import org.litepal.LitePal;

/**
 * The one Application: App.shared() and com.brivetix.common.App.get() return it.
 */
public class App extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
        FilterListManager.getInstance().init(this);
        LitePal.initialize(this);
        AppConfig.init();
        // The analytics endpoint comes from a string resource and the channel from getChannel().
        AnalyticsSdk.init(this, new AnalyticsBuilder.Builder()
                .setAnalyticsUrl(getString(R.string.analytics_url)).setChannel(getChannel()).build());
    }
}
