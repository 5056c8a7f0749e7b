/*
 * Base class for scan callbacks. Each search*Update method first hands its list to the matching
 * abstract on*Found hook and then counts the report. After TASK_COUNT reports at FINISH or above,
 * onSearchFinished fires, so the last category's data arrives before the finish call.
 */
package com.bravalin.management.nmd.junkclean;

import com.bravalin.management.nmd.junkclean.data.AbstractJunkInfo;

import java.util.List;

public abstract class JunkSearchListener {

    public static final int FINISH = 100;
    public static final int PROCESS = 1;
    public static final int TASK_COUNT = 5;
    /**
     * Counts down once per FINISH report and is never reset, so each scan needs a fresh instance.
     * For example, five category FINISH reports take it from 5 to 0 and fire onSearchFinished. A
     * sixth would take it to -1 and fire it again.
     */
    public int count = TASK_COUNT;

    /**
     * PROCESS (1) stays below FINISH and never changes the count.
     */
    public void onProgress(int progress) {
        if (progress >= FINISH) {
            count--;
            if (count <= 0) {
                onSearchFinished();
            }
        }
    }

    /**
     * 搜索广告缓存文件列表更新
     */
    public void searchAdCacheUpdate(int progress, List<AbstractJunkInfo> adCacheInfoList) {
        onAdCacheFound(progress, adCacheInfoList);
        onProgress(progress);
    }

    /**
     * 搜索应用缓存文件列表更新
     */
    public void searchAppCacheUpdate(int progress, List<AbstractJunkInfo> appCacheInfoList) {
        onAppCacheFound(progress, appCacheInfoList);
        onProgress(progress);
    }

    /**
     * 搜索系统垃圾列表更新
     */
    public void searchMemoryCacheUpdate(int progress, List<AbstractJunkInfo> memoryCacheList) {
        onMemoryCacheFound(progress, memoryCacheList);
        onProgress(progress);
    }

    /**
     * 搜索无用的apk文件列表更新
     */
    public void searchObsoleteApksUpdate(int progress, List<AbstractJunkInfo> obsoleteApksList) {
        onObsoleteApksFound(progress, obsoleteApksList);
        onProgress(progress);
    }

    /**
     * 搜索卸载软件的残留文件列表更新
     */
    public void searchResidualJunkUpdate(int progress, List<AbstractJunkInfo> residualJunkInfoList) {
        onResidualJunkFound(progress, residualJunkInfoList);
        onProgress(progress);
    }

    /**
     * 扫描完成
     */
    public abstract void onSearchFinished();

    public abstract void onAdCacheFound(int progress, List<AbstractJunkInfo> adCacheInfoList);

    public abstract void onAppCacheFound(int progress, List<AbstractJunkInfo> appCacheInfoList);

    public abstract void onMemoryCacheFound(int progress, List<AbstractJunkInfo> memoryCacheList);

    public abstract void onObsoleteApksFound(int progress, List<AbstractJunkInfo> obsoleteApksList);

    public abstract void onResidualJunkFound(int progress, List<AbstractJunkInfo> residualJunkInfoList);

}
