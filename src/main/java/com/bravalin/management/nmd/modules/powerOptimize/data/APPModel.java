/*
 * Wraps one package name with selection, whitelist and type flags, and resolves its label and icon
 * through the PackageManager of the stored Context. The label is fetched once and cached in
 * lableName, while the icon is looked up again on every call. A failed lookup yields null instead
 * of an exception.
 */
package com.bravalin.management.nmd.modules.powerOptimize.data;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

/**
 * app 模型
 */
public class APPModel {

    public boolean isSelect = false;
    public String pkgName;

    public String lableName;

    public final Context mContext;

    /**
     * Stays 0 unless the int constructor or setAppType sets another value.
     */
    public int appType = 0;

    /**
     * False unless the boolean constructor or setInWhite sets it.
     */
    public  boolean inWhite;

    public APPModel(Context context, String pkgName) {
        this.pkgName = pkgName;
        mContext = context;
        appType = 0;
    }

    public APPModel(Context context, String pkgName, boolean isInWhite) {
        this.pkgName = pkgName;
        mContext = context;
        appType = 0;
        inWhite = isInWhite;
    }

    public APPModel(Context context, String pkgName, int type) {
        this.pkgName = pkgName;
        mContext = context;
        // This reset is overwritten at once, so the object ends up holding type.
        appType = 0;
        appType = type;
    }

    public int getAppType() {
        return appType;
    }

    /**
     * Not cached: each call asks the PackageManager again and returns null for an unknown package.
     */
    public Drawable getIcon() {
        return getQuickNameIcon(pkgName);
    }

    public String getLableName() {
        // A null result is not cached, so a missing package is looked up again on every call.
        if (lableName == null) {
            lableName = getQuickName(pkgName);
        }
        return lableName;
    }

    public String getPkgName() {
        return pkgName;
    }


    public boolean isInWhite() {
        return inWhite;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public void setInWhite(boolean inWhite) {
        this.inWhite = inWhite;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }


    // 根据packname获取名字
    private String getQuickName(String packname) {
        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = pm.getApplicationInfo(packname, 0);
            if (applicationInfo != null) {
                // Writes the field directly, so the cache is filled here as well as by the
                // caller's assignment.
                lableName = applicationInfo.loadLabel(pm).toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lableName;
    }

    // 根据packname获取icon
    private Drawable getQuickNameIcon(String packname) {
        PackageManager pm = mContext.getPackageManager();
        ApplicationInfo applicationInfo;
        Drawable appIcon = null;
        try {
            applicationInfo = pm.getApplicationInfo(packname, 0);
            if (applicationInfo != null) {
                appIcon = applicationInfo.loadIcon(pm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIcon;
    }

}
