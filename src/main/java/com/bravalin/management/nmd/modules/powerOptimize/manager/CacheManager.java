/*
 * Keeps an in-memory copy of the first three entries of the app power consumption ranking and
 * tells registered listeners each time a load finishes. A load goes through
 * AppConsRankManager.LoadAppConsRankAsyn. Its callback fills the three slots, rebuilds the shared
 * list, calls every listener and then sets the completion flag. initCache always reloads, while
 * loadStatConsListFromDb(listener) reloads only when all three slots are empty. Listeners stay
 * registered across loads until removeCacheInitListener is called.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import android.content.Context;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.bravalin.management.nmd.modules.powerOptimize.data.AppPowerConsInfoShowing;

import java.util.ArrayList;
import java.util.List;

public class CacheManager {
    public static CacheManager instance;
    /**
     * getStatConsListCahce returns this same list object. A caller holding it sees it cleared and
     * refilled on the next load or on the next getter call.
     */
    public List<AppPowerConsInfoShowing> appPowerConsInfoShowingsCache = new ArrayList<>();
    public AppPowerConsInfoShowing cacheAppPowerConsInfoShowing_1;
    public AppPowerConsInfoShowing cacheAppPowerConsInfoShowing_2;
    public AppPowerConsInfoShowing cacheAppPowerConsInfoShowing_3;
    public Context mContext;
    public List<CacheInitListener> cacheInitListeners = new ArrayList<>();
    public boolean initComlated = false;

    public CacheManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The shared instance is created on the first call and bound to App.get(), not to any caller's
     * context.
     */
    public static CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager(App.get());
        }
        return instance;
    }

    private boolean isExistCacheAppPowerConsInfoShowingObjs() {
        return cacheAppPowerConsInfoShowing_1 != null || cacheAppPowerConsInfoShowing_2 != null ||
                cacheAppPowerConsInfoShowing_3 != null;
    }

    /**
     * Keeps the slot order and drops null slots, so slots 1 and 3 set gives a two-item list.
     * Returns false when all three slots are null.
     */
    private boolean loadCacheAppPowerConsInfoShowingObjsToList() {
        boolean hasData = false;
        appPowerConsInfoShowingsCache.clear();
        if (cacheAppPowerConsInfoShowing_1 != null) {
            appPowerConsInfoShowingsCache.add(cacheAppPowerConsInfoShowing_1);
            hasData = true;
        }
        if (cacheAppPowerConsInfoShowing_2 != null) {
            appPowerConsInfoShowingsCache.add(cacheAppPowerConsInfoShowing_2);
            hasData = true;
        }
        if (cacheAppPowerConsInfoShowing_3 != null) {
            appPowerConsInfoShowingsCache.add(cacheAppPowerConsInfoShowing_3);
            hasData = true;
        }
        return hasData;
    }

    public void addCacheInitListener(CacheInitListener cacheInitListener) {
        cacheInitListeners.add(cacheInitListener);
    }


    public List<AppPowerConsInfoShowing> getStatConsListCahce() {
        loadCacheAppPowerConsInfoShowingObjsToList();
        return appPowerConsInfoShowingsCache;
    }

    public void initCache(CacheInitListener cacheInitListener) {
        if (cacheInitListener != null) {
            cacheInitListeners.add(cacheInitListener);
        }
        loadStatConsListFromDb();
    }

    public boolean isInitComlated() {
        return initComlated;
    }


    /**
     * When any slot is filled, only the given listener is called right away. It stays in the list
     * and is called again by later loads. When all slots are empty, for instance after a load that
     * returned an empty ranking, each call starts a new load.
     */
    public void loadStatConsListFromDb(CacheInitListener cacheInitListener) {
        if (cacheInitListener != null) {
            cacheInitListeners.add(cacheInitListener);
        }
        if (isExistCacheAppPowerConsInfoShowingObjs()) {
            if (cacheInitListener != null) {
                cacheInitListener.initComplated();
            }
        } else {
            loadStatConsListFromDb();
        }
    }

    public void removeCacheInitListener(CacheInitListener cacheInitListener) {
        cacheInitListeners.remove(cacheInitListener);
    }

    private void loadStatConsListFromDb() {
        final long start = System.currentTimeMillis();
        AppConsRankManager appConsRankManager = new AppConsRankManager(mContext);
        appConsRankManager.LoadAppConsRankAsyn(0, new AppConsRankManager.LoadAppConsRankCallBack() {
            @Override
            public void onResult(List<AppPowerConsInfoShowing> appPowerConsInfoShowings) {
                GbLog.d("cachemanager", "读取到 内容 appPowerConsInfoShowings size" + appPowerConsInfoShowings.size());
                // A five-entry result fills the slots with entries 0 to 2. A one-entry result
                // leaves slots 2 and 3 null, so the rebuilt list holds one item.
                cacheAppPowerConsInfoShowing_1 = appPowerConsInfoShowings.size() > 0 ? appPowerConsInfoShowings.get(0) : null;
                cacheAppPowerConsInfoShowing_2 = appPowerConsInfoShowings.size() > 1 ? appPowerConsInfoShowings.get(1) : null;
                cacheAppPowerConsInfoShowing_3 = appPowerConsInfoShowings.size() > 2 ? appPowerConsInfoShowings.get(2) : null;
                loadCacheAppPowerConsInfoShowingObjsToList();
                for (CacheInitListener listener : cacheInitListeners) {
                    listener.initComplated();
                }
                // This flag is set only after the listeners run, so isInitComlated still reports
                // false inside a listener's first initComplated call.
                initComlated = true;
                GbLog.d("timetest", "db time " + (System.currentTimeMillis() - start));
            }
        });
    }

    public interface CacheInitListener {
        public void initComplated();
    }
}
