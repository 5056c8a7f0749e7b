/*
 * Builds a ranking of installed apps by their share of recorded CPU time over the last one, two or
 * three days. A load call collects installed package names on the calling thread. It then hands
 * RxManager a task for RxJava's single scheduler, which reads each day's table through the proxy,
 * sums CPU and run time per package, sets each package's share of the total, and sorts by that
 * share. The result reaches the caller either posted to the main thread through mHandler or
 * directly on the worker thread. The day-count choice is kept in preferences under STAT_DAYS_NUM.
 */
package com.bravalin.management.nmd.modules.powerOptimize.manager;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.brivetix.common.GbLog;
import com.brivetix.common.rx.RxManager;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.modules.powerOptimize.data.AppPowerConsInfoShowing;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsDbEntry;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsDbTableBuilder;
import com.bravalin.management.nmd.modules.powerOptimize.database.AppConsProxy;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AppConsRankManager {
    public static final String TAG = "AppConsRankManager2";
    public Context mContext;
    public AppConsProxy appConsProxy;

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread whichever thread
     * posts it.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Callback for LoadAppConsRankAsyn; it is invoked on the thread that ran the ranking task.
     */
    public interface LoadAppConsRankCallBack{
        void onResult(List<AppPowerConsInfoShowing> data);
    }

    /**
     * Callback for LoadAppConsRank; it is invoked on the main thread through mHandler.
     */
    public interface LoadAppConsRankMainThreadCallBack{
        void onResult(List<AppPowerConsInfoShowing> data);
    }

    public AppConsRankManager(Context context) {
        this.mContext = context;
        // The proxy's database helper is static, so only the first proxy ever built decides which
        // context opens the database.
        this.appConsProxy = new AppConsProxy(context);
    }


    /**
     * Ranks from today's table only. Share example: cpu times 30 and 10 give allTime 40, so the
     * shares are 0.75 and 0.25. If every cpu time is 0, each share is 0.
     */
    private List<AppPowerConsInfoShowing> getOneDayRank(List<String> pkgNames) {

        List<AppPowerConsInfoShowing> data = new ArrayList<AppPowerConsInfoShowing>();
        double allTime = 0;
        String dataTable = AppConsDbTableBuilder.buildTableDateToday();
        // The list query already leaves out packages with no row today, and returns them in
        // pkgNames order until rank sorts them.
        List<AppConsDbEntry> listToday = appConsProxy.queryAppConsInfo(dataTable, pkgNames);
        for (AppConsDbEntry item : listToday) {
            double itemTime = item.getCpuTime();
            int innerTime = item.getRunTime();
            data.add(new AppPowerConsInfoShowing(mContext, item.getPkgName(), itemTime, innerTime,0));
            allTime += itemTime;
        }
        for(AppPowerConsInfoShowing i : data) {
            i.setmPersentCpuTime(allTime == 0 ? 0 : i.getCpuTime()/allTime);
        }
        rank(data);
        GbLog.d(TAG, "从数据库都到数据 size "+data.size());
        return data;
    }
    /**
     * Sums today, yesterday and the day before for each package. For example, CPU 5 today, no row
     * yesterday and 3 the day before gives 8; run times add the same way. A package missing from
     * all three tables is left out.
     */
    private List<AppPowerConsInfoShowing> getThridDaysRank(List<String> pkgNames) {
        List<AppPowerConsInfoShowing> data = new ArrayList<AppPowerConsInfoShowing>();
        double allTime;
        double itemTime;
        int itemInnerTime;
        int innerTime;
        String todayTableName = AppConsDbTableBuilder.buildTableDateToday();
        String yesterdayTableName = AppConsDbTableBuilder.buildTableDateYesterday();
        String theDayBeforeYesterdayTableName = AppConsDbTableBuilder.buildTableDateTheDayBeforeYesterday();
        allTime = 0;
        for (String pkgName : pkgNames) {
            // Three separate lookups per package, each opening and closing the database, so n
            // packages cost 3n opens.
            AppConsDbEntry item = appConsProxy.queryAppConsInfo(todayTableName, pkgName);
            AppConsDbEntry item1 = appConsProxy.queryAppConsInfo(yesterdayTableName, pkgName);
            AppConsDbEntry item2 = appConsProxy.queryAppConsInfo(theDayBeforeYesterdayTableName, pkgName);

            // Skipped packages add nothing to allTime, so shares are taken over the kept packages
            // only.
            if(item == null && item1 == null && item2 == null) continue;
            itemInnerTime = 0;
            itemInnerTime += item != null ? item.getCpuTime() : 0;
            itemInnerTime += item1 != null ? item1.getCpuTime() : 0;
            itemInnerTime += item2 != null ? item2.getCpuTime() : 0;

            itemTime = itemInnerTime;
            innerTime = 0;
            innerTime += item != null ? item.getRunTime() : 0;
            innerTime += item1 != null ? item1.getRunTime() : 0;
            innerTime += item2 != null ? item2.getRunTime() : 0;
            allTime += itemTime;
            AppPowerConsInfoShowing showItem = new AppPowerConsInfoShowing(mContext, pkgName, itemTime, innerTime, 0);
            data.add(showItem);
        }
        // The total is known only after the loop, so shares are set in a second pass.
        for(AppPowerConsInfoShowing i : data) {
            i.setmPersentCpuTime(allTime == 0 ? 0 : i.getCpuTime()/allTime);
        }
        rank(data);
        return data;
    }
    /**
     * Same as the three-day rank but over today and yesterday only; a package with a row in either
     * table is kept.
     */
    private List<AppPowerConsInfoShowing> getTwoDaysRank(List<String> pkgNames) {
        List<AppPowerConsInfoShowing> data = new ArrayList<AppPowerConsInfoShowing>();
        double allTime;
        double itemTime;
        int itemInnerTime;
        int innerTime;
        String todayTableName = AppConsDbTableBuilder.buildTableDateToday();
        String yesterdayTableName = AppConsDbTableBuilder.buildTableDateYesterday();
        allTime = 0;
        for (String pkgName : pkgNames ) {
            AppConsDbEntry item = appConsProxy.queryAppConsInfo(todayTableName, pkgName);
            AppConsDbEntry item1 = appConsProxy.queryAppConsInfo(yesterdayTableName, pkgName);

            if(item == null && item1 == null) continue;
            itemInnerTime = 0;
            itemInnerTime += item != null ? item.getCpuTime() : 0;
            itemInnerTime += item1 != null ? item1.getCpuTime() : 0;
            itemTime = itemInnerTime;
            innerTime = 0;
            innerTime += item != null ? item.getRunTime() : 0;
            innerTime += item1 != null ? item1.getRunTime() : 0;
            allTime += itemTime;
            data.add(new AppPowerConsInfoShowing(mContext, pkgName, itemTime, innerTime, 0));
        }
        for(AppPowerConsInfoShowing i : data) {
            i.setmPersentCpuTime(allTime == 0 ? 0 : i.getCpuTime()/allTime);
        }
        rank(data);
        return data;
    }

    /**
     * Sorts in place by descending share. With shares 0.25 and 0.75, cr is -0.5, so the method
     * returns 1 and the 0.25 item goes after. Every share in one list divides by the same total,
     * so this is also descending CPU time. Collections.sort is stable, so equal shares, including
     * all zeros, keep their earlier order.
     */
    public static void rank(List<AppPowerConsInfoShowing> data) {
        Collections.sort(data, new Comparator<AppPowerConsInfoShowing>() {
            @Override
            public int compare(AppPowerConsInfoShowing m1, AppPowerConsInfoShowing m2) {
                double cr = m1.getPersentCpuTime() - m2.getPersentCpuTime();
                if(cr < 0) {
                    return 1;
                }  else if (cr > 0) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

    }

    /**
     * Package names are collected on the caller's thread; if the query throws, the list stays
     * empty and reply still gets an empty ranking. days 0, 1 and 2 select one, two and three days.
     */
    public void LoadAppConsRank(int days, final LoadAppConsRankMainThreadCallBack reply) {
        GbLog.d(TAG, "加载应用耗电列表 " + days + "以内");
        PackageManager pManager = mContext.getPackageManager();
        List<PackageInfo> packages = new ArrayList<>();
        try {
            packages  = pManager.getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final List<String> pkgNames = new ArrayList<String>();
        GbLog.d(TAG, "－－－－－－－统计已安装应用包名 START－－－－－－－－－－");
        for(PackageInfo pInfo : packages) {
            String packageName = pInfo.packageName;
            GbLog.d(TAG, "已安装的应用包名: "+packageName);
            pkgNames.add(packageName);
        }
        GbLog.d(TAG, "－－－－－－－统计已安装应用包名 END－－－－－－－－－－");
        Runnable task = null;
        switch (days) {
            case 0 : {
                task = new Runnable() {
                    @Override
                    public void run() {
                        postResultOnMainThread(getOneDayRank(pkgNames),
                                reply);

                    }
                };
                break;
            }
            case 1 : {
                task = new Runnable () {

                    @Override
                    public void run() {
                        postResultOnMainThread(getTwoDaysRank(pkgNames),
                                reply);
                    }
                };
                break;
            }

            case 2 : {
                task =  new Runnable() {
                    @Override
                    public void run() {

                        postResultOnMainThread(getThridDaysRank(pkgNames),
                                reply
                        );
                    }
                };
                break;
            }
            // Any other days value builds no task, so reply is never called.
            default: {

            }
        }
        if (task != null) {
            // RxJava's single scheduler runs its work on one shared thread, one task at a time, so
            // successive loads queue behind each other.
            RxManager.execute(task, Schedulers.single());

        }
    }


    /**
     * Same day selection as LoadAppConsRank, but reply runs on the task's thread, so a caller that
     * updates views must switch to the main thread itself.
     */
    public void LoadAppConsRankAsyn(int days, final LoadAppConsRankCallBack reply) {
        GbLog.d(TAG, "加载应用耗电列表 " + days + "以内");
        PackageManager pManager = mContext.getPackageManager();
        List<PackageInfo> packages = new ArrayList<>();
        try {
            packages = pManager.getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final List<String> pkgNames = new ArrayList<String>();
        GbLog.d(TAG, "－－－－－－－统计已安装应用包名 START－－－－－－－－－－");
        for (PackageInfo pInfo : packages) {
            String packageName = pInfo.packageName;
            GbLog.d(TAG, "已安装的应用包名: " + packageName);
            pkgNames.add(packageName);
        }
        GbLog.d(TAG, "－－－－－－－统计已安装应用包名 END－－－－－－－－－－");
        Runnable task = null;
        switch (days) {
            case 0: {
                task = new Runnable() {
                    @Override
                    public void run() {
                        reply.onResult(getOneDayRank(pkgNames));

                    }
                };
                break;
            }
            case 1: {
                task = new Runnable() {

                    @Override
                    public void run() {
                        reply.onResult(getTwoDaysRank(pkgNames));
                    }
                };
                break;
            }

            case 2: {
                task = new Runnable() {
                    @Override
                    public void run() {
                        reply.onResult(getThridDaysRank(pkgNames));
                    }
                };
                break;
            }
            default: {

            }
        }
        if (task != null) {
            RxManager.execute(task, Schedulers.single());

        }
    }

    /**
     * Returns 0 when nothing is stored; in the load methods' switch, 0 selects the one-day rank.
     */
    public int getRankDaysTotal() {
        return PrefUtils.getInt("STAT_DAYS_NUM", 0);
    }

    public void setRankDaysTotal(int days) {
        PrefUtils.putInt("STAT_DAYS_NUM", days);
    }

    /**
     * Hands data to reply on the main thread; the same list object is passed, not a copy.
     */
    public void postResultOnMainThread(final List<AppPowerConsInfoShowing> data,
                                       final LoadAppConsRankMainThreadCallBack reply) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                reply.onResult(data);
            }
        });
    }
}
