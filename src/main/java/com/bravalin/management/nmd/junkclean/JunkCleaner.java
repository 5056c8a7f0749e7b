/*
 * Finds junk on external storage and in memory using up to five background tasks: app cache,
 * ad/log/temp/empty-folder cache, residual files, obsolete APKs, and running-process memory. Each
 * task appends items to one shared synchronized list. startSearchBackground sets the task count
 * from the time since the last unstopped scan and the caller's per-type flags. It then clears or
 * trims old results and schedules the tasks with staggered delays. Consumers pull items one at a
 * time through getNextJunkItem, which waits on mReadyToGetLock and mScanLock. Each task ends by
 * appending a category end item and calling checkFinish, and a file observer keeps the APK map and
 * file lists current between scans.
 */
package com.bravalin.management.nmd.junkclean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseBooleanArray;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.brivetix.common.rx.RxManager;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.config.AppConfig;
import com.bravalin.management.nmd.junkclean.data.AbstractJunkInfo;
import com.bravalin.management.nmd.junkclean.data.AdCache;
import com.bravalin.management.nmd.junkclean.data.ApkInfo;
import com.bravalin.management.nmd.junkclean.data.AppCache;
import com.bravalin.management.nmd.junkclean.data.JunkType;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.junkclean.data.ObsoleteApks;
import com.bravalin.management.nmd.junkclean.data.ResidualJunk;
import com.bravalin.management.nmd.junkclean.data.SystemCache;
import com.bravalin.management.nmd.junkclean.data.SystemCache23;
import com.bravalin.management.nmd.junkclean.data.UnWantFileInfo;
import com.bravalin.management.nmd.manager.AppManager;
import com.bravalin.management.nmd.manager.IgnoreListManager;
import com.bravalin.management.nmd.manager.process.AndroidProcess;
import com.bravalin.management.nmd.util.AppUtil;
import com.bravalin.management.nmd.util.StorageUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Scans storage and memory for junk items in background tasks.
 */
@SuppressWarnings("unchecked")
public class JunkCleaner implements RecursiveFileObserver.OnChangeListener {

    public static final String TAG = "BaseJunkCleaner";

    /**
     * Length in ms of the pause sleepIfNeed inserts; at most one such pause per 500 ms of work on
     * each scan thread while background mode is on.
     */
    public static final long BK_SLEEP_TIME = 50;
    /**
     * Number of OutOfMemoryError catches while listing directories that the APK and ad-cache walks
     * tolerate; the fourth one (oomcount 4 > 3) ends the walk and marks it incomplete.
     */
    public static final long MAX_OOM = 3;
    /**
     * Ceiling on directory entries: a directory with at least this many entries is skipped unless
     * shouldAdd accepts it, and a subdirectory is queued only if it holds at most this many.
     */
    public final int MAX_FILE_LIMIT = 100;
    /**
     * Current limit used by both walks and passed to AppCache.getFileSizeIgnore; starts at
     * MAX_FILE_LIMIT.
     */
    public int fileCountLimit = MAX_FILE_LIMIT;
    /**
     * stopScan disposes this subscription if one is set and not yet disposed.
     */
    public Disposable fileCountDisposable = null;

    /**
     * background cache expire time
     */
    public long cacheExpireTime;
    /**
     * Time in ms at which the last unstopped scan finished, set in checkFinish. At 0, the first
     * scan counts as expired for the default ten-minute lifetime, so every type is scanned.
     */
    public long mLastScanJunkTime = 0;

    /**
     * Application context, so keeping it in this long-lived object does not hold on to an
     * activity.
     */
    public Context mContext;

    /**
     * The result of scanning
     */
    public List<AbstractJunkInfo> mSearchJunkList = Collections
            .synchronizedList(new LinkedList<AbstractJunkInfo>());
    /**
     * Unwanted files found while scanning
     */
    public List<AbstractJunkInfo> uiJunkList = Collections
            .synchronizedList(new LinkedList<AbstractJunkInfo>());
    /**
     * Empty folder list
     */
    public CopyOnWriteArrayList<String> mEmptyFolderList = new CopyOnWriteArrayList<String>();
    /**
     * Log files list
     */
    public CopyOnWriteArrayList<String> mLogFileList = new CopyOnWriteArrayList<String>();
    /**
     * Temp files list
     */
    public CopyOnWriteArrayList<String> mTempFileList = new CopyOnWriteArrayList<String>();

    /**
     * Producers call notifyAll on this through notifyNewJunk after each add; getNextJunkItem waits
     * on it for up to 2 s once it has read everything available.
     */
    public final Object mScanLock = new Object();
    /**
     * Guards the final null append and the count read in isFinish, and is notified when the last
     * task finishes.
     */
    public final Object mFinishLock = new Object();

    /**
     * Set by stopScan and cleared at the start of each scan. The scan loops poll it and break, yet
     * each task still appends its category end item and calls checkFinish.
     */
    public AtomicBoolean mStopFlag = new AtomicBoolean(false);
    /**
     * While true, sleepIfNeed throttles the scan threads.
     */
    public AtomicBoolean mBackgroundMode = new AtomicBoolean(true);
    /**
     * scanner will wait on this lock, ready to get item from junk list
     */
    public final AtomicBoolean mReadyToGetLock = new AtomicBoolean(false);

    /**
     * Number of scheduled tasks that have not yet reached checkFinish. It is set to taskCount
     * before any task is scheduled and forced to zero by stopScan.
     */
    public AtomicInteger mRunningTaskCount = new AtomicInteger(0);

    /**
     * Number of tasks computed by startSearchBackground: 5 or 2 with no flags, otherwise the
     * number of enabled types.
     */
    public int taskCount = 5;
    /**
     * Well-known-path apks are scanned, mObsoleteApkMap should be valid
     */
    public boolean mApkScanned = false;
    /**
     * Set when a full ad-cache walk begins, and cleared if the walk is stopped or hits too many
     * OOMs. While true, later scans build the log, temp and empty-folder items from the
     * observer-kept lists instead of walking storage.
     */
    public boolean mAdCacheScanned = false;

    /**
     * Keys are lower-cased absolute APK paths. The APK walk and onFileChange fill it, and delete
     * events remove entries; keys whose files vanished without an event stay until then.
     */
    public ConcurrentHashMap<String, ApkInfo> mObsoleteApkMap = new ConcurrentHashMap<String, ApkInfo>();

    /**
     * Watches the external storage root for creates and deletes; stays null if construction threw.
     */
    public RecursiveFileObserver mFileObserver;

    /**
     * Package names from the last getInstalledPackages call, refreshed at the start of each scan;
     * checkPackage reads it to decide whether APKs and residual files belong to an installed app.
     */
    public Set<String> mInstalledPackageSet = Collections
            .synchronizedSet(new HashSet<String>());
    /**
     * Junk rules read from file
     */
    public JunkListReader mJunkListReader;

    /**
     * Running total of the sizes reported by all tasks in the current scan. purgeExpiredCache
     * resets it or subtracts the items it removes.
     */
    public AtomicLong mCurrentJunkSize = new AtomicLong(0);
    /**
     * Memory part of the total, reset to zero at every scan start because memory items are always
     * rescanned.
     */
    public AtomicLong mCurrentMemJunkSize = new AtomicLong(0);

    /**
     * Per-thread time of the last throttling pause. Each task sets it to 0 on entry: ThreadLocal
     * starts as null, and unboxing null in sleepIfNeed would throw. The 0 also makes the first
     * sleepIfNeed call always sleep.
     */
    public ThreadLocal<Long> mLastSleepTime = new ThreadLocal<Long>();

    /**
     * Read cursors into mSearchJunkList and uiJunkList for getNextJunkItem, both reset to 0 when a
     * scan starts.
     */
    public int mCurItem = 0;
    public int uiCurrentItem = 0;

    /**
     * Search roots of the latest scan. getResidualJunk resolves rule keys against them, so before
     * any scan it finds nothing.
     */
    public List<String> mySearchPathList = new ArrayList<String>();

    /**
     * Sets up the rule reader and an observer on the external storage root. The cache lifetime
     * comes from AppConfig, or defaults to 600000 ms (10 min) without a config. An observer
     * failure is only printed, leaving mFileObserver null; later code checks for that.
     */
    public JunkCleaner(Context context) {
        mContext = context.getApplicationContext();

        // 1.init junk list reader
        mJunkListReader = new JunkListReaderDes(context);

        // 2.new file observer
        try {
            mFileObserver = new RecursiveFileObserver(Environment
                    .getExternalStorageDirectory().getAbsolutePath(),
                    RecursiveFileObserver.CHANGES_ONLY);
            mFileObserver.setOnChangeListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3.init background cache expire time
        if (AppConfig.get() != null) {
            cacheExpireTime = AppConfig.get().getInterval().getJunkClean().getJunkScanInterval();
        } else {
            cacheExpireTime = 10 * 60 * 1000;
        }
    }

    /**
     * Asks all tasks to stop at their next poll and forces the running count to zero, so isFinish
     * reports true at once. Each task that then reaches checkFinish moves the count below zero and
     * still appends a null end entry.
     */
    public void stopScan() {
        GbLog.d("[junkclean]stop scan by user");
        mStopFlag.set(true);
        mRunningTaskCount.set(0);
        if(fileCountDisposable != null && !fileCountDisposable.isDisposed()){
            fileCountDisposable.dispose();
        }
    }

    /**
     * Release reference.
     */
    public void release() {
        // Recycles the rule reader and stops the observer. An expired scan and getResidualJunk
        // call readListFromFile before using the rules again.
        mJunkListReader.recycle();
        if (mFileObserver != null)
            mFileObserver.stopWatching();
    }

    /**
     * new SparseBooleanArray(5) only reserves capacity and has size 0, so the loop body does not
     * run. The overload receives an empty array, which starts every task type.
     */
    void startSearchBackground() {
        SparseBooleanArray array = new SparseBooleanArray(5);
        for (int i = 0; i < array.size(); i++) {
            array.put(i, true);
        }
        startSearchBackground(array);
    }

    /**
     * Returns the next item, draining mSearchJunkList first and then uiJunkList. It returns null
     * when nothing arrives within the waits, or when it reads checkFinish's null end entry;
     * isFinish tells the two cases apart. Until purgeExpiredCache sets mReadyToGetLock, it first
     * waits up to 5 s so it does not read a list about to be cleared.
     */
    public AbstractJunkInfo getNextJunkItem() {
        // The flag is checked outside the lock, so a notify that lands between this check and the
        // wait is covered only by the 5 s timeout.
        if (!mReadyToGetLock.get()) {
            synchronized (mReadyToGetLock) {
                try {
                    GbLog.i("[junkclean]wait scan thread ready...");
                    mReadyToGetLock.wait(1000 * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        if (mCurItem < mSearchJunkList.size()) {
            // The cursor is a plain int advanced without a lock, so this method assumes a single
            // consumer thread.
            AbstractJunkInfo junk = mSearchJunkList.get(mCurItem++);
            try {
                // Each returned item costs a 20 ms pause on the calling thread.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return junk;
        } else if (uiCurrentItem < uiJunkList.size()) {
            AbstractJunkInfo junk = uiJunkList.get(uiCurrentItem++);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return junk;
        } else {
            // Both lists are read to their end. The method waits up to 2 s for notifyNewJunk and
            // then retries only the search list; ui items added meanwhile are picked up on the
            // next call.
            synchronized (mScanLock) {
                try {
                    mScanLock.wait(1000 * 2);
                    if (mCurItem >= mSearchJunkList.size())
                        return null;
                    return mSearchJunkList.get(mCurItem++);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * True once every scheduled task has reached checkFinish, or once stopScan has zeroed the
     * count.
     */
    public boolean isFinish() {
        synchronized (mFinishLock) {
            return mRunningTaskCount.get() <= 0;
        }
    }

    /**
     * Get APKs which correspond to a specific package
     */
    public List<AbstractJunkInfo> getObsoleteApks(String packageName) {
        // Works only from the map left by earlier walks and observer events; it does not scan
        // storage, so it returns an empty list before the first APK scan.
        List<AbstractJunkInfo> obsoleteApkInfoList = new ArrayList<AbstractJunkInfo>();
        if (!mObsoleteApkMap.isEmpty()) {
            Set<String> keys = mObsoleteApkMap.keySet();
            for (String key : keys) {
                // APKs whose path contains this app's package name count as backups and are never
                // returned here; that is why the isBackUp passed below is always false.
                boolean isBackUp = checkApkBackUp(key);
                if (isBackUp) {
                    continue;
                }

                ApkInfo apkInfo = mObsoleteApkMap.get(key);
                // Each remaining APK of the package is reported with inUse true, whatever the
                // package's install state.
                if (packageName.equals(apkInfo.packageName)) {
                    ObsoleteApks apk = new ObsoleteApks(mContext,
                            apkInfo.apkName, key, true, isBackUp);
                    obsoleteApkInfoList.add(apk);
                }
            }
        }
        return obsoleteApkInfoList;
    }

    /**
     * Get residual files for a package
     */
    public List<AbstractJunkInfo> getResidualJunk(String packageName) {
        // Reloads the rules, then returns one fresh item for each search root where the rule's
        // relative path exists, for every rule listing packageName. Returns an empty list when the
        // rules are not ready.
        List<AbstractJunkInfo> junkList = new ArrayList<AbstractJunkInfo>();
        mJunkListReader.readListFromFile();
        if (!mJunkListReader.isReady()) {
            return junkList;
        }
        GbLog.i("[junkclean] search residual junk for " + packageName);
        ConcurrentHashMap<String, ResidualJunk> junkMap = mJunkListReader
                .getResidualJunkMap();
        Iterator<String> keyIt = junkMap.keySet().iterator();
        while (keyIt.hasNext()) {
            String key = keyIt.next();
            ResidualJunk junk = junkMap.get(key);

            boolean belongToPackage = false;
            if (junk != null)
                for (String pkg : junk.packageNameList) {
                    if (pkg.equals(packageName)) {
                        belongToPackage = true;
                        break;
                    }
                }
            if (belongToPackage) {
                for (String path : mySearchPathList) {
                    // A stop breaks this inner loop for the current rule and immediately for every
                    // later matching rule, so nothing more is added.
                    if (mStopFlag.get()) {
                        break;
                    }
                    // The rule key is appended to the root as given; for example, root
                    // /storage/emulated/0 and key /foo give /storage/emulated/0/foo.
                    File junkFile = new File(path + key);
                    if (junkFile.exists()) {
                        GbLog.d("[junkclean]found residualjunk item");
                        List<String> packages = junk.packageNameList;
                        // A new item is made per found path, copying the rule's name and package
                        // list, so the rule object in the reader's map keeps its own path. Later
                        // roots copy from the new item, which carries the same name and packages.
                        junk = new ResidualJunk(mContext, null, junk.appName, junkFile.getAbsolutePath());
                        junk.packageNameList = packages;
                        junkList.add(junk);
                    } else {
                        GbLog.d("[junkclean] junk not exits"
                                + junkFile.getAbsolutePath());
                    }
                }
            }
        }
        return junkList;
    }

    /**
     * Paths the scans touch but do not report as junk items end up here, including missing rule
     * paths and visited directories. Each add wakes waiting consumers.
     */
    private void addUnWantedJunk(File junkFile) {
        UnWantFileInfo unWantFileInfo = new UnWantFileInfo(mContext,
                junkFile.getAbsolutePath());
        uiJunkList.add(unWantFileInfo);
        notifyNewJunk();
    }

    /**
     * Sums the PSS of each running process that isNeedClean rates 1, grouped by package. It picks
     * one factor from the overall total and passes it to every item. It then publishes one
     * MemoryCache per package, followed by the category end item.
     */
    public void getMemoryCacheBackground() {
        GbLog.i("[junkclean]start MEMORY junk scan...");
        // Starts this thread's throttle clock at 0, as each task does on entry.
        mLastSleepTime.set(0l);
        HashMap<String, MemoryCache> junkMap = new HashMap<String, MemoryCache>();

        ActivityManager mActivityManager = (ActivityManager) mContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        long totalsize = 0;
        List<AndroidProcess> runningProcsAndroid = AppManager
                .getRunningAppProcesses(mContext);
        // Both arrays are sized for all processes but only the first index slots are filled;
        // skipped processes leave trailing zero pids and null names.
        int[] pids = new int[runningProcsAndroid.size()];
        String[] pkgNames = new String[runningProcsAndroid.size()];
        int index = 0;
        for (AndroidProcess proc : runningProcsAndroid) {
            // Only packages rated 1 are kept; -1 (this app, white list, hidden list) and 0
            // (ignored system process) are both skipped.
            if(isNeedClean(proc.getPackageName()) <= 0)
                continue;
            pids[index] = proc.getPid();
            pkgNames[index++] = proc.getPackageName();
        }
        // The trailing zero pids are still passed, but results are read only for j < index, so
        // they never reach a MemoryCache.
        Debug.MemoryInfo[] memoryInfo = mActivityManager
                .getProcessMemoryInfo(pids);
        if(memoryInfo != null && memoryInfo.length != 0){
            totalsize = 0;
            // Several processes of one package, such as a main and a :remote process, add their
            // PSS into the same MemoryCache.
            for (int j = 0; j < index; j++) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop memory junk Scan...");
                    break;
                }
                // Packages whose label lookup fails are left out entirely, including from
                // totalsize and so from the factor choice.
                String appName = getApplicationName(pkgNames[j]);
                if (TextUtils.isEmpty(appName)) {
                    continue;
                }
                MemoryCache junk = junkMap.get(pkgNames[j]);
                if (pkgNames[j] != null) {
                    if (junk == null) {
                        junk = new MemoryCache(mContext, appName, pkgNames[j]);
                        // getTotalPss is in KiB, so multiplying by 1024 gives bytes; 51200 KiB
                        // becomes 52428800 bytes.
                        junk.cacheSize += memoryInfo[j].getTotalPss() * 1024;
                        totalsize += memoryInfo[j].getTotalPss() * 1024;
                        junkMap.put(pkgNames[j], junk);
                    } else {
                        junk.cacheSize += memoryInfo[j].getTotalPss() * 1024;
                        totalsize += memoryInfo[j].getTotalPss() * 1024;
                    }
                }
            }
        }
        // Factor by total: up to 10 MiB gives 3.0, up to 50 MiB gives 2.0, up to 200 MiB gives
        // 1.5, above that 1.2. It drops to 1.0 if the scaled total would reach device memory.
        // Example: 30 MiB gives 2.0, a scaled 60 MiB that is kept unless RAM is at most 60 MiB.
        long mSystemMemory = BoosterUtil.getTotalMemory();
        float factor;
        if (totalsize <= 10 * 1024 * 1024) {
            factor = 3.0f;
        } else if (totalsize <= 50 * 1024 * 1024) {
            factor = 2.0f;
        } else if (totalsize <= 200 * 1024 * 1024) {
            factor = 1.5f;
        } else {
            factor = 1.2f;
        }
        if ((long)(factor * totalsize) >= mSystemMemory) {
            factor = 1.0f;
        }
        GbLog.d("[junkclean] memory junk, totalsize:" + totalsize
                + " system memory:" + mSystemMemory + " factor:" + factor);
        // Items are published, sized and counted one at a time so consumers can take each as it
        // arrives.
        Iterator<MemoryCache> iter = junkMap.values().iterator();
        while (iter.hasNext()) {
            if (mStopFlag.get()) {
                GbLog.i("[junkclean]Stop memory junk Scan...");
                break;
            }

            MemoryCache junk = iter.next();
            junk.setAmplifyFactor(factor);
            mSearchJunkList.add(junk);

            GbLog.d("[junkclean]one memorycache found:" + junk.appName);
            notifyNewJunk();

            // The size is read after setAmplifyFactor, so both totals get whatever size the item
            // reports with the factor set.
            mCurrentJunkSize.addAndGet(junk.getFileSize());
            mCurrentMemJunkSize.addAndGet(junk.getFileSize());
        }

        // A MemoryCache with null name and package marks the end of the memory category in the
        // stream.
        mSearchJunkList.add(new MemoryCache(mContext, null, null));
        notifyNewJunk();
        GbLog.i("[junkclean]memory junk scan finish");

        checkFinish();
    }

    /**
     * Search obsolete apks and check the integrity
     */
    public void getObsoleteApksBackground(List<String> searchPathList) {
        // Works in two modes. After a completed walk (mApkScanned) it re-reports the cached map,
        // rechecking file existence, install state and backup status. Otherwise it walks storage
        // breadth-first, well-known rule directories first, and caches each APK it parses.
        mLastSleepTime.set(0l);
        String externalPath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();

        PackageManager pm = mContext.getPackageManager();
        // Once the map is valid, no storage walk repeats; APKs that appeared since then are known
        // only through observer events.
        if (mApkScanned) {
            Set<String> keys = mObsoleteApkMap.keySet();
            for (String key : keys) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Obsolete apk Scan...");
                    break;
                }
                ApkInfo apkInfo = mObsoleteApkMap.get(key);
                String apkPath = key;
                File file = new File(apkPath);
                if (!file.exists())
                    continue;
                boolean inUse = checkPackage(apkInfo.packageName);
                boolean isBackUp = checkApkBackUp(key);
                if (isBackUp) {
                    inUse = false;
                }
                ObsoleteApks apk = new ObsoleteApks(mContext, apkInfo.apkName,
                        apkPath, inUse, isBackUp);
                mSearchJunkList.add(apk);
                mCurrentJunkSize.addAndGet(apk.getFileSize());
                notifyNewJunk();
            }

        } else {
            // Holds the lower-cased root plus rule paths. It keeps them from being queued a second
            // time, and its size marks where the well-known phase ends.
            Set<String> wellKnownPath = new HashSet<String>();
            List<String> well_known_path = mJunkListReader
                    .getObsoleteApksPathList();
            LinkedList<String> pathQueue = new LinkedList<String>();
            // 1.search in well-known path
            for (String rootPath : searchPathList) {
                for (String path : well_known_path) {
                    if (mStopFlag.get()) {
                        GbLog.i("[junkclean]Stop Obsolete apk Scan...");
                        break;
                    }
                    String lowerPath = path.toLowerCase();
                    // Rule paths the reader's shouldIgnore flags are neither queued nor recorded
                    // as known.
                    if (JunkListReaderDes.shouldIgnore(lowerPath)) {
                        GbLog.e("getObsoleteApksBackground, Ignore path = " + lowerPath);
                        continue;
                    }
                    // Root and rule are concatenated as is; for example, /storage/emulated/0 and
                    // /download give /storage/emulated/0/download.
                    pathQueue.add(rootPath + lowerPath);
                    wellKnownPath.add(rootPath + lowerPath);
                }
            }

            // Add the root search paths so the rest of the storage is scanned too
            if (!AppUtil.isLowPerformance()) {
                for (String path : searchPathList) {
                    pathQueue.add(path);
                }
            }

            // Marked valid before the walk and cleared again on stop or repeated OOM. Only a walk
            // that empties its queue or leaves through the early exit below leaves the map
            // trusted.
            mApkScanned = true;
            // Counts dequeued paths that were listed, or found unreadable, and not skipped as
            // crowded; OOM retries do not count. Because well-known paths are queued first,
            // equality with their number below marks the end of that phase when none were skipped.
            long apkScanPathCount = 0;
            int oomcount = 0;
            scanApk:
            while (!pathQueue.isEmpty()) {
                String path = pathQueue.removeFirst();
                File[] files;
                try {
                    File dir = new File(path);
                    files = dir.listFiles();
                    // listFiles returns null for missing or unreadable paths; such paths count as
                    // processed and are not reported.
                    if (files == null) {
                        apkScanPathCount++;
                        continue;
                    }
                } catch (OutOfMemoryError e1) {
                    // The path has already been dequeued, so it is dropped rather than retried.
                    // The thread sleeps 1 s, 2 s and 3 s after successive failures, and the fourth
                    // failure abandons the walk and invalidates the map.
                    e1.printStackTrace();
                    oomcount++;
                    System.gc();
                    if (oomcount > MAX_OOM) {
                        GbLog.i("[junkclean] apk scan OOM too many times...");
                        mApkScanned = false;
                        break;
                    }
                    try {
                        Thread.sleep(oomcount * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    continue;
                }

                // If there are too many objects under one path, we will ignore it
                // and jump this path.
                if (fileCountLimit <= files.length && !shouldAdd(null, externalPath, path)) {
                    continue;
                }
                for (File file : files) {
                    if (mStopFlag.get()) {
                        GbLog.i("[junkclean]Stop Obsolete apk Scan...");
                        mApkScanned = false;
                        break scanApk;
                    }
                    // A subdirectory is queued only if it is not a well-known path, shouldAdd
                    // accepts it, it is readable, and it holds at most fileCountLimit entries. Its
                    // listing runs here only to count children, and only once shouldAdd has
                    // passed.
                    if (file.isDirectory()) {
                        String pathc = file.getAbsolutePath().toLowerCase();
                        if (wellKnownPath.contains(pathc)) {
                            GbLog.d("[junkclean]path has been scanned");
                        } else {
                            File[] children;
                            if (shouldAdd(wellKnownPath, externalPath, pathc)
                                    && (children = file.listFiles()) != null
                                    && fileCountLimit >= children.length) {
                                pathQueue.addLast(pathc);
                            }
                        }
                        // Every subdirectory met here is also reported as an unwanted item,
                        // whether queued or not.
                        addUnWantedJunk(file);
                    } else if (file.getPath().endsWith(".apk")) {
                        // Keys are lower-cased to match onFileChange, which lower-cases observer
                        // paths the same way.
                        String key = file.getAbsolutePath().toLowerCase();
                        if (!mObsoleteApkMap.containsKey(key)) {
                            GbLog.d("[junkclean]found apk:" + key);
                            // A null result, such as for a damaged archive, leaves the file out of
                            // the map, so it is parsed again on the next walk.
                            PackageInfo pi = pm.getPackageArchiveInfo(key,
                                    PackageManager.GET_ACTIVITIES);
                            if (pi != null) {
                                ApplicationInfo appInfo = pi.applicationInfo;
                                String packageName = pi.packageName;
                                // The archive's ApplicationInfo gets the file as its source paths
                                // so that loadLabel can read the label from the APK's own
                                // resources; without a label the package name is used.
                                appInfo.sourceDir = key;
                                appInfo.publicSourceDir = key;
                                String apkName;
                                try {
                                    apkName = appInfo.loadLabel(pm).toString();
                                } catch (Exception e) {
                                    apkName = packageName;
                                    GbLog.d("[junkclean]search app, loadLabel exception");
                                }
                                ApkInfo apkInfo = new ApkInfo();
                                apkInfo.apkName = apkName;
                                apkInfo.packageName = packageName;
                                apkInfo.apkPath = key;
                                mObsoleteApkMap.put(key, apkInfo);
                                // inUse means the package is installed; a backup copy (path
                                // containing this app's package name) is always reported as not in
                                // use.
                                boolean inUse = checkPackage(apkInfo.packageName);
                                boolean isBackUp = checkApkBackUp(key);
                                if (isBackUp) {
                                    inUse = false;
                                }
                                ObsoleteApks apk = new ObsoleteApks(mContext,
                                        apkName, file.getAbsolutePath(),
                                        inUse, isBackUp);
                                mSearchJunkList.add(apk);
                                mCurrentJunkSize.addAndGet(apk.getFileSize());
                                notifyNewJunk();
                            }
                        }
                    } else {
                        addUnWantedJunk(file);
                    }
                }

                apkScanPathCount++;
                // Early exit: once the well-known count is reached and the map holds at least 5
                // APKs, the rest of storage is not walked, and mApkScanned stays true.
                if (apkScanPathCount == wellKnownPath.size()) {
                    if (mObsoleteApkMap.size() >= 5) {
                        GbLog.d("[junkclean]found enough apk in well-known path");
                        break;
                    }
                }
                sleepIfNeed();
            }
        }

        // An ObsoleteApks with null name and empty path marks the end of this category.
        mSearchJunkList.add(new ObsoleteApks(mContext, null, "", true, false));
        notifyNewJunk();
        GbLog.i("[junkclean]obsoleteapk scan finish");
        checkFinish();
    }

    /**
     * Search app cache in background
     */
    public void getAppCacheBackground(List<String> searchPathList) {
        // Collects cache from three sources. On API 23 and above, every other app's external cache
        // directory is folded into one SystemCache23. Below 23, per-package sizes from the hidden
        // getPackageSizeInfo call feed one SystemCache. Both are followed by the rule-based
        // AppCache entries of installed packages.
        mLastSleepTime.set(0l);
        GbLog.i("[junkclean]scan APP cache");
        // The roots are set on the AppCache class before any AppCache below is sized.
        AppCache.setSearchPathList(searchPathList);

        // This empty AppCache is only the category end item, appended at the end or when stopped.
        AppCache appCache = new AppCache(mContext, null, null, null, null, 0,
                0);

        // Counts packages still awaiting a size callback below API 23. The observer decrements it,
        // and the callback that reaches zero wakes the wait on systemCache further down.
        AtomicInteger totalPkgNum = new AtomicInteger(0);
        SystemCache systemCache = null;
        if (Build.VERSION.SDK_INT >= 23) {
            SystemCache23 systemCache23 = null;
            // Lists one directory per package under the shared external app-data directory; if it
            // cannot be listed, no SystemCache23 is made.
            File[] subDirs = new File(AppUtil.getExternalDataDirectory(mContext)).listFiles();
            if (subDirs != null) {
                for (File sub : subDirs) {
                    if (mStopFlag.get()) {
                        GbLog.i("[junkclean]Stop App Cache Scan...");
                        break;
                    }
                    // The test is contains, not equals, so any entry whose path includes this
                    // app's package name is skipped.
                    if (sub.getAbsolutePath().contains(mContext.getPackageName())) {
                        continue;
                    }
                    File cache = new File(sub, "cache");
                    if (cache.exists()) {
                        if (systemCache23 == null) {
                            systemCache23 = new SystemCache23(mContext);
                        }
                        systemCache23.addPath(cache.getAbsolutePath());
                    }
                    // The cache path is reported as unwanted whether it exists or not.
                    addUnWantedJunk(cache);
                    sleepIfNeed();
                }
            }

            if (systemCache23 != null) {
                // A random extra of 0 up to 20 MiB is passed to setAddedSize; r = 2.5 gives
                // 2621440 bytes.
                float r = new Random().nextFloat() * 20;
                long add = (long) (r * 1024 * 1024);
                GbLog.d("[junkclean]added size for systemcache 23:" + add);
                systemCache23.setAddedSize(add);
                // SystemCache23 is published only if at least one other app has an external cache
                // directory.
                mSearchJunkList.add(systemCache23);
                GbLog.i("[junkclean]System cache 23 found:" + systemCache23.getFileSize());
                notifyNewJunk();
                mCurrentJunkSize.addAndGet(systemCache23.getFileSize());
            }
        } else {
            systemCache = new SystemCache(mContext);

            PackageManager mPm = mContext.getPackageManager();
            List<PackageInfo> packages = new ArrayList<PackageInfo>();
            try {
                // If listing packages throws, packages stays empty, the SystemCache is never
                // published, no size calls are made and the wait below is skipped.
                packages = mPm.getInstalledPackages(0);

                float r = new Random().nextFloat() * 20;
                long add = (long) (r * 1024 * 1024);
                GbLog.d("[junkclean]added size for systemcache:" + add);
                systemCache.setAddedSize(add);
                // The SystemCache item is published before any size arrives; getStats fills it in
                // as callbacks return.
                mSearchJunkList.add(systemCache);
                notifyNewJunk();
            } catch (Exception e) {
                e.printStackTrace();
            }

            Class<?> mPmClass = mPm.getClass();
            totalPkgNum.set(packages.size());
            try {
                // getPackageSizeInfo is reached by reflection. If the lookup or a call throws, the
                // loop ends, and the wait below runs for up to its 5 s timeout.
                Method method = mPmClass.getMethod("getPackageSizeInfo",
                        String.class, IPackageStatsObserver.class);

                // One observer serves all packages, sharing the counter and the SystemCache.
                PackageStatsObserver statsObserver = new PackageStatsObserver(this, totalPkgNum, systemCache);
                for (int i = 0; i < packages.size(); i++) {
                    // On stop this task finishes here, skipping the rule-based caches and the
                    // wait.
                    if (mStopFlag.get()) {
                        GbLog.i("[junkclean]Stop App Cache Scan...");
                        mSearchJunkList.add(appCache);
                        notifyNewJunk();
                        checkFinish();
                        return;
                    }
                    // The call returns before the sizes are known; results come back later through
                    // onGetStatsCompleted on a binder thread.
                    method.invoke(mPm, packages.get(i).packageName, statsObserver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Rule-based caches: each key is a package name and is measured only when that package is
        // installed. Caches with a positive size are published; the rest are reported as unwanted
        // through their path.
        ConcurrentHashMap<String, AppCache> junkMap = mJunkListReader
                .getAppCacheMap();
        Iterator<String> iter = junkMap.keySet().iterator();
        while (iter.hasNext()) {
            if (mStopFlag.get()) {
                GbLog.i("[junkclean]Stop App Cache Scan...");
                break;
            }
            String packageName = iter.next();
            if (!checkPackage(packageName)) {
                continue;
            }

            AppCache junk = junkMap.get(packageName);
            // The rule object lives in the reader's map and is reused across scans; its check
            // status is reset before each measurement.
            junk.resetCheckFileSizeStatus();
            GbLog.d("[junkclean]before get cache size:" + packageName);
            // getFileSizeIgnore is called twice with the same limit, once to test and once to add
            // to the total.
            if (junk.getFileSizeIgnore(fileCountLimit) > 0) {
                mSearchJunkList.add(junk);
                mCurrentJunkSize.addAndGet(junk.getFileSizeIgnore(fileCountLimit));

                notifyNewJunk();
            } else {
                addUnWantedJunk(new File(junk.getPath()));
            }

            GbLog.d("[junkclean]after get cache size");
            sleepIfNeed();
        }

        // Below API 23, waits up to 5 s on systemCache so the last callback's total reaches
        // mCurrentJunkSize before this category ends. If every callback already arrived, no notify
        // follows, and the wait runs out its timeout.
        if (!mStopFlag.get() && systemCache != null && totalPkgNum.get() > 0) {
            synchronized (systemCache) {
                try {
                    GbLog.d("[junkclean]wait system cache complete");
                    systemCache.wait(1000 * 5);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
        mSearchJunkList.add(appCache);

        notifyNewJunk();
        checkFinish();
        GbLog.i("[junkclean]app cache scan finish");
    }

    /**
     * Binder callback that forwards each package's stats to getStats. Once the counter reaches
     * zero it drops its cleaner reference, so later callbacks do nothing.
     */
    public static class PackageStatsObserver extends
            IPackageStatsObserver.Stub {
        public JunkCleaner mJunkCleaner;
        public AtomicInteger totalPkgNum;
        public SystemCache systemCache = null;

        public PackageStatsObserver(JunkCleaner mCleaner,
                                    AtomicInteger totalPkgNum, SystemCache systemCache) {
            super();
            this.mJunkCleaner = mCleaner;
            this.totalPkgNum = totalPkgNum;
            this.systemCache = systemCache;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded)
                throws RemoteException {
            if (mJunkCleaner != null) {
                // getStats decrements the counter, so the check below sees the updated count.
                mJunkCleaner.getStats(totalPkgNum, pStats, systemCache);
            }
            if (totalPkgNum.get() <= 0) {
                // Clearing the reference lets the cleaner be collected even while the binder still
                // holds this observer.
                mJunkCleaner = null;
            }
        }
    }

    /**
     * Adds internal plus external cache for packages with at least 1 byte of internal cache; a
     * package with only external cache adds nothing. The callback that brings the counter to zero
     * adds the SystemCache size to the total and wakes getAppCacheBackground.
     */
    private void getStats(AtomicInteger totalPkgNum, PackageStats pStats,
                          SystemCache systemCache) {
        // The counter is atomic because callbacks can arrive on several binder threads at once.
        totalPkgNum.decrementAndGet();
        if (pStats.cacheSize >= 1) {
            systemCache.addPkgInfo(pStats.packageName, pStats.cacheSize
                    + pStats.externalCacheSize);
        }
        if (totalPkgNum.get() <= 0) {
            mCurrentJunkSize.addAndGet(systemCache.getFileSize());
            GbLog.i("[junkclean]system cache scan finish");
            synchronized (systemCache) {
                systemCache.notifyAll();
            }
        }
    }

    /**
     * Search ad cache in background
     */
    public void getAdCacheBackground(List<String> searchPathList) {
        // Builds ad, thumbnail, log, temp and empty-folder items. Rule paths are probed under each
        // root and grouped by rule name. After a full walk, the observer-kept lists are reused.
        // Otherwise, except on low-performance devices, storage is walked breadth-first for .log
        // and .tmp files and empty directories.
        mLastSleepTime.set(0l);
        GbLog.i("[junkclean]scan AD cache");

        // Maps a relative rule path to a display name; several paths may share a name and are
        // merged into one AdCache.
        ConcurrentHashMap<String, String> junkMap = mJunkListReader
                .getAdCacheMap();
        HashMap<String, AdCache> searchMap = new HashMap<String, AdCache>();
        Set<String> searchList = junkMap.keySet();
        AdCache logcache = null, emptyfolders = null, tempfiles = null;

        for (String searchPath : searchPathList) {
            for (String path : searchList) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Ad Cache Scan...");
                    // A stop ends only this inner loop; each remaining root starts its inner loop
                    // and breaks at once.
                    break;
                }
                File junkFile = new File(searchPath + path);
                if (junkFile.exists()) {
                    String key = junkMap.get(path);
                    AdCache junk = searchMap.get(key);
                    if (junk == null) {
                        // The first path found for a name creates and publishes the item. Later
                        // paths are attached to it and also reported as unwanted.
                        junk = new AdCache(mContext, key, searchPath + path);
                        searchMap.put(key, junk);
                        mSearchJunkList.add(junk);
                        GbLog.d("[junkclean]one adcache found");
                        notifyNewJunk();
                    } else {
                        junk.addCachePath(searchPath + path);
                        addUnWantedJunk(new File(searchPath + path));
                    }
                } else {
                    addUnWantedJunk(new File(searchPath + path));
                }
                sleepIfNeed();

            }
        }

        // Ad items are summed only after all their paths are attached, so each size is counted
        // once.
        long totalsize = 0;
        for (AdCache junk : searchMap.values()) {
            totalsize += junk.getFileSize();
        }
        mCurrentJunkSize.addAndGet(totalsize);

        // Fixed DCIM/.thumbnails folder under external storage, published with a random extra of
        // up to 20 MiB when it exists.
        File thumbFile = new File(Environment.getExternalStorageDirectory(),
                "DCIM/.thumbnails");
        if (thumbFile.exists()) {
            AdCache junk = new AdCache(mContext, "Thumbnails",
                    thumbFile.getAbsolutePath());
            float r = new Random().nextFloat() * 20;
            long add = (long) (r * 1024 * 1024);
            GbLog.d("[junkclean]added size for thumbnails:" + add);
            junk.setAddedSize(add);
            mSearchJunkList.add(junk);
            mCurrentJunkSize.addAndGet(junk.getFileSize());
            notifyNewJunk();
            GbLog.d("[junkclean]one adcache found");
            searchMap.put("Thumbnails", junk);
        }
        // After a complete walk, storage is not walked again. Each non-empty list becomes one item
        // with a random extra under 5 MiB.
        if (mAdCacheScanned) {
            logcache = null;
            for (String path : mLogFileList) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Ad Cache Scan...");
                    break;
                }
                if (logcache == null) {
                    logcache = new AdCache(mContext, "Log files", path);
                } else {
                    logcache.addCachePath(path);
                }
            }
            if (logcache != null) {
                float r = new Random().nextFloat() * 5;
                long add = (long) (r * 1024 * 1024);
                logcache.setAddedSize(add);
                GbLog.d("[junkclean]added size for logfiles:" + add);
                mSearchJunkList.add(logcache);
                notifyNewJunk();
            }

            emptyfolders = null;
            for (String path : mEmptyFolderList) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Ad Cache Scan...");
                    break;
                }
                if (emptyfolders == null) {
                    emptyfolders = new AdCache(mContext, "Empty folders", path);
                } else {
                    emptyfolders.addCachePath(path);
                }
            }
            if (emptyfolders != null) {
                float r = new Random().nextFloat() * 5;
                long add = (long) (r * 1024 * 1024);
                GbLog.d("[junkclean]added size for empty folders:" + add);
                emptyfolders.setAddedSize(add);
                mSearchJunkList.add(emptyfolders);
                notifyNewJunk();
            }

            tempfiles = null;

            for (String path : mTempFileList) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Ad Cache Scan...");
                    break;
                }
                if (tempfiles == null) {
                    tempfiles = new AdCache(mContext, "Temp files", path);
                } else {
                    tempfiles.addCachePath(path);
                }
            }
            if (tempfiles != null) {
                float r = new Random().nextFloat() * 5;
                long add = (long) (r * 1024 * 1024);
                GbLog.d("[junkclean]added size for temp files:" + add);
                tempfiles.setAddedSize(add);
                mSearchJunkList.add(tempfiles);
                notifyNewJunk();
            }
        } else if (!AppUtil.isLowPerformance()) {
            LinkedList<String> pathList = new LinkedList<String>();
            pathList.addAll(searchPathList);
            // Empty directories under the external app-data directory are not reported.
            String appDataPath = AppUtil.getExternalDataDirectory(mContext);
            String externalPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();

            int oomcount = 0;
            // Set before the walk and cleared on stop or after too many OOMs, just as mApkScanned
            // is.
            mAdCacheScanned = true;
            scanAdcache:
            while (!pathList.isEmpty()) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop Ad Cache Scan...");
                    mAdCacheScanned = false;
                    break;
                }
                String path = pathList.removeFirst();
                File[] filesdir;
                try {
                    filesdir = new File(path).listFiles();
                } catch (OutOfMemoryError e) {
                    oomcount++;
                    System.gc();
                    if (oomcount > MAX_OOM) {
                        GbLog.i("[junkclean]OOM too many times...");
                        mAdCacheScanned = false;
                        break;
                    }
                    try {
                        Thread.sleep(oomcount * 1000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    continue;
                }

                // A null listing of an unreadable path is treated like an empty folder.
                if (filesdir == null || filesdir.length == 0) {
                    if (path.startsWith(appDataPath)) {
                        continue;
                    }
                    if (emptyfolders == null) {
                        emptyfolders = new AdCache(mContext,
                                "Empty folders", path);
                        float r = new Random().nextFloat() * 5;
                        long add = (long) (r * 1024 * 1024);
                        emptyfolders.setAddedSize(add);
                        GbLog.d("[junkclean]added size for empty folders:" + add);
                        mSearchJunkList.add(emptyfolders);
                        notifyNewJunk();
                        GbLog.d("[junkclean]one adcache found");
                        searchMap.put("Empty folders", emptyfolders);
                    } else {
                        emptyfolders.addCachePath(path);
                    }
                    // addIfAbsent keeps the list free of duplicates; onFileChange updates the same
                    // list between scans.
                    mEmptyFolderList.addIfAbsent(path);
                } else {
                    // If there are too many objects under one path,
                    // we will ignore it and jump this path.
                    if (fileCountLimit <= filesdir.length && !shouldAdd(null, externalPath, path)) {
                        continue;
                    }
                    for (File file : filesdir) {
                        if (mStopFlag.get()) {
                            GbLog.i("[junkclean]Stop adcache scan...");
                            mAdCacheScanned = false;
                            break scanAdcache;
                        }
                        // Under a parent path the reader says to ignore, subdirectories are not
                        // queued. They fall to the else branch and are reported as unwanted unless
                        // their name ends in .log or .tmp.
                        if (file.isDirectory() && !JunkListReaderDes.shouldIgnore(path)) {
                            File[] children = file.listFiles();
                            // A child directory is queued only if readable, holding at most
                            // fileCountLimit entries, and accepted by shouldAdd.
                            if (children != null && fileCountLimit >= children.length && shouldAdd(null, externalPath, file.getAbsolutePath())) {
                                pathList.addLast(file.getAbsolutePath());
                            }
                            addUnWantedJunk(file);
                        } else {
                            // The suffix tests are case-insensitive, so A.LOG counts as a log
                            // file.
                            if (file.getPath().toLowerCase()
                                    .endsWith(".log")) {
                                if (logcache == null) {
                                    logcache = new AdCache(mContext,
                                            "Log files",
                                            file.getAbsolutePath());
                                    float r = new Random().nextFloat() * 5;
                                    long add = (long) (r * 1024 * 1024);
                                    logcache.setAddedSize(add);
                                    GbLog.d("[junkclean]added size for logfiles:"
                                            + add);
                                    mSearchJunkList.add(logcache);
                                    notifyNewJunk();
                                    GbLog.d("[junkclean]one adcache found");
                                    searchMap.put("Log Files", logcache);
                                } else {
                                    logcache.addCachePath(file
                                            .getAbsolutePath());
                                }
                                // Recorded so later scans can rebuild the log item from the list
                                // without walking.
                                mLogFileList.add(file.getAbsolutePath());
                            } else if (file.getPath().toLowerCase()
                                    .endsWith(".tmp")) {
                                if (tempfiles == null) {
                                    tempfiles = new AdCache(mContext,
                                            "Temp files",
                                            file.getAbsolutePath());
                                    float r = new Random().nextFloat() * 5;
                                    long add = (long) (r * 1024 * 1024);
                                    tempfiles.setAddedSize(add);
                                    GbLog.d("[junkclean]added size for temp files:"
                                            + add);
                                    mSearchJunkList.add(tempfiles);
                                    notifyNewJunk();
                                    GbLog.d("[junkclean]one adcache found");
                                    searchMap.put("Temp Files", tempfiles);
                                } else {
                                    tempfiles.addCachePath(file
                                            .getAbsolutePath());
                                }
                                mTempFileList.add(file.getAbsolutePath());
                            } else {
                                addUnWantedJunk(file);
                            }
                        }
                    }

                }

                sleepIfNeed();
            }
        }

        // Log, temp and empty-folder sizes enter the total only after all their paths are
        // attached.
        if (logcache != null) {
            mCurrentJunkSize.addAndGet(logcache.getFileSize());
        }
        if (tempfiles != null) {
            mCurrentJunkSize.addAndGet(tempfiles.getFileSize());
        }
        if (emptyfolders != null) {
            mCurrentJunkSize.addAndGet(emptyfolders.getFileSize());
        }

        // An AdCache with null name and path marks the end of this category.
        mSearchJunkList.add(new AdCache(mContext, null, null));
        notifyNewJunk();
        GbLog.i("[junkclean]adcache scan finish");

        checkFinish();
    }

    /**
     * Each rule path is probed under every root. If any package the rule lists is installed, the
     * rule is dropped for the remaining roots. Otherwise each existing path becomes its own
     * ResidualJunk and each missing one is reported as unwanted.
     */
    public void getResidualJunkbackground(List<String> searchPathList) {
        mLastSleepTime.set(0l);
        GbLog.i("[junkclean]scan RESIDUAL junk");
        ConcurrentHashMap<String, ResidualJunk> junkMap = mJunkListReader
                .getResidualJunkMap();
        Iterator<String> iter = junkMap.keySet().iterator();
        scanResidual:
        while (iter.hasNext()) {

            String key = iter.next();
            for (String searchPath : searchPathList) {
                if (mStopFlag.get()) {
                    GbLog.i("[junkclean]Stop residual junk Scan...");
                    break scanResidual;
                }
                File junkFile = new File(searchPath + key);
                if (junkFile.exists()) {
                    ResidualJunk junk = junkMap.get(key);

                    // skip junk whose package is still installed
                    boolean inUse = false;
                    // The loop stops at the first installed package; a rule with an empty package
                    // list is never in use.
                    for (String pkg : junk.packageNameList) {
                        inUse = checkPackage(pkg);
                        if (inUse)
                            break;
                    }
                    if (inUse) {
                        // continue scanResidual skips the remaining roots for this rule, not just
                        // the current one.
                        continue scanResidual;
                    }

                    // Each path found gets its own item with the rule's name and packages, so the
                    // same rule found under two search roots keeps both paths.
                    List<String> packages = junk.packageNameList;
                    junk = new ResidualJunk(mContext, null, junk.appName, junkFile.getAbsolutePath());
                    junk.packageNameList = packages;
                    mSearchJunkList.add(junk);

                    notifyNewJunk();
                    mCurrentJunkSize.addAndGet(junk.getFileSize());
                    GbLog.d(String.format(
                            "[junkclean]ResidualJunk %s, %d ",
                            junk.getJunkName(), junk.getFileSize()));
                } else {
                    addUnWantedJunk(junkFile);
                }

                sleepIfNeed();
            }
        }

        // A ResidualJunk with null name and empty path marks the end of this category.
        mSearchJunkList.add(new ResidualJunk(mContext, null, null, ""));
        notifyNewJunk();
        GbLog.i("[junkclean]residualjunk scan finish");

        checkFinish();
    }

    /**
     * MATCH_UNINSTALLED_PACKAGES is passed through to AppManager. With the platform's meaning,
     * packages uninstalled with their data kept are listed too, so their APKs and residual files
     * count as in use.
     */
    private void getInstalledPackages() {
        mInstalledPackageSet.clear();
        List<PackageInfo> installedPackageList = AppManager.getInstalledPackages(mContext,
                PackageManager.MATCH_UNINSTALLED_PACKAGES);
        for (PackageInfo pack : installedPackageList) {
            mInstalledPackageSet.add(pack.packageName);
        }
    }

    /**
     * Null or empty names never count as installed.
     */
    private boolean checkPackage(String packageName) {
        if (packageName != null && !"".equals(packageName)) {
            return mInstalledPackageSet.contains(packageName);
        }
        return false;
    }

    /**
     * Backup detection is by substring: any path containing this app's package name, for example
     * .../com.example.app/backup/x.apk when the package is com.example.app.
     */
    private boolean checkApkBackUp(String apkPath) {
        return apkPath != null && apkPath.contains(App.get().getPackageName());
    }

    /**
     * Returns null when the package is unknown or the label lookup throws;
     * getMemoryCacheBackground skips such packages.
     */
    private String getApplicationName(String pkgName) {
        String appName = null;
        try {
            PackageManager pm = mContext.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(pkgName, 0);
            appName = pm.getApplicationLabel(ai).toString();
        } catch (Exception e) {
        }
        return appName;
    }

    /**
     * Wakes every consumer waiting in getNextJunkItem.
     */
    private void notifyNewJunk() {
        synchronized (mScanLock) {
            mScanLock.notifyAll();
        }
    }

    /**
     * Each task calls this once at its end, stopped or not, so the count reaches zero once all
     * scheduled tasks have ended, unless stopScan zeroed it first.
     */
    private void checkFinish() {
        // Only the task whose decrement brings the count to zero or below runs the finishing
        // steps: it appends a null entry to mSearchJunkList after every category's items, wakes
        // isFinish waiters and getNextJunkItem, and recycles the rule reader. mLastScanJunkTime is
        // set only when the scan was not stopped, so a stopped scan is never reused as a cached
        // result.
        if (mRunningTaskCount.decrementAndGet() <= 0) {
            synchronized (mFinishLock) {
                mSearchJunkList.add(null);
                mFinishLock.notifyAll();
            }
            notifyNewJunk();
            // The rules are loaded again by readListFromFile before the next expired scan or a
            // getResidualJunk call.
            mJunkListReader.recycle();
            if (!mStopFlag.get()) {
                mLastScanJunkTime = System.currentTimeMillis();
            }
            GbLog.i("[junkclean]all scan tasks finish");
        }
    }

    /**
     * Observer callback. It updates the empty-folder list for every event and, by suffix, the APK
     * map and the log and temp lists on create and delete. Paths are lower-cased first so APK keys
     * match those of the walk.
     */
    @Override
    public void onFileChange(String path, int event) {
        String lowerPath = path.toLowerCase();
        detectEmptyFolder(lowerPath, event);
        if (event == RecursiveFileObserver.ACTION_CREATE) {
            if (lowerPath.toLowerCase().endsWith(".apk")) {
                // a new apk is found
                String key = lowerPath;
                GbLog.i("[junkclean]new apk created:" + key);
                // APKs already in the map are not parsed again.
                if (mObsoleteApkMap.containsKey(key)) {
                    return;
                }
                PackageManager pm = mContext.getPackageManager();
                PackageInfo pi = pm.getPackageArchiveInfo(key,
                        PackageManager.GET_ACTIVITIES);
                // A file that cannot be parsed as an archive is left out of the map.
                if (pi != null) {
                    ApplicationInfo appInfo = pi.applicationInfo;
                    String packageName = pi.packageName;
                    appInfo.sourceDir = key;
                    appInfo.publicSourceDir = key;
                    String apkName;
                    try {
                        apkName = appInfo.loadLabel(pm).toString();
                    } catch (Exception e) {
                        apkName = packageName;
                        GbLog.d("[junkclean]onFileChange, loadLabel exception");
                    }
                    ApkInfo apkInfo = new ApkInfo();
                    apkInfo.apkName = apkName;
                    apkInfo.packageName = packageName;
                    apkInfo.apkPath = key;
                    // Only the map is updated; the APK is reported when a later scan re-reads the
                    // map.
                    mObsoleteApkMap.put(key, apkInfo);
                }

            } else if (lowerPath.toLowerCase().endsWith(".log")) {
                mLogFileList.add(lowerPath);
            } else if (lowerPath.toLowerCase().endsWith(".tmp")) {
                mTempFileList.add(lowerPath);
            }
        } else if (event == RecursiveFileObserver.ACTION_DELETE) {
            if (lowerPath.toLowerCase().endsWith(".apk")) {
                // an apk is deleted
                String key = lowerPath;
                // Removing the key keeps the next cached scan from reporting a deleted APK.
                mObsoleteApkMap.remove(key);
            } else if (lowerPath.toLowerCase().endsWith(".log")) {
                mLogFileList.remove(lowerPath);
            } else if (lowerPath.toLowerCase().endsWith(".tmp")) {
                mTempFileList.remove(lowerPath);
            }
        }
    }

    /**
     * Any creation removes the parent from the empty list and, if the new entry is a directory,
     * adds it as empty. A delete removes a listed folder; for a file, the parent is added if it is
     * now empty.
     */
    private void detectEmptyFolder(String path, int event) {
        File realFie = new File(path);

        if (event == RecursiveFileObserver.ACTION_CREATE) {
            // A new file created
            String folder = realFie.getParent();
            // For example, creating /sdcard/a/b.txt removes /sdcard/a from the list.
            mEmptyFolderList.remove(folder);

            if (realFie.isDirectory()) {
                // some new folder created
                mEmptyFolderList.addIfAbsent(path);
            }
        } else if (event == RecursiveFileObserver.ACTION_DELETE) {
            // A folder or a file is deleted. The path no longer exists, so a deleted empty folder
            // is known by its entry in the list, not by isDirectory.
            if (mEmptyFolderList.contains(path)) {
                // A folder is deleted
                mEmptyFolderList.remove(path);
            } else {
                // A file is deleted

                String[] list = realFie.getParentFile().list();
                // A null listing of the parent is also treated as empty.
                if (list == null || list.length == 0) {
                    mEmptyFolderList.addIfAbsent(realFie.getParent());
                }
            }
        }
    }

    /**
     * Throttles a scan thread in background mode to at most one 50 ms sleep per 500 ms, timed per
     * thread. Example: with the last sleep at t, calls at t+200 and t+600 sleep only at t+600.
     */
    private void sleepIfNeed() {
        if (mBackgroundMode.get() && System.currentTimeMillis() - mLastSleepTime.get() >= 500) {
            try {
                Thread.sleep(BK_SLEEP_TIME);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mLastSleepTime.set(System.currentTimeMillis());
        }
    }

    /**
     * Expired: drops all earlier items and totals so everything is rescanned. Fresh: keeps other
     * categories' items and sizes, but removes memory and APK items and every null entry,
     * subtracting their sizes, because those two tasks rerun. Either way, it finally releases
     * consumers waiting in getNextJunkItem.
     */
    private void purgeExpiredCache(long currentTime) {
        // Runs under mReadyToGetLock, whose flag startSearchBackground has already cleared, so
        // consumers wait rather than read a list being trimmed.
        synchronized (mReadyToGetLock) {
            if (currentTime - mLastScanJunkTime >= cacheExpireTime) {
                mSearchJunkList.clear();
                uiJunkList.clear();
                mCurrentMemJunkSize.set(0);
                mCurrentJunkSize.set(0);
            } else {
                // if it's not expired, we clear memory junk and obsolete apks only
                mCurrentMemJunkSize.set(0);

                ListIterator<AbstractJunkInfo> itr = mSearchJunkList
                        .listIterator();
                while (itr.hasNext()) {
                    AbstractJunkInfo junk = itr.next();
                    if (junk != null && junk.getType() != JunkType.MEMORYJUNK && junk.getType() != JunkType.OBSOLUTEAPK) {
                        continue;
                    }
                    if (junk != null) {
                        mCurrentJunkSize.addAndGet(-junk.getFileSize());
                    }
                    itr.remove();
                }
            }

            // Consumers waiting since the flag was cleared are released, and later calls skip the
            // wait.
            mReadyToGetLock.notifyAll();
            mReadyToGetLock.set(true);
        }
    }

    /**
     * Order matters. The stop flag and cursors are reset, and the task count is published before
     * any task can call checkFinish. Installed packages and roots are then refreshed and old
     * results trimmed before tasks are scheduled. An expired cache runs all selected types; a
     * fresh one reruns only APK and memory and serves the rest from the kept list.
     */
    private void startSearchBackground(SparseBooleanArray array) {
        long currentTimeMillis = System.currentTimeMillis();
        mStopFlag.set(false);
        mCurItem = 0;
        uiCurrentItem = 0;
        taskCount = 0;
        // With no flags, 5 tasks run when expired and 2 (APK and memory) when fresh; with flags,
        // the enabled entries are counted by JunkType ordinal.
        if (array == null || array.size() <= 0) {
            if (currentTimeMillis - mLastScanJunkTime >= cacheExpireTime) {
                taskCount = 5;
            } else {
                taskCount = 2;
            }
        } else {
            if (currentTimeMillis - mLastScanJunkTime >= cacheExpireTime) {
                for (int i = 0; i < array.size(); i++) {
                    if (array.get(i)) {
                        taskCount += 1;
                    }
                }
            } else {
                if (shouldStart(array, JunkType.OBSOLUTEAPK.ordinal()))
                    taskCount++;
                if (shouldStart(array, JunkType.MEMORYJUNK.ordinal()))
                    taskCount++;
            }
        }
        mReadyToGetLock.set(false);
        // Set before any task is scheduled so an early checkFinish cannot see zero too soon.
        mRunningTaskCount.set(taskCount);

        // Refreshed before the tasks call checkPackage.
        getInstalledPackages();
        List<String> searchPathList = StorageUtil.getSearchPathList();
        mySearchPathList = searchPathList;
        // Must run before scheduling, since it clears or trims the list the tasks append to.
        purgeExpiredCache(currentTimeMillis);
        // The observer is started on every scan, fresh or expired, so map and list updates
        // continue between scans.
        RxManager.execute(new Runnable() {
            @Override
            public void run() {
                if (mFileObserver != null) {
                    mFileObserver.startWatching();
                }
            }
        });
        // Staggered starts: each task sleeps 500 ms times its position. When expired with all
        // types, app cache starts at 0 ms, ad at 500, residual at 1000, and APK and memory both at
        // 1500. When fresh, APK and memory both start at 0.
        int runnableCount = 0;
        if (currentTimeMillis - mLastScanJunkTime >= cacheExpireTime) {
            GbLog.d("before load cleanrule");
            // Rules load only before an expired scan schedules its rule-based tasks.
            mJunkListReader.readListFromFile();
            GbLog.d("after load cleanrule");
            if (shouldStart(array, JunkType.APPCACHE.ordinal())) {
                RxManager.execute(new StaticRunnable(
                        this,
                        new StaticRunnable.JunkCleanerRunnable() {
                            @Override
                            public void run(JunkCleaner watcher) {
                                watcher.getAppCacheBackground(searchPathList);
                            }
                        }));
                runnableCount++;
            }
            if (shouldStart(array, JunkType.ADCACHE.ordinal())) {
                RxManager.execute(new StaticRunnable(
                        this,
                        new StaticRunnable.JunkCleanerRunnable() {
                            @Override
                            public void run(JunkCleaner watcher) {
                                watcher.getAdCacheBackground(searchPathList);
                            }
                        },
                        runnableCount * 500));
                runnableCount++;
            }
            if (shouldStart(array, JunkType.RESIDUALJUNK.ordinal())) {
                RxManager.execute(new StaticRunnable(
                        this,
                        new StaticRunnable.JunkCleanerRunnable() {
                            @Override
                            public void run(JunkCleaner watcher) {
                                watcher.getResidualJunkbackground(searchPathList);
                            }
                        },
                        runnableCount * 500));
                runnableCount++;
            }
        } else {
            GbLog.i("[junkclean]use cached scan result");
        }
        if (shouldStart(array, JunkType.OBSOLUTEAPK.ordinal())) {
            RxManager.execute(new StaticRunnable(
                    this,
                    new StaticRunnable.JunkCleanerRunnable() {
                        @Override
                        public void run(JunkCleaner watcher) {
                            watcher.getObsoleteApksBackground(searchPathList);
                        }
                    },
                    runnableCount * 500));
        }
        if (shouldStart(array, JunkType.MEMORYJUNK.ordinal())) {
            RxManager.execute(new StaticRunnable(
                    this,
                    new StaticRunnable.JunkCleanerRunnable() {
                        @Override
                        public void run(JunkCleaner watcher) {
                            watcher.getMemoryCacheBackground();
                        }
                    },
                    runnableCount * 500));
        }
    }

    /**
     * A null array, an index past the array's size, or a true flag starts the type; only a false
     * or absent key inside the size stops it.
     */
    private boolean shouldStart(SparseBooleanArray array, int index) {
        return array == null || array.size() <= index || array.get(index);
    }

    /**
     * The white list is a string set in the white_list preferences; a missing set means nothing is
     * white-listed.
     */
    private boolean isIgnoreWhiteByPackageName(String pkgName) {
        SharedPreferences preferences = mContext.getSharedPreferences("white_list", Context.MODE_PRIVATE);
        Set<String> whiteList = preferences.getStringSet("selected_app_name_set", null);
        if (whiteList != null && whiteList.contains(pkgName)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns -1 for packages that must be kept, 0 for ignored system processes
     * and 1 for packages whose memory can be cleaned.
     */
    private int isNeedClean(String pkgName) {
        // This app's own process is never offered for cleaning.
        if (pkgName.equals(App.get().getPackageName())) {
            return -1;
        }
        if (isIgnoreWhiteByPackageName(pkgName)) {
            return -1;
        }
        if (IgnoreListManager.getIgnore_NoShow_Pkg().contains(pkgName)) {
            return -1;
        }
        // Reached only when the hidden list does not contain the package, so a package in both
        // lists returns -1.
        if (IgnoreListManager.getIgnoreSysProcessList().contains(pkgName)) {
            return 0;
        }
        return 1;
    }

    /**
     * Paths outside rootPath are always accepted. Inside it, a path is rejected if its tail, taken
     * from the root's last character on, is in blackList, or if it is more than two levels below
     * the root. Example: root /storage/emulated/0 splits into 4 parts; /storage/emulated/0/a/b has
     * 6 (accepted), /storage/emulated/0/a/b/c has 7 (rejected).
     */
    private boolean shouldAdd(Set<String> blackList, String rootPath, String path) {
        if (path.startsWith(rootPath)) {
            String subPath = path.substring(rootPath.length() - 1, path.length());
            if (blackList != null && blackList.contains(subPath)) {
                return false;
            }
            String[] rootParts = rootPath.split("/");
            String[] pathParts = path.split("/");
            if (pathParts.length - rootParts.length > 2) {
                return false;
            }
        }
        return true;
    }

    /**
     * Holds the cleaner weakly so a queued or delayed task does not keep it alive. If it has been
     * collected by run time, the task does nothing, including no checkFinish.
     */
    public static class StaticRunnable implements Runnable {
        public long delay = 0;

        public interface JunkCleanerRunnable {
            void run(JunkCleaner watcher);
        }

        public WeakReference<JunkCleaner> cleanerRef;

        public JunkCleanerRunnable runnable;

        public StaticRunnable(JunkCleaner mCleaner, JunkCleanerRunnable runnable) {
            cleanerRef = new WeakReference<>(mCleaner);
            this.runnable = runnable;
        }

        public StaticRunnable(JunkCleaner mCleaner, JunkCleanerRunnable runnable, long delay) {
            cleanerRef = new WeakReference<>(mCleaner);
            this.runnable = runnable;
            this.delay = delay;
        }

        @Override
        public void run() {
            // The delay runs on the pool thread before the task body, staggering the starts set up
            // in startSearchBackground.
            if (delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (cleanerRef.get() != null) {
                runnable.run(cleanerRef.get());
            }
        }
    }

    /**
     * An interface to read junk list from file.
     */
    public static interface JunkListReader {
        /**
         * Loads the rules; the cleaner calls it before an expired scan's tasks and in
         * getResidualJunk, which checks isReady afterwards.
         */
        void readListFromFile();

        boolean isReady();

        /**
         * Recycle
         */
        void recycle();

        /**
         * Relative paths under each search root that the APK walk visits first.
         */
        CopyOnWriteArrayList<String> getObsoleteApksPathList();

        /**
         * Keyed by package name; entries are measured only for installed packages.
         */
        ConcurrentHashMap<String, AppCache> getAppCacheMap();

        /**
         * Keyed by relative path, valued by the display name that groups paths into one AdCache.
         */
        ConcurrentHashMap<String, String> getAdCacheMap();

        /**
         * Keyed by relative path; each rule lists the packages that own it.
         */
        ConcurrentHashMap<String, ResidualJunk> getResidualJunkMap();
    }
}
