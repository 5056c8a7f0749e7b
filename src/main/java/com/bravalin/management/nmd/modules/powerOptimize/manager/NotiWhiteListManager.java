/*
 * Holds package names from the noti_whitelist asset and answers whether a given package is among
 * them. The list stays null until initFilterList or setFilterList first runs. initFilterList
 * replaces its contents from the asset, which drops names added earlier with setFilterList.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class NotiWhiteListManager {
    public final String WHITE_LIST_FILE = "noti_whitelist";
    public List<String> filterList = null;
    public static NotiWhiteListManager filterManager = null;

    public static NotiWhiteListManager getInstance() {
        if (filterManager != null) {
            return filterManager;
        } else {
            // The lock taken here is FilterManager.class, the same one FilterManager.getInstance
            // uses, so the creation steps of the two singletons exclude each other.
            synchronized (FilterManager.class) {
                if (filterManager == null) {
                    filterManager = new NotiWhiteListManager();
                }
            }
            return filterManager;
        }
    }

    public List<String> initFilterList(Context mContext) {
        if (filterList == null) {
            filterList = new ArrayList<String>();
        }
        filterList.clear();
        try {
            InputStream inputStream = mContext.getAssets().open(WHITE_LIST_FILE);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Blank lines are skipped, unlike in FilterManager, and lines are stored
                // untrimmed.
                if (!TextUtils.isEmpty(line)) {
                    filterList.add(line);
                }
            }
            br.close();
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filterList;
    }

    /**
     * Returns false for a null or empty pkg, or before any list exists. Otherwise each entry is
     * trimmed before an exact comparison: the entry "com.a " matches "com.a", but the pkg " com.a"
     * matches nothing.
     */
    public boolean isCantainPakage(String pkg) {
        if (filterList != null) {
            for (int i = 0; i < filterList.size(); i++) {
                if (!TextUtils.isEmpty(pkg)) {
                    String filterPkg = filterList.get(i).trim();
                    if (filterPkg.equals(pkg)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setFilterList(String pkg) {
        if (filterList == null) {
            filterList = new ArrayList<String>();
        }
        filterList.add(pkg);
    }
}
