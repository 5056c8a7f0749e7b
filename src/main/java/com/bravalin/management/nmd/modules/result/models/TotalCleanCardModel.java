/*
 * Builds the data for a summary card from the stored per-app junk sizes: a total, a title naming
 * how long ago the first clean was, a subtitle that changes with how often the card was built, and
 * the name, icon and size of the first three apps after sorting. Everything is computed in the
 * constructor and read back through the getters. Two values in preferences carry state between
 * builds: a show count and the first-clean timestamp.
 */
package com.bravalin.management.nmd.modules.result.models;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;

import com.brivetix.common.util.FileSizeUtil;
import com.brivetix.common.util.IconCache;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.database.AppJunkSize.AppJunkSizeEntity;
import com.bravalin.management.nmd.database.DaoProxy;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TotalCleanCardModel {
    public long totalJunkSize;
    public boolean show = true;
    public Bitmap icon1;
    public Bitmap icon2;
    public Bitmap icon3;
    public CharSequence appName1;
    public CharSequence appName2;
    public CharSequence appName3;
    public String appSize1;
    public String appSize2;
    public String appSize3;
    public String subTitleText;
    public Spanned totalCleanText;

    @SuppressWarnings("unchecked")
    public TotalCleanCardModel(Context context) {
        List<AppJunkSizeEntity> list = DaoProxy.getInstance().getAppJunkSizeDao().loadAll();
        // The card names three apps, so with zero, one or two rows it is marked hidden and no
        // other field is filled in.
        if (list.size() < 3) {
            show = false;
            return;
        }
        // Sorted by the entity's own ordering; the first three entries after sorting become the
        // three listed apps.
        Collections.sort(list);
        for (AppJunkSizeEntity e : list) {
            totalJunkSize += e.getAppJunkSize();
        }
        // Each build of the model counts as one showing; the count is raised before the check
        // below, so the very first build sees 1.
        int viewCount = PrefUtils.getInt("total_clean_card_show_count", 0);
        viewCount++;
        PrefUtils.putInt("total_clean_card_show_count", viewCount);

        String timeSinceFirstClean = timeSinceFirstClean(context);
        String junk = FileSizeUtil.formatFileSize(totalJunkSize);
        totalCleanText = Html.fromHtml(context.getResources().getString(R.string.total_clean_card_title, timeSinceFirstClean, junk));
        if (viewCount == 1) {
            subTitleText = context.getString(R.string.total_clean_card_subtitle_1);
        } else if (viewCount <= 5) {
            // Share of total memory taken by the junk, as a float: 512 MB of junk against 4 GB of
            // total memory gives 0.125.
            float ratio = totalJunkSize * 1.0f / BoosterUtil.getTotalMemory();
            subTitleText = Html.fromHtml(context.getResources().getString(R.string.total_clean_card_subtitle_2, ratio)).toString();
        } else {
            // From the sixth build on, the subtitle uses a fixed 95 instead of a measured value.
            subTitleText = Html.fromHtml(context.getResources().getString(R.string.total_clean_card_subtitle_3, 95)).toString();
        }

        // Package lookups, icons and labels run under a lock on the context, so other code
        // synchronizing on the same context waits for them.
        synchronized (context) {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info1 = null;
            ApplicationInfo info2 = null;
            ApplicationInfo info3 = null;
            try {
                // A package that is no longer installed leaves its info null; the name then falls
                // back to UNKNOWN below.
                info1 = pm.getApplicationInfo(list.get(0).getPkgName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            try {
                info2 = pm.getApplicationInfo(list.get(1).getPkgName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            try {
                info3 = pm.getApplicationInfo(list.get(2).getPkgName(), 0);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            icon1 = IconCache.getInstance().getIcon(info1);
            icon2 = IconCache.getInstance().getIcon(info2);
            icon3 = IconCache.getInstance().getIcon(info3);

            appName1 = info1 == null ? "UNKNOWN" : pm.getApplicationLabel(info1);
            appName2 = info2 == null ? "UNKNOWN" : pm.getApplicationLabel(info2);
            appName3 = info3 == null ? "UNKNOWN" : pm.getApplicationLabel(info3);
        }
        appSize1 = FileSizeUtil.formatFileSize(list.get(0).getAppJunkSize());
        appSize2 = FileSizeUtil.formatFileSize(list.get(1).getAppJunkSize());
        appSize3 = FileSizeUtil.formatFileSize(list.get(2).getAppJunkSize());
    }

    /**
     * Returns a phrase for how long ago the first clean was, keyed on a timestamp kept in
     * preferences. It writes that timestamp on the first call and again whenever the year has
     * changed.
     */
    private String timeSinceFirstClean(Context context) {
        long prefFirstClean = PrefUtils.getLong("total_clean_card_first_clean", 0);
        // Zero means no clean was ever recorded: record now and report this as the first one.
        if (prefFirstClean == 0) {
            prefFirstClean = System.currentTimeMillis();
            PrefUtils.putLong("total_clean_card_first_clean", prefFirstClean);
            return context.getString(R.string.first);
        }

        Calendar firstClean = Calendar.getInstance();
        firstClean.setTime(new Date(prefFirstClean));
        Calendar now = Calendar.getInstance();
        // A stored time from another year restarts the count from now, and the phrase becomes
        // today.
        if (now.get(Calendar.YEAR) != firstClean.get(Calendar.YEAR)) {
            prefFirstClean = System.currentTimeMillis();
            PrefUtils.putLong("total_clean_card_first_clean", prefFirstClean);
            return context.getString(R.string.fragment_weather_today);
        }

        // Each following check narrows the phrase one step. If the first clean was March 3 and it
        // is now March 20 of the same year, the month matches but the week does not, so this month
        // is returned.
        String returnValue = context.getString(R.string.this_year);
        if (now.get(Calendar.MONTH) != firstClean.get(Calendar.MONTH)) {
            return returnValue;
        }

        returnValue = context.getString(R.string.this_month);
        if (now.get(Calendar.WEEK_OF_MONTH) != firstClean.get(Calendar.WEEK_OF_MONTH)) {
            return returnValue;
        }

        returnValue = context.getString(R.string.this_week);
        // Same week but a different weekday gives this week; the same weekday in the same week
        // means today.
        if (now.get(Calendar.DAY_OF_WEEK) != firstClean.get(Calendar.DAY_OF_WEEK)) {
            return returnValue;
        }

        returnValue = context.getString(R.string.fragment_weather_today);
        return returnValue;
    }

    public CharSequence getAppName1() {
        return appName1;
    }

    public CharSequence getAppName2() {
        return appName2;
    }

    public CharSequence getAppName3() {
        return appName3;
    }

    public String getAppSize1() {
        return appSize1;
    }

    public String getAppSize2() {
        return appSize2;
    }

    public String getAppSize3() {
        return appSize3;
    }

    public Bitmap getIcon1() {
        return icon1;
    }

    public Bitmap getIcon2() {
        return icon2;
    }

    public Bitmap getIcon3() {
        return icon3;
    }

    public String getSubTitleText() {
        return subTitleText;
    }

    public Spanned getTotalCleanText() {
        return totalCleanText;
    }

    public long getTotalJunkSize() {
        return totalJunkSize;
    }

    public boolean isShow() {
        return show;
    }
}
