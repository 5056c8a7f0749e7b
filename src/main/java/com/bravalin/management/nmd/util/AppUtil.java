/*
 * Static helpers: the app-independent part of the external cache path, three time formatters, a
 * primary-ABI check, a low-performance device test whose result is cached in preferences, and a
 * launcher for MainActivity. The time formatters use the default locale and time zone.
 * JunkTransActivity uses isLowPerformance to decide whether to turn off its switch animation.
 */
package com.bravalin.management.nmd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.brivetix.common.util.DisplayUtils;
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.modules.main.MainActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppUtil {

    /*
     * 方法描述：获取外部数据目录的位置
     */
    public static String getExternalDataDirectory(Context mContext){
        String ExternalStoragePath = "";
        // getExternalCacheDir returns null when external storage is not available, and then "" is
        // returned.
        File ExternalStorageFile = mContext.getExternalCacheDir();
        if (ExternalStorageFile!=null) {
            ExternalStoragePath = ExternalStorageFile.getAbsolutePath();
        }
        if(TextUtils.isEmpty(ExternalStoragePath)){
            return "";
        }
        // Cuts the path at the package name: "/storage/emulated/0/Android/data/com.x/cache"
        // becomes "/storage/emulated/0/Android/data/".
        int end = ExternalStoragePath.indexOf(mContext.getPackageName());
        ExternalStoragePath = ExternalStoragePath.substring(0, end);
        return ExternalStoragePath;
    }

    public static String getFormatTime(long timestamp) {
        // The date is formatted as 24-hour "HH:mm" first and then rewritten to a 12-hour form.
        String time = new SimpleDateFormat("HH:mm").format(new Date(timestamp));
        String morning = " AM";
        String[] split = time.split(":");
        if (split != null && split.length > 0) {
            int hour = Integer.valueOf(split[0]);
            // 14:05 becomes "2:05 PM" and 12:30 becomes "12:30 PM"; morning hours keep their two
            // digits, so 09:05 gives "09:05 AM" and 00:15 gives "00:15 AM".
            if (hour >= 12) {
                if (hour > 12) {
                    hour -= 12;
                }
                split[0] = hour + "";
                morning = " PM";
            }
        }
        String finalTime = "";
        for (String tmp : split) {
            finalTime += tmp + ":";
        }
        // Drops the colon added after the last part.
        finalTime = finalTime.substring(0, finalTime.length() - 1);
        return finalTime + morning;
    }

    public static String getHourAndMinute(long time) {
        String hourStr = "";
        String minuteStr = "";
        // time is a count of minutes: 485 gives 8 hours and 5 minutes, so "08:05". Hours are not
        // wrapped at 24, so 1500 gives "25:00".
        int hour = (int) (time / 60);
        int minute = (int) (time % 60);
        if (hour < 10) {
            hourStr = "0" + hour;
        } else if (hour >= 10) {
            hourStr = "" + hour;
        }
        hourStr += ":";
        if (minute < 10) {
            minuteStr += "0" + minute;
        } else {
            minuteStr += minute;
        }
        return hourStr + minuteStr;
    }


    public static boolean isABISupported() {
        // Reads the primary ABI, with Build.CPU_ABI used before API 21 because SUPPORTED_ABIS does
        // not exist there.
        String abi = Build.VERSION.SDK_INT < 21 ? Build.CPU_ABI : Build.SUPPORTED_ABIS[0];
        // The "arm" prefix covers armeabi, armeabi-v7a and arm64-v8a.
        if (abi.startsWith("arm")) {
            return true;
        }
        return false;
    }

    /**
     * 低配手机
     */
    public static boolean isLowPerformance() {
        // -1 means the test has not run yet; 1 and 0 are the cached results.
        int value = PrefUtils.getInt("isLowPerformance", -1); // 是否是低配手机
        if (value == -1) {
            Point point = new Point();
            DisplayUtils.getScreenSize(App.get(), point);

            // 低配手机的阈值
            int ramSize = 512;
            double screenPixel = 518400;
            int apiLevel = 18;
            GbLog.d("LowConfigPhone ramSize=" + ramSize);
            GbLog.d("LowConfigPhone screenPixel=" + screenPixel);
            GbLog.d("LowConfigPhone apiLevel=" + apiLevel);

            boolean isLowPerformance = false;
            // A device is low-performance if any one limit is met: total memory of at most
            // 536870912 (512*1024*1024), a screen of at most 518400 pixels (960×540 counts), or
            // API level 18 or lower.
            if (BoosterUtil.getTotalMemory() <= ramSize * 1024 * 1024 || point.x * point.y <= screenPixel
                    || Build.VERSION.SDK_INT <= apiLevel) {
                isLowPerformance = true;
            }
            // The result is stored, so the measurement runs only once for as long as this
            // preference is kept.
            PrefUtils.putInt("isLowPerformance", isLowPerformance ? 1 : 0);
            return isLowPerformance;
        } else if (value == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将长整型数字转换为日期格式的字符串
     *
     */
    public static String longToDate(long time) {
        Date date = new Date(time);
        // Gives, for example, "2024-01-31 13:45:00" in the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static void startMainActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT goes with a "back" extra set to true for MainActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        intent.putExtra("back", true);
        activity.startActivity(intent);
    }
}
