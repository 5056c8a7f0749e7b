/*
 * Tests, under Robolectric, the WeChat-clean and phone-boost flows from scan to result page.
 * PssActivityManager reports each process's dalvik PSS equal to its pid and records kill requests.
 * RepeatingValueAnimator passes repeat counts to the real animator. setUp pauses the Choreographer
 * and sets 4 GiB total and 1 GiB available memory. Tests move time with idle and idleUntil,
 * replace RxJava's io scheduler with a TestScheduler they trigger by hand, and run Lottie tasks
 * inline. tearDown restores both, and ResultPagesTest helpers read the result intents.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;

import com.airbnb.lottie.LottieTask;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.modules.powerBoost.ADResultActivity;
import com.bravalin.management.nmd.modules.result.ResultPagesTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowValueAnimator;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneBoostTest.PssActivityManager.class, PhoneBoostTest.RepeatingValueAnimator.class})
public class PhoneBoostTest {

    /** Robolectric's ActivityManager plus per-process PSS (pid read as KB) and a record of kills. */
    @Implements(ActivityManager.class)
    public static class PssActivityManager extends ShadowActivityManager {
        /**
         * Static, so it is shared by every shadow instance, and cleared in setUp to hold only one
         * test's kills.
         */
        static final List<String> killed = new ArrayList<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo info = new Debug.MemoryInfo();
            // Only pids[0] is read and only one MemoryInfo is returned. For Alpha, pid 40960 gives
            // a PSS of 40960, and the later assertion expects 1.2 × 40960 × 1024 bytes for it.
            info.dalvikPss = pids[0];
            return new Debug.MemoryInfo[]{info};
        }

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            // Records the package in place of killing anything, so the test can assert which apps
            // the boost chose.
            killed.add(packageName);
        }
    }

    /** Robolectric caps endless animators at one repeat; the scan radar ends only at its third cycle. */
    @Implements(ValueAnimator.class)
    public static class RepeatingValueAnimator extends ShadowValueAnimator {
        @RealObject
        ValueAnimator real;

        @Implementation
        @Override
        protected void setRepeatCount(int count) {
            // Calls the real ValueAnimator.setRepeatCount through a reflector Direct call,
            // skipping ShadowValueAnimator's cap.
            reflector(Direct.class, real).setRepeatCount(count);
        }

        @ForType(ValueAnimator.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setRepeatCount(int count);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final TestScheduler io = new TestScheduler();
    // Saves Lottie's executor, so tearDown can put it back after tests replace it with an inline
    // one.
    private final Executor lottieExecutor = LottieTask.EXECUTOR;

    @Before
    public void setUp() {
        PssActivityManager.killed.clear();
        // frames only as the clock moves, so endless animations don't spin idle loops
        ShadowChoreographer.setPaused(true);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB total and 1L << 30 is 1 GiB available.
        mi.totalMem = 4L << 30;
        mi.availMem = 1L << 30;
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setMemoryInfo(mi);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        LottieTask.EXECUTOR = lottieExecutor;
    }

    private void idle(long millis) {
        // Moves the paused main looper's clock forward by millis and runs the tasks that become
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void idleUntil(BooleanSupplier done) {
        // Steps at most 200 × 100 ms = 20 seconds of looper time and returns quietly if the
        // condition never holds; the caller's assertion reports the failure.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle(100);
        }
    }

    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void weChatCleanDeletesCacheFoldersAndResultShowsFreedSize() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File wx = new File(Environment.getExternalStorageDirectory(), "Tencent/MicroMsg");
        // Cache (1000 bytes) and Download (500 bytes) are expected to be cleaned, 1500 in total.
        // Backup (300 bytes) must survive.
        write(new File(wx, "Cache/a/img.bin"), 1000);
        write(new File(wx, "Download/b.bin"), 500);
        File kept = write(new File(wx, "Backup/c.bin"), 300);

        // load the clean animation at once: a result posted later from Lottie's thread could wait behind
        // a layout barrier that only a clock step clears, after nextStarted has already run the clock
        LottieTask.EXECUTOR = Runnable::run;
        WXClearActivity activity = Robolectric.buildActivity(WXClearActivity.class,
                new Intent(app, WXClearActivity.class).putExtra("source", "main")).setup().get();
        // the clock moves too: a measurement that ends after setup posts its result behind a layout barrier
        for (int i = 0; i < 500 && activity.wXCleanFragment.wxClearTask.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // 1000 + 500: the measured size leaves out Backup.
        assertEquals(1500, activity.wXCleanFragment.mCacheSize);

        Intent ad = ResultPagesTest.nextStarted(10000);
        assertNotNull(ad);
        assertEquals(ADResultActivity.class.getName(), ad.getComponent().getClassName());
        // WeChat clean sets resultType 9 and BoostedMemory to the measured 1500 bytes.
        assertEquals(9, ad.getIntExtra("resultType", 0));
        assertEquals(1500, ad.getLongExtra("BoostedMemory", 0));
        // The folders may still be deleted after the result page starts, so this polls up to about
        // 5 seconds of real time.
        for (int i = 0; i < 500 && new File(wx, "Cache").exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(new File(wx, "Cache").exists());
        assertFalse(new File(wx, "Download").exists());
        assertTrue(kept.exists());
        assertEquals("Released " + FileSizeUtil.formatFileSize(1500), ResultPagesTest.resultPageText(ad));
    }

    @Test
    public void weChatCleanRecreatedKeepsOneScanAndReachesResult() {
        LottieTask.EXECUTOR = Runnable::run;
        // recreated as after rotation, from the state the first screen saved
        Bundle state = new Bundle();
        // The first activity saves its state into the bundle and is then taken down, as happens on
        // rotation.
        Robolectric.buildActivity(WXClearActivity.class).setup().saveInstanceState(state).pause().stop().destroy();
        WXClearActivity activity = Robolectric.buildActivity(WXClearActivity.class).setup(state).get();
        // The restored activity must hold exactly one WXCleanFragment; a second copy added on
        // recreate would fail this count.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof WXCleanFragment).count());
        Intent ad = ResultPagesTest.nextStarted(10000);
        assertEquals(ADResultActivity.class.getName(), ad.getComponent().getClassName());
    }

    @Test
    public void scanResultsWithNothingFoundStillEnableBoost() {
        // Work scheduled on io now waits until io.triggerActions() runs it.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class).setup().get();
        WXScanResultFragment wx = new WXScanResultFragment();
        activity.showFragment(wx);
        idleUntil(() -> wx.mBoostButton != null && wx.mBoostButton.isEnabled());
        assertTrue(wx.mBoostButton.isEnabled());

        ScanResultFragment list = activity.mScanResultFragment;
        // An empty list checks that finding nothing still enables the boost button.
        list.setMemoryCaches(new ArrayList<>());
        activity.showFragment(list);
        idleUntil(() -> list.mBoostButton != null && list.mBoostButton.isEnabled());
        assertTrue(list.mBoostButton.isEnabled());
        // With nothing chosen, boosting still moves on to the transition fragment.
        list.mBoostButton.performClick();
        idleUntil(() -> activity.mTransitionFragment.isAdded());
        assertTrue(activity.mTransitionFragment.isAdded());
    }

    @Test
    public void phoneBoostScansListsKillsChosenAndShowsBoostedAmount() {
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Each entry is package, label and pid, and the pid also becomes the PSS through
        // PssActivityManager. The app's own package runs as a process, but the list checked later
        // holds only alpha and beta.
        for (String[] p : new String[][]{{"com.example.alpha", "Alpha", "40960"}, {"com.example.beta", "Beta", "20480"},
                {app.getPackageName(), "Self", "30000"}}) {
            ApplicationInfo ai = new ApplicationInfo();
            ai.packageName = p[0];
            ai.nonLocalizedLabel = p[1];
            PackageInfo pi = new PackageInfo();
            pi.packageName = p[0];
            pi.applicationInfo = ai;
            // The app's own package is not installed through the shadow.
            if (!p[0].equals(app.getPackageName())) {
                shadowOf(app.getPackageManager()).installPackage(pi);
            }
            // The constructor takes process name, pid and package list.
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo(p[0], Integer.parseInt(p[2]), new String[]{p[0]});
            processes.add(info);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(processes);

        // Only create runs here, so the flag below is set before the scan starts.
        ActivityController<PhoneBoostActivity> controller = Robolectric.buildActivity(PhoneBoostActivity.class).create();
        // the full scan is what devices before Android O run
        PhoneBoostActivity.isGreaterThanSDKO = false;
        // visible before start, so the scan screen is laid out before the scan fills its radar
        controller.visible();
        PhoneBoostActivity activity = controller.start().postCreate(null).resume().get();
        idle(100);
        // Runs the io work queued during start, which feeds the scan.
        io.triggerActions();
        // Waits up to 200 steps of 100 ms until the result fragment is visible and its boost
        // button is enabled.
        for (int i = 0; i < 200 && !(activity.mScanResultFragment.isVisible() && activity.mScanResultFragment.mBoostButton.isEnabled()); i++) {
            idle(100);
        }
        ScanResultFragment list = activity.mScanResultFragment;
        assertTrue(list.mBoostButton.isEnabled());
        List<MemoryCache> caches = list.getMemoryCaches();
        assertEquals(2, caches.size());
        MemoryCache alpha = caches.get(0);
        MemoryCache beta = caches.get(1);
        assertEquals(Arrays.asList("com.example.alpha", "com.example.beta"), Arrays.asList(alpha.packageName, beta.packageName));
        // Both apps start out chosen.
        assertTrue(alpha.isJunkChoosed() && beta.isJunkChoosed());
        // 1.2 × 40960 KB × 1024 = 50331648 bytes, the PSS scaled by 1.2.
        assertEquals((long) (1.2f * 40960 * 1024), alpha.getFileSize());
        // Adapter positions 1 and 2 hold the alpha and beta rows.
        assertEquals("Alpha", ((android.widget.TextView) list.mAppListView.findViewHolderForAdapterPosition(1).itemView
                .findViewById(com.bravalin.management.nmd.R.id.cacheName)).getText().toString());

        list.mAppListView.findViewHolderForAdapterPosition(2).itemView
                .findViewById(com.bravalin.management.nmd.R.id.selector).performClick();
        assertFalse(beta.isJunkChoosed());
        assertEquals(FileSizeUtil.formatFileSizeString(alpha.getFileSize())[0], list.mRamSizeTextView.getText().toString());

        list.mBoostButton.performClick();
        Intent ad = null;
        // Each pass runs queued io work, checks whether a result intent was started, then moves
        // the clock 100 ms. There are at most 200 passes.
        for (int i = 0; i < 200 && ad == null; i++) {
            io.triggerActions();
            ad = ResultPagesTest.nextStarted(0);
            idle(100);
        }
        assertNotNull(ad);
        // Only alpha was asked to be killed: beta was unchosen and the app's own package was never
        // listed.
        assertEquals(Arrays.asList("com.example.alpha"), PssActivityManager.killed);
        // Phone boost sets resultType 3. The freed amount and the "Released" text both come from
        // alpha's size alone.
        assertEquals(3, ad.getIntExtra("resultType", 0));
        assertEquals(alpha.getFileSize(), ad.getLongExtra("BoostedMemory", 0));
        String released = "Released " + FileSizeUtil.formatFileSize(alpha.getFileSize());
        assertEquals(released, ad.getStringExtra("resultSize"));
        assertEquals(released, ResultPagesTest.resultPageText(ad));
    }
}
