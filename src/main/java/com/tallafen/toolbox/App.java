package com.tallafen.toolbox;

import com.bravalin.management.nmd.MyApp;
import com.brivetix.common.FilterListManager;

/**
 * The one Application: App.shared() and com.brivetix.common.App.get() return it.
 */
public class App extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
        FilterListManager.getInstance().init(this);
        org.litepal.LitePal.initialize(this);
    }
}
