/*
 * Builds the package names left out of boosting. getIgnore_NoShow_Pkg computes a fresh set from
 * the system on every call, while getIgnoreSysProcessList returns one fixed list.
 */
package com.bravalin.management.nmd.manager;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.text.TextUtils;

import com.brivetix.common.App;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Packages that boosting, killing and ranking leave alone.
 */
public class IgnoreListManager {
    /**
     * Fixed-size list from Arrays.asList; callers cannot add or remove entries.
     */
    private static final List<String> SYS_PROCESSES = Arrays.asList("system", "android",
            "com.android.systemui", "com.android.phone", "com.android.settings",
            "com.android.bluetooth", "com.android.nfc", "com.android.providers.media",
            "com.google.android.gms", "com.google.process.gapps");

    /**
     * This app, the home screens and the current input method: never shown as boostable.
     */
    public static Set<String> getIgnore_NoShow_Pkg() {
        Set<String> set = new HashSet<>();
        set.add(App.get().getPackageName());
        PackageManager pm = App.get().getPackageManager();
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        // Every activity that answers the home intent counts, so all installed launchers are kept,
        // not only the default one.
        for (ResolveInfo info : pm.queryIntentActivities(home, 0)) {
            set.add(info.activityInfo.packageName);
        }
        String ime = Settings.Secure.getString(App.get().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (!TextUtils.isEmpty(ime)) {
            // The setting holds a component name, so only the part before the slash is kept:
            // "com.example.ime/.Service" gives "com.example.ime".
            set.add(ime.split("/")[0]);
        }
        return set;
    }

    /**
     * Core system processes.
     */
    public static List<String> getIgnoreSysProcessList() {
        return SYS_PROCESSES;
    }
}
