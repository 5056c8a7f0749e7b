/*
 * Builds and broadcasts launcher intents that add or remove home-screen shortcuts, and reads the
 * default launcher's favorites provider to find existing ones. createShort first removes any
 * shortcut with the same title, then builds the launch intent from a bundle and wraps it in an
 * install broadcast. Provider access goes through getDefaultLauncher and
 * getAuthorityFromPermission, and the favorites table is then queried by title. Most lookup and
 * query failures are swallowed and surface as null or false.
 */
package com.bravalin.management.nmd.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivetix.common.GbLog;

public class ShortCutUtil {
    public static final String WRITE_SETTINGS = "WRITE_SETTINGS";
    /**
     * Used as a substring test against provider permission names, so any permission whose name
     * contains this text qualifies.
     */
    public static final String READ_SETTINGS = "READ_SETTINGS";

    /**
     * Bundle keys that createShortCutIntent reads to build the target component; both must be
     * present.
     */
    public static final String PACKAGE_NAME = "packageName";
    public static final String CLASS_NAME = "className";
    public static final String FROM_SHORTCUT = "from_shortcut";
    /**
     * 创建启动指定Activity的快捷方式Intent
     */
    public static Intent createMyShortCutIntent(Context context, Class<? extends Activity> cls) {
        Intent shortCutIntent = new Intent();
        shortCutIntent.setClass(context, cls);
        shortCutIntent.addCategory(Intent.CATEGORY_DEFAULT);
        shortCutIntent.setAction(Intent.ACTION_MAIN);
        shortCutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return shortCutIntent;
    }

    /**
     * 先删除同名的快捷方式再创建，不然显示两个会混乱
     */
    public static void createShort(Context context, String text, Bitmap bitmap, Class<? extends Activity> cls, Bundle bundle) {
        // Removal runs before the install broadcast; when no provider or no top-level entry with
        // this title is found, it does nothing and creation still goes ahead.
        uninstallShortcut(context, text);
        Intent shortCutIntent = createShortCutIntent(context, cls, bundle);
        Intent intent = genarateIntent(text, bitmap, shortCutIntent);
        // Any exception is dropped, so callers get no sign that the launcher was not reached.
        try {
            context.getApplicationContext().sendBroadcast(intent);
        } catch (Exception e) {
        }
    }

    /**
     * The target component comes from the bundle's packageName and className entries, so a null
     * bundle throws at getString; every bundle entry is also copied into the intent as extras.
     */
    public static Intent createShortCutIntent(Context context, Class<? extends Activity> cls, Bundle bundle) {
        Intent shortCutIntent = new Intent();
        shortCutIntent.addCategory(Intent.CATEGORY_DEFAULT);

        shortCutIntent.setAction(Intent.ACTION_MAIN);

        ComponentName cn = new ComponentName(bundle.getString(PACKAGE_NAME), bundle.getString(CLASS_NAME));
        shortCutIntent.setComponent(cn);
        shortCutIntent.putExtras(bundle);
        // NEW_TASK allows starting from outside an activity; combined with CLEAR_TASK, any
        // existing task of the target is cleared first.
        shortCutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        shortCutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return shortCutIntent;
    }

    public static Intent genarateIntent(String name, Bitmap bitmap, Intent shortCutIntent) {
        // 创建快捷方式Intent的广播
        Intent addIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        // 把快捷方式的动作添加到Intent中
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortCutIntent);
        // 把快捷方式的名称添加到Intent中
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        // 设置快捷方式的图标
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON, bitmap);
        // 不允许重复创建快捷方式
        addIntent.putExtra("duplicate", false);
        return addIntent;
    }

    /**
     * 获取默认launcher的provider读写权限对应的authority
     *
     * @param context    context对象
     * @param permission 权限
     * @return 返回对应provider的authority
     */
    public static String getAuthorityFromPermission(final Context context, String permission) {
        // Returns null for an empty permission, a null context, no default launcher, a failed
        // package lookup or no matching provider.
        if (TextUtils.isEmpty(permission)) {
            return null;
        }
        if (context == null) {
            return null;
        }
        String authority = null;
        String defLauncher = getDefaultLauncher(context);
        if (TextUtils.isEmpty(defLauncher)) {
            return null;
        }
        try {
            // GET_PROVIDERS is needed for info.providers to be filled; without it the array stays
            // null.
            PackageInfo info = context.getPackageManager().getPackageInfo(defLauncher, PackageManager.GET_PROVIDERS);
            if (info != null) {
                ProviderInfo[] providers = info.providers;
                if (providers != null) {
                    for (ProviderInfo prov : providers) {
                        // && binds tighter than ||, so this reads as (read permission non-empty
                        // and containing the text) or (write permission non-empty and containing
                        // it); e.g. text READ_SETTINGS matches a readPermission ending in
                        // .READ_SETTINGS, and the first such provider wins.
                        if (!TextUtils.isEmpty(prov.readPermission)
                                && prov.readPermission.contains(permission) || !TextUtils.isEmpty(prov.writePermission)
                                && prov.writePermission.contains(permission)) {
                            authority = prov.authority;
                            // 找到合适的authority，退出循环
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return authority;
    }

    /**
     * 获取默认Launcher.
     *
     * @param context 上下文
     * @return 默认Launcher
     */
    public static String getDefaultLauncher(Context context) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            // When the answer comes from package android, the system resolver rather than a
            // launcher, null is returned; a null result throws inside the try and also yields
            // null.
            ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            if (resolveInfo.activityInfo.packageName.equals("android")) {
                return null;
            } else {
                return resolveInfo.activityInfo.packageName;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 判断默认launcher中是否已存在同名的快捷方式
     */
    public static boolean hasShortcut(Context context, String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        boolean result = false;
        String authority = getAuthorityFromPermission(context, READ_SETTINGS);
        if (TextUtils.isEmpty(authority)) {
            return false;
        }
        Cursor c = null;
        try {
            // The title is bound as a selection argument, and any matching row counts as existing.
            c = context.getContentResolver().query(
                    Uri.parse("content://" + authority + "/favorites?notify=true"),
                    null, "title=?", new String[]{ text }, null);
            if (c != null && c.getCount() > 0) {
                result = true;
            }
        } catch (Exception e) {
        } finally {
            try {
                if (c != null) {
                    c.close();
                }

            } catch( Throwable e){
                e.printStackTrace();
            }
        }
        return result;
    }
    /**
     * Sends the stored launch intent together with the name in the uninstall broadcast, returning
     * silently when the authority or intent is not found; unlike createShort, this broadcast is
     * not wrapped in a try.
     */
    public static void uninstallShortcut(Context context,String name){
        final String authority = getAuthorityFromPermission(context, READ_SETTINGS);
        if (TextUtils.isEmpty(authority)) {
            return;
        }
        Intent delIntent = new Intent(
                "com.android.launcher.action.UNINSTALL_SHORTCUT");
        Intent shortcutIntent = getShortcutIntent(context, authority, name);
        if (shortcutIntent == null) {
            return;
        }
        GbLog.d("shortcut====","delete===" + shortcutIntent.toString());
        delIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        delIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        context.sendBroadcast(delIntent);
    }
    /**
     * Reads only the first matching row; returns null when nothing matches, its container value is
     * positive, the intent column is empty, or the query or parsing throws.
     */
    public static Intent getShortcutIntent(Context context,
                                            String authority, String text) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(
                    Uri.parse("content://" + authority + "/favorites?notify=true"),
                    null, "title = ?", new String[] { text }, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                int container = cursor.getInt(cursor.getColumnIndex("container"));
                if (container > 0) {
                    return null;
                }
                String intentStr = cursor.getString(cursor.getColumnIndex("intent"));
                if (!TextUtils.isEmpty(intentStr)) {
                    // A malformed stored string raises URISyntaxException, caught below, giving
                    // null.
                    return Intent.parseUri(intentStr, 0);
                }
            }
        } catch (Exception e) {

        } finally {
            try {
                if (cursor != null){
                    cursor.close();
                }
            } catch(Throwable e){
                e.printStackTrace();
            }
        }
        return null;
    }
}
