package com.tallafen.common;

import android.app.Application;
import android.content.Context;

/**
 * The app's own base Application; shared() is the running instance from attachBaseContext on.
 */
public class CommonApp extends Application {

    private static Application sShared;

    public static Application shared() {
        return sShared;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sShared = this;
    }
}
