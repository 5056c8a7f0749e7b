/*
 * Value object for one appinfo_interceptor row that can also travel between components as a
 * Parcelable. AppInfoDao.parse fills it from a cursor, and AppInfoDao.fillContentValues reads it
 * through its getters. writeToParcel flattens it, and the Parcel constructor rebuilds it through
 * CREATOR. In both the database and the parcel the ignore flag is held as an int, where only 1
 * means true.
 */
package com.bravalin.management.nmd.database.Notification;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

public class AppInfoEntity implements Parcelable {

    public long id;

    public String appName;

    /**
     * Matched against the argument of AppInfoDao.loadAllAppInfoByCondition and rewritten by
     * updateAppInfoState.
     */
    public String state;

    /**
     * Sort key for AppInfoDao.loadAllAppInfo and loadAllAppInfoByCondition, larger values first.
     */
    public long firstInstallTime;

    public long openSwitchTime;

    public String pkgName;

    public String pkgVersion;

    public boolean ignoreWhiteList;


    public AppInfoEntity() {

    }

    /**
     * Reads every column by name, so the cursor must be on a row that includes all eight columns,
     * as a query over AppInfoDao.ALL_COLUMNS does.
     */
    public AppInfoEntity(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("_id"));
        appName = cursor.getString(cursor.getColumnIndex(AppInfoDao.APPNAME));
        state = cursor.getString(cursor.getColumnIndex(AppInfoDao.STATE));
        firstInstallTime = cursor.getLong(cursor.getColumnIndex(AppInfoDao.FIRSTINSTALLTIME));
        openSwitchTime = cursor.getLong(cursor.getColumnIndex(AppInfoDao.OPENSWITCHTIME));
        pkgName = cursor.getString(cursor.getColumnIndex(AppInfoDao.PKGNAME));
        pkgVersion = cursor.getString(cursor.getColumnIndex(AppInfoDao.PKGVERSION));
        // Only a stored 1 sets the flag, so any other number, such as 0 or 2, reads as false.
        if (cursor.getInt(cursor.getColumnIndex(AppInfoDao.IGNORE_WHITE_LIST)) == 1) {
            ignoreWhiteList = true;
        } else {
            ignoreWhiteList = false;
        }
    }

    public String getAppName() {
        return appName;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getId() {
        return id;
    }

    public long getOpenSwitchTime() {
        return openSwitchTime;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getPkgVersion() {
        return pkgVersion;
    }

    public String getState() {
        return state;
    }

    public boolean isIgnoreWhiteList() {
        return ignoreWhiteList;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIgnoreWhiteList(boolean ignoreWhiteList) {
        this.ignoreWhiteList = ignoreWhiteList;
    }

    public void setOpenSwitchTime(long openSwitchTime) {
        this.openSwitchTime = openSwitchTime;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setPkgVersion(String pkgVersion) {
        this.pkgVersion = pkgVersion;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "AppInfoEntity{" +
                "id=" + id +
                ", appName='" + appName + '\'' +
                ", state='" + state + '\'' +
                ", firstInstallTime=" + firstInstallTime +
                ", openSwitchTime=" + openSwitchTime +
                ", pkgName='" + pkgName + '\'' +
                ", pkgVersion='" + pkgVersion + '\'' +
                ", ignoreWhiteList=" + ignoreWhiteList +
                '}';
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, name, state, the two times, package, version, flag) must match the
        // reads in AppInfoEntity(Parcel) exactly, because a parcel is read back by position.
        dest.writeLong(this.id);
        dest.writeString(this.appName);
        dest.writeString(this.state);
        dest.writeLong(this.firstInstallTime);
        dest.writeLong(this.openSwitchTime);
        dest.writeString(this.pkgName);
        dest.writeString(this.pkgVersion);
        if (ignoreWhiteList) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
        }
    }

    public AppInfoEntity(Parcel source) {
        this.id = source.readLong();
        this.appName = source.readString();
        this.state = source.readString();
        this.firstInstallTime = source.readLong();
        this.openSwitchTime = source.readLong();
        this.pkgName = source.readString();
        this.pkgVersion = source.readString();
        // Mirrors writeToParcel, which writes 1 for true and 0 for false.
        if (source.readInt() == 1) {
            ignoreWhiteList = true;
        } else {
            ignoreWhiteList = false;
        }
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild instances and
     * arrays, so its name and modifiers must stay as they are.
     */
    public static final Creator<AppInfoEntity> CREATOR = new Creator<AppInfoEntity>() {
        @Override
        public AppInfoEntity createFromParcel(Parcel source) {
            return new AppInfoEntity(source);
        }

        @Override
        public AppInfoEntity[] newArray(int size) {
            return new AppInfoEntity[size];
        }
    };

}
