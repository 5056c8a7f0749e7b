/*
 * Provides one shared list of package names read line by line from the whitelist asset.
 * getFilterList clears and rereads the asset on every call and returns the same list object. Names
 * added with setFilterList therefore last only until the next read.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FilterManager {
    public final String WHITE_LIST_FILE = "whitelist";
    public List<String> filterList = new ArrayList<>();
    public static FilterManager filterManager = null;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null.
     */
    public static FilterManager getInstance() {
        if (filterManager != null) {
            return filterManager;
        } else {
            synchronized (FilterManager.class) {
                if (filterManager == null) {
                    filterManager = new FilterManager();
                }
            }
            return filterManager;
        }
    }

    public List<String> getFilterList(Context mContext) {
        filterList.clear();
        try {
            InputStream inputStream = mContext.getAssets().open(WHITE_LIST_FILE);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader br = new BufferedReader(inputStreamReader);
            String line = null;
            while ((line = br.readLine()) != null) {
                // Every line is kept as read, blank lines included. If reading fails partway, the
                // lines read so far stay in the list.
                filterList.add(line);
            }
            br.close();
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filterList;
    }

    public void setFilterList(String pkg) {
        filterList.add(pkg);
    }
}
