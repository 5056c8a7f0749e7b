/*
 * Caches facts about the running app and offers static package helpers. getInstance builds one
 * shared instance and fills the package info, app label and install channel once; the instance
 * getters then call the matching init again before returning, except getInstallChannel, whose init
 * skips work once a channel is known. getChannel adds a second cache layer, keeping the channel in
 * SharedPreferences and in a field. The static methods look up other packages, check install age,
 * find a file by MD5 and read tid and channel values from the manifest meta-data, each using only
 * its own arguments.
 */
package com.bravalin.management.nmd.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class ApplicationUtils {
    public PackageInfo     packageInfo     = null;
    public static ApplicationUtils instance;
    public final  Context          appContext;

    public String androidId;
    public String applicationName;
    public String channel;
    public String deviceId;
    public String installChannel;


    public static ApplicationUtils getInstance(Context context) {
        // Only the first call uses its context; later calls return the existing instance whatever
        // context they pass.
        if (instance == null) {
            instance = new ApplicationUtils(context);
            instance.initPackageInfo();
            instance.initApplicationInfo();
            instance.initInstallChannel();
        }
        return instance;
    }

    public ApplicationUtils(Context ctx) {
        // Keeps the application context instead of the passed one, so a long-lived instance does
        // not hold on to an Activity.
        appContext = ctx.getApplicationContext();
    }

    private void initPackageInfo() {
        // Failures are ignored and packageInfo keeps its previous value, which is null if no
        // lookup has ever worked.
        try {
            packageInfo = appContext.getPackageManager().getPackageInfo(
                    appContext.getPackageName(), 0);
        } catch (Exception e) {
        }
    }

    public String getPackageName() {
        // Each getter looks the package up again and returns "" or 0 while packageInfo is still
        // null.
        initPackageInfo();
        return packageInfo == null ? "" : packageInfo.packageName;
    }

    public int getVersionCode() {
        initPackageInfo();
        return packageInfo == null ? 0 : packageInfo.versionCode;
    }

    public String getVersionName() {
        initPackageInfo();
        return packageInfo == null ? "" : packageInfo.versionName;
    }

    public long getFirstInstallTime() {
        initPackageInfo();
        return packageInfo == null ? 0 : packageInfo.firstInstallTime;
    }

    private void initApplicationInfo() {
        try {
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(appContext.getPackageName(), 0);
            // The label is cast to String; if it is another CharSequence type the exception is
            // caught and applicationName keeps its old value.
            applicationName = (String) pm.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
        }
    }

    private void initInstallChannel() {
        // Once a non-empty channel is known it is never read again.
        if (!TextUtils.isEmpty(channel)) {
            return;
        }
        try {
            PackageManager pm = appContext.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // If the manifest has no meta-data, the exception is caught and channel stays null,
            // which getInstallChannel reports as "".
            channel = applicationInfo.metaData.getString("InstallChannel");
        } catch (Exception e) {

        }
    }

    public String getApplicationName() {
        initApplicationInfo();
        return applicationName;
    }

    public String getInstallChannel() {
        initInstallChannel();
        return channel == null ? "" : channel;
    }

    /**
     * 首次读取时把安装渠道缓存到 SharedPreferences
     */
    public String getChannel() {
        // The field caches the result for this instance; an empty value makes the next call read
        // the preferences again.
        if (TextUtils.isEmpty(installChannel)) {
            SharedPreferences sharedPreferences = appContext.getSharedPreferences("appinstallinfo", Context.MODE_PRIVATE);
            String savedChannel = sharedPreferences.getString("installchannel", null);
            // An empty or missing stored value is replaced by a fresh manifest read, and that
            // value is stored even when it is "", so a build without the meta-data keeps reaching
            // this branch.
            if (TextUtils.isEmpty(savedChannel)) {
                savedChannel = getInstallChannel();
                sharedPreferences.edit().putString("installchannel", savedChannel).apply();
            }
            installChannel = savedChannel;
        }
        return installChannel;
    }

    public static boolean isAppInstalled(Context context, String pkg) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which ends in false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkg, 0);
            if (packageInfo != null) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isNewUser(Context context, long duration) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                long pTime = packageInfo.firstInstallTime;
                // With a duration of 86400000 (one day), an app first installed three hours ago
                // counts as new.
                if (System.currentTimeMillis() - pTime < duration) {
                    return true;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first direct child whose MD5 matches; subfolders hash to null and are skipped,
     * and checkMD5 must not be null.
     */
    public static File getInstallFile(String installFolderPath, String checkMD5) {
        File installFolder = new File(installFolderPath);
        if (!installFolder.exists()) {
            return null;
        }
        File[] files = installFolder.listFiles();
        if (files == null) {
            return null;
        }
        for (File file : files) {
            String md5 = getFileMD5(file);
            // getFileMD5 drops leading zeros from the hex, so a digest starting with 0 has fewer
            // than 32 characters and checkMD5 must be written the same way to match.
            if (checkMD5.equals(md5)) {
                return file;
            }
        }
        return null;
    }

    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        // The file is read in 1024-byte chunks, so large files are hashed without being loaded
        // whole.
        byte buffer[] = new byte[1024];
        int len;
        try (FileInputStream in = new FileInputStream(file)) {
            digest = MessageDigest.getInstance("MD5");
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // Signum 1 makes the BigInteger treat the digest as a positive number, so the hex carries
        // no minus sign.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return bigInt.toString(16);
    }

    public String getProDeviceId() {
        return "Bersiher";
    }

    public static String getTid(String channel) {
        String tid = "1097";
        // channel must not be null, because a switch on a String calls hashCode; names not listed
        // keep the default "1097".
        switch (channel) {
            case "Yake_h5":
                tid = "1098";
                break;
            case "Yunrui_h5":
                tid = "1099";
                break;
            case "Hhmtgdt":
                tid = "1100";
                break;
            case "Hhmtgcsj":
                tid = "1101";
                break;
            case "Changsi":
                tid = "1102";
                break;
            case "Yiqingli01":
                tid = "1103";
                break;
            case "Yiqingli02":
                tid = "1104";
                break;
            case "Yiqingli03":
                tid = "1105";
                break;
        }
        return tid;
    }

    public static String getTid(Context context) {
        String key = "MyInnerTid";
        // 472 is returned only when the lookup throws; if the meta-data exists but lacks the key,
        // Bundle.getInt gives 0 and the result is "0".
        int tid = 472;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            tid = applicationInfo.metaData.getInt(key);
        } catch (Exception e) {

        }
        return String.valueOf(tid);
    }

    public static String getChannel(Context context) {
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the "CHANNEL" meta-data string, or null when that key is absent.
        return applicationInfo.metaData.getString("CHANNEL");
    }
}
