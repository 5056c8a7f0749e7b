/*
 * Tests, under Robolectric, the junk scan run by BrivetixService, the recursive file observer, and
 * the config that sets how long scan results stay cached. setUp points external storage at a temp
 * folder and installs a Chrome package. It then plants files: Chrome's cache, an ".ads" folder, a
 * "kugou" folder whose package is not installed, and one APK. Only after that does it create the
 * service. A scan starts when a (command, listener) Pair is offered to BrivetixService.sScanQueue.
 * A Recorder listener keeps the latest list for each junk type and releases its latch when the
 * search ends. tearDown destroys the service and deletes the temp root.
 */
package com.bravalin.management.nmd.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.FileObserver;
import android.os.Looper;
import android.util.Pair;


import com.bravalin.management.nmd.config.AppConfig;
import com.bravalin.management.nmd.config.jsonbean.AppConfigBean;
import com.bravalin.management.nmd.config.loader.ConfigLoader;
import com.bravalin.management.nmd.database.DaoProxy;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathEntity;
import com.bravalin.management.nmd.junkclean.data.AbstractJunkInfo;
import com.bravalin.management.nmd.junkclean.data.JunkType;
import com.bravalin.management.nmd.junkclean.util.FileDeleteUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    private Context ctx;
    private File root;
    private ServiceController<BrivetixService> service;

    /**
     * Each found-callback calls got(), which stores a copy of the list under its JunkType, so
     * later changes to the passed list don't alter what the test checks. onSearchFinished counts
     * down the latch that tests wait on.
     */
    static class Recorder extends JunkSearchListener {
        final CountDownLatch done = new CountDownLatch(1);
        final Map<JunkType, List<AbstractJunkInfo>> items = new EnumMap<>(JunkType.class);
        /**
         * Written by the callbacks and read by the test after the latch, so it is a concurrent
         * list.
         */
        final List<JunkType> finished = new CopyOnWriteArrayList<>();

        private void got(JunkType t, int progress, List<AbstractJunkInfo> list) {
            items.put(t, new ArrayList<>(list));
            // A type is marked finished only once its progress reaches FINISH. With five types, a
            // complete scan leaves five entries here.
            if (progress >= FINISH) finished.add(t);
        }
        @Override public void onSearchFinished() { done.countDown(); }
        @Override public void onAdCacheFound(int p, List<AbstractJunkInfo> l) { got(JunkType.ADCACHE, p, l); }
        @Override public void onAppCacheFound(int p, List<AbstractJunkInfo> l) { got(JunkType.APPCACHE, p, l); }
        @Override public void onMemoryCacheFound(int p, List<AbstractJunkInfo> l) { got(JunkType.MEMORYJUNK, p, l); }
        @Override public void onObsoleteApksFound(int p, List<AbstractJunkInfo> l) { got(JunkType.OBSOLUTEAPK, p, l); }
        @Override public void onResidualJunkFound(int p, List<AbstractJunkInfo> l) { got(JunkType.RESIDUALJUNK, p, l); }
    }

    /**
     * Creates missing parent folders and writes 2048 zero bytes, so each planted item has a size
     * greater than zero.
     */
    private static File write(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[2048]);
        }
        return f;
    }

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        // the scanner lowercases the paths it walks, so the storage root must be lower case
        root = Files.createTempDirectory("junkroot").toFile();
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        // Chrome is installed, so its Android/data cache is app cache of a live package and is not
        // a leftover. The check at the end of the first test relies on this.
        shadowOf(ctx.getPackageManager()).installPackage(chrome);
        write(new File(root, "Android/data/com.android.chrome/cache/page.bin"));
        write(new File(root, ".ads/banner.dat"));
        // No package for this folder is installed, so it is the residual-junk case.
        write(new File(root, "kugou/song.dat"));
        File apk = new File(root, "download/tool.apk");
        apk.getParentFile().mkdirs();
        // Copies target/resources.ap_ into download/tool.apk, giving the obsolete-APK category
        // exactly one real file to find.
        Files.copy(new File("target/resources.ap_").toPath(), apk.toPath());
        // The service is created after the files exist, so its scanner sees them all.
        service = Robolectric.buildService(BrivetixService.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
        FileDeleteUtil.deleteFolder(root.getPath());
    }

    private Recorder scan() {
        Recorder r = new Recorder();
        BrivetixService.sScanQueue.offer(new Pair<Integer, JunkSearchListener>(BrivetixService.SCAN_START, r));
        return r;
    }

    @Test
    public void scanReportsEachKindAndCleansIt() throws Exception {
        Recorder r = scan();
        // Waits up to 60 seconds for onSearchFinished; a timeout fails the test rather than
        // blocking it.
        assertTrue(r.done.await(60, TimeUnit.SECONDS));
        assertEquals(5, r.finished.size());
        String ad = new File(root, ".ads").getAbsolutePath();
        String residual = new File(root, "kugou").getAbsolutePath();
        // find throws an AssertionError naming the path and the whole list when the item is
        // missing.
        AbstractJunkInfo adItem = find(r.items.get(JunkType.ADCACHE), ad);
        AbstractJunkInfo residualItem = find(r.items.get(JunkType.RESIDUALJUNK), residual);
        assertEquals("KuGou", residualItem.getJunkName());
        assertEquals(1, r.items.get(JunkType.OBSOLUTEAPK).size());
        assertTrue(r.items.get(JunkType.OBSOLUTEAPK).get(0).getPath().endsWith("download/tool.apk"));
        AbstractJunkInfo cache = null;
        // The Chrome cache entry is picked by its junk name, not by path.
        for (AbstractJunkInfo i : r.items.get(JunkType.APPCACHE)) {
            if ("Chrome".equals(i.getJunkName())) cache = i;
        }

        // the per-package lookup finds the leftovers of the uninstalled package only
        List<AbstractJunkInfo> left = BrivetixService.mScanner.getResidualJunk("com.kugou.android");
        assertEquals(residual, left.get(0).getPath());
        assertTrue(BrivetixService.mScanner.getResidualJunk("com.android.chrome").isEmpty());

        // Each clean() removes its item from disk, which the four assertFalse checks confirm. The
        // residual and app-cache cleans must also add DeleteJunkPath rows, checked below.
        adItem.clean();
        residualItem.clean();
        cache.clean();
        r.items.get(JunkType.OBSOLUTEAPK).get(0).clean();
        assertFalse(new File(ad).exists());
        assertFalse(new File(residual).exists());
        assertFalse(new File(root, "Android/data/com.android.chrome/cache").exists());
        assertFalse(new File(root, "download/tool.apk").exists());
        List<String> rows = new ArrayList<>();
        for (DeleteJunkPathEntity e : DaoProxy.getInstance().getDeleteJunkPathDao().loadAll()) {
            // Each row is flattened to "package:path", so one contains() call checks both columns
            // together.
            rows.add(e.getPkgName() + ":" + e.getJunkPath());
        }
        // The joined rows are the failure message, so a failure shows every stored row.
        assertTrue(rows.toString(), rows.contains("com.kugou.android:" + residual));
        assertTrue(rows.toString(), rows.contains("com.android.chrome:"
                + new File(root, "Android/data/com.android.chrome/cache").getAbsolutePath()));
    }

    private static AbstractJunkInfo find(List<AbstractJunkInfo> list, String path) {
        for (AbstractJunkInfo i : list) {
            if (path.equals(i.getPath())) return i;
        }
        throw new AssertionError(path + " not in " + list);
    }

    @Test
    public void stoppedScanRunsAgain() throws Exception {
        // An expiry of 0 makes any cached result stale at once, so each scan below rereads instead
        // of reusing earlier lists.
        BrivetixService.mScanner.cacheExpireTime = 0;
        Recorder first = scan();
        // SCAN_STOP goes in between the two starts, with no listener; the first Recorder's latch
        // stays at 1, showing the stopped scan never reported finished.
        BrivetixService.sScanQueue.offer(new Pair<Integer, JunkSearchListener>(BrivetixService.SCAN_STOP, null));
        Recorder second = scan();
        assertTrue(second.done.await(60, TimeUnit.SECONDS));
        assertEquals(1, first.done.getCount());
        find(second.items.get(JunkType.ADCACHE), new File(root, ".ads").getAbsolutePath());
        find(second.items.get(JunkType.RESIDUALJUNK), new File(root, "kugou").getAbsolutePath());
        // after the cache expired, a new scan reads its fresh lists from the start
        Recorder third = scan();
        assertTrue(third.done.await(60, TimeUnit.SECONDS));
        find(third.items.get(JunkType.ADCACHE), new File(root, ".ads").getAbsolutePath());
    }

    @Test
    public void deletedLogFileLeavesTheList() {
        JunkCleaner cleaner = BrivetixService.mScanner;
        // Lowercased to match the form the scanner keeps paths in, so contains() finds the same
        // string.
        String log = new File(root, "a/run.log").getAbsolutePath().toLowerCase();
        // A created file ending in .log is added to mLogFileList; the delete event on the same
        // path removes it again.
        cleaner.onFileChange(log, RecursiveFileObserver.ACTION_CREATE);
        assertTrue(cleaner.mLogFileList.contains(log));
        cleaner.onFileChange(log, RecursiveFileObserver.ACTION_DELETE);
        assertTrue(cleaner.mLogFileList.isEmpty());
    }

    private static void awaitEvent(List<String> events, String event) throws InterruptedException {
        // Polls for up to 200 × 50 ms = 10 seconds, then asserts with the events seen so far as
        // the message.
        for (int i = 0; i < 200 && !events.contains(event); i++) Thread.sleep(50);
        assertTrue(events.toString(), events.contains(event));
    }

    @Test
    public void observerReportsCreateAndDelete() throws Exception {
        File dir = new File(root, "watch/sub");
        dir.mkdirs();
        final List<String> events = new CopyOnWriteArrayList<>();
        // "sub" exists before the observer is built, so the write into it tests watching of a
        // nested folder that already exists.
        RecursiveFileObserver observer = new RecursiveFileObserver(new File(root, "watch").getAbsolutePath());
        observer.setOnChangeListener(new RecursiveFileObserver.OnChangeListener() {
            @Override
            public void onFileChange(String path, int action) {
                // Events are recorded as "action:name"; the assertions expect 1 for create and 2
                // for delete.
                events.add(action + ":" + new File(path).getName());
            }
        });
        observer.startWatching();
        File f = write(new File(dir, "x.txt"));
        awaitEvent(events, "1:x.txt");
        f.delete();
        awaitEvent(events, "2:x.txt");
        // a device flags events on folders with the directory bit (IN_ISDIR)
        observer.onEvent(FileObserver.DELETE | 0x40000000, new File(root, "watch/gone").getPath());
        awaitEvent(events, "2:gone");
        // a folder made after watching began is watched too
        File later = new File(root, "watch/later");
        // Takes the observer count before the new folder exists, so the loop below can see when a
        // child observer is added.
        int watched = observer.observers.size();
        assertTrue(later.mkdir());
        awaitEvent(events, "1:later");
        // its observer starts just after the listener hears of it
        for (int i = 0; i < 200 && observer.observers.size() == watched; i++) Thread.sleep(50);
        write(new File(later, "y.txt"));
        awaitEvent(events, "1:y.txt");
        observer.stopWatching();
    }

    /**
     * Set by onConfig, which the EventBus calls when a config event arrives.
     */
    private boolean loaded;

    @Subscribe
    public void onConfig(AppConfig.ConfigEvent event) {
        loaded = event.event == AppConfig.ConfigEvent.CONFIG_EVENT_LOADED;
    }

    @Test
    public void configLoadedAtStartGivesTheScannerItsIntervalOrTheDefault() throws Exception {
        // Clears the static loader so the application's onCreate loads the config again.
        AppConfig.sLoader = null;
        EventBus.getDefault().register(this);
        RuntimeEnvironment.getApplication().onCreate();
        // Each pass sleeps and also idles the main looper, so work posted to the main thread can
        // run while the test waits for the event.
        for (int i = 0; i < 100 && !loaded; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        EventBus.getDefault().unregister(this);
        assertTrue(loaded);
        // A JunkCleaner built after loading gets its expiry, 300000, from the loaded config.
        assertEquals(300000, new JunkCleaner(ctx).cacheExpireTime);
        // A loader pointed at a file name that does not exist keeps the bean's defaults; the scan
        // interval is then 600000.
        ConfigLoader<AppConfigBean> missing = new ConfigLoader<>(new AppConfigBean(), "missing.json");
        missing.loadConfig();
        assertEquals(600000, missing.getConfig().getInterval().getJunkClean().getJunkScanInterval());
    }
}
