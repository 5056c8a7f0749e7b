/*
 * Tests, under Robolectric, the power-optimize managers: ranking of CPU use across daily tables,
 * the top-three cache, process identity, killing apps, and whitelists read from assets. setUp
 * nulls the static AppConsProxy.appConsDbHelper and CacheManager.instance, so each test builds
 * them fresh. It also installs p.one to p.four. record writes one consumption row into a given
 * day's table. names turns a result into "pkg=cpu" strings, so order and totals can be compared as
 * one list.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bravalin.management.nmd.manager.process.ProcessInfo;
import com.bravalin.management.nmd.modules.powerOptimize.data.APPModel;
import com.bravalin.management.nmd.modules.powerOptimize.data.AppPowerConsInfoShowing;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsDbEntry;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsDbTableBuilder;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PowerOptimizeTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
        AppConsProxy.appConsDbHelper = null;
        CacheManager.instance = null;
        for (String pkg : new String[]{"p.one", "p.two", "p.three", "p.four"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(ctx.getPackageManager()).installPackage(info);
        }
    }

    private void record(String table, String pkg, int cpu) {
        // the day's table doesn't exist before its first record
        new AppConsProxy(ctx).recordConsInfo(table, new AppConsDbEntry(pkg, cpu * 2, cpu));
    }

    private static List<String> names(List<AppPowerConsInfoShowing> list) {
        List<String> out = new ArrayList<>();
        // The int cast drops fractions, so the strings compare whole CPU times.
        for (AppPowerConsInfoShowing i : list) out.add(i.pkgName + "=" + (int) i.getCpuTime());
        return out;
    }

    @Test
    public void rankingOrdersByShareOverTheChosenDays() throws Exception {
        String today = AppConsDbTableBuilder.buildTableDateToday();
        String yesterday = AppConsDbTableBuilder.buildTableDateYesterday();
        record(today, "p.one", 30);
        record(today, "p.two", 10);
        record(yesterday, "p.one", 10);
        record(yesterday, "p.three", 60);

        final AtomicReference<List<AppPowerConsInfoShowing>> main = new AtomicReference<>();
        // With 1, the ranking spans today and yesterday. p.one gets 30 + 10 = 40, p.three 60 and
        // p.two 10, for a total of 110. They are ordered from largest to smallest.
        new AppConsRankManager(ctx).LoadAppConsRank(1, new AppConsRankManager.LoadAppConsRankMainThreadCallBack() {
            @Override
            public void onResult(List<AppPowerConsInfoShowing> data) {
                // This callback must be delivered on the main looper.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                main.set(data);
            }
        });
        // Polls up to 200 × 20 ms, idling the main looper each time so the posted result can be
        // delivered.
        for (int i = 0; i < 200 && main.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList("p.three=60", "p.one=40", "p.two=10"), names(main.get()));
        // p.three's share is 60 / 110 ≈ 0.545.
        assertEquals(60.0 / 110, main.get().get(0).getPersentCpuTime(), 1e-9);

        final AtomicReference<List<AppPowerConsInfoShowing>> async = new AtomicReference<>();
        final CountDownLatch done = new CountDownLatch(1);
        // With 0, only today's table counts: p.one 30 and p.two 10. This callback may come on
        // another thread, so a latch waits for it.
        new AppConsRankManager(ctx).LoadAppConsRankAsyn(0, new AppConsRankManager.LoadAppConsRankCallBack() {
            @Override
            public void onResult(List<AppPowerConsInfoShowing> data) {
                async.set(data);
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("p.one=30", "p.two=10"), names(async.get()));
    }

    @Test
    public void consumersSortByFractionalCpuTime() {
        List<AppPowerConsInfoShowing> apps = new ArrayList<>(Arrays.asList(
                new AppPowerConsInfoShowing(ctx, "p.one", 0.2, 1, 0),
                new AppPowerConsInfoShowing(ctx, "p.two", 0.7, 1, 0)));
        // The sort puts 0.7 ahead of 0.2, so shares below 1 are compared as fractions, largest
        // first.
        Collections.sort(apps);
        assertEquals("p.two", apps.get(0).pkgName);
    }

    @Test
    public void processesOfOnePackageAreOneEntry() {
        ProcessInfo a = new ProcessInfo();
        a.packageName = "p.one";
        a.pid = 100;
        a.mem = 2048;
        ProcessInfo b = new ProcessInfo();
        b.packageName = "p.one";
        b.pid = 200;
        // The two ProcessInfo objects differ in pid and mem but share a package, and the set keeps
        // only one of them.
        assertEquals(1, new HashSet<>(Arrays.asList(a, b)).size());
    }

    @Test
    public void cacheKeepsTheTopThree() throws Exception {
        String today = AppConsDbTableBuilder.buildTableDateToday();
        // Of 5, 40, 30 and 20, the cache keeps the top three in descending order and drops p.one's
        // 5.
        record(today, "p.one", 5);
        record(today, "p.two", 40);
        record(today, "p.three", 30);
        record(today, "p.four", 20);
        final CountDownLatch done = new CountDownLatch(1);
        CacheManager.getInstance().initCache(new CacheManager.CacheInitListener() {
            @Override
            public void initComplated() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(Arrays.asList("p.two=40", "p.three=30", "p.four=20"),
                names(CacheManager.getInstance().getStatConsListCahce()));
    }

    @Test
    public void killSparesIgnoredAppsAndItself() throws Exception {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "p.launcher";
        home.activityInfo.name = "p.launcher.Home";
        // Registers p.launcher as the activity for the home intent, so it is the device's
        // launcher.
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        final CountDownLatch done = new CountDownLatch(1);
        // the last package the system was asked to kill is kept: the chosen app comes first
        new AppKillManager(ctx).cleanUpAllApps(Arrays.asList(new APPModel(ctx, "p.one"),
                new APPModel(ctx, "p.launcher"), new APPModel(ctx, ctx.getPackageName())),
                new AppKillManager.AppKillListener() {
                    @Override
                    public void onAllAppKilled() {
                        done.countDown();
                    }
                });
        // Waits up to 200 × 20 ms for onAllAppKilled, idling the main looper so a callback posted
        // there can run.
        for (int i = 0; i < 200 && done.getCount() > 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, done.getCount());
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // The launcher and the app itself came after p.one in the list. p.one is still the last
        // package killed, so neither of them was killed.
        assertEquals("p.one", shadowOf(am).getBackgroundPackage());
    }

    @Test
    public void whiteListsReadTheirAssets() {
        assertTrue(FilterManager.getInstance().getFilterList(ctx).contains("com.android.systemui"));
        NotiWhiteListManager noti = NotiWhiteListManager.getInstance();
        // The list is loaded here before it is queried.
        noti.initFilterList(ctx);
        assertTrue(noti.isCantainPakage("com.android.dialer"));
        assertFalse(noti.isCantainPakage("p.one"));
    }
}
