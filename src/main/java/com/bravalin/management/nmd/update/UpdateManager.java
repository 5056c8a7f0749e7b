/*
 * Process-wide singleton holding a private SharedPreferences file named "update". getInstance
 * delegates to the nested Holder class, whose static INSTANCE is created when Holder is first
 * used, so the preferences are opened on the first getInstance call.
 */
package com.bravalin.management.nmd.update;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivetix.common.App;

/**
 * 版本更新管理
 */
public class UpdateManager {
    public static final String ACTION_UPDATE = "action_update";

    public final SharedPreferences preferences;

    public static UpdateManager getInstance() {
        return Holder.getInstance();
    }

    private UpdateManager() {
        // Needs App.get() to return the application context by the time getInstance is first
        // called.
        preferences = App.get().getSharedPreferences("update", Context.MODE_PRIVATE);
    }

    public void update(final Context context) {
    }


    public static class Holder {
        public static UpdateManager INSTANCE = new UpdateManager();

        public static UpdateManager getInstance() {
            return INSTANCE;
        }
    }

}
