/*
 * Persists per-app records in the appinfo_interceptor table: app name, a state string, install and
 * switch times, version and an ignore flag. BaseDao runs the generic reads and writes through the
 * overridden table name, columns, fillContentValues and parse. The helpers here add
 * newest-install-first listing, filtering by state, and update, lookup and delete by package name.
 */
package com.bravalin.management.nmd.database.Notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.database.BaseDao;

import java.util.List;

/**
 * 应用信息DAO
 */
public class AppInfoDao extends BaseDao<AppInfoEntity> {

    public static final String TABLE_NAME = "appinfo_interceptor";

    public static final String APPNAME = "app_name";

    public static final String STATE = "app_state";

    public static final String FIRSTINSTALLTIME = "firstInstallTime";

    public static final String OPENSWITCHTIME = "openSwitchTime";

    public static final String PKGNAME = "pkg_name";

    public static final String PKGVERSION = "pkg_version";

    public static final String IGNORE_WHITE_LIST = "ignore_white_list";

    /**
     * No column is unique apart from _id, so one package can have several rows. This is why lookup
     * by package returns a list, and why updates and deletes by package can touch more than one
     * row.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + APPNAME + " TEXT ,"
            + STATE + " TEXT ,"
            + FIRSTINSTALLTIME + " long ,"
            + OPENSWITCHTIME + " long ,"
            + PKGNAME + " TEXT , "
            + PKGVERSION + " TEXT ,"
            + IGNORE_WHITE_LIST + " INTEGER default 0 );";

    public static final String[] ALL_COLUMNS = new String[]{
            "_id",
            APPNAME,
            STATE,
            FIRSTINSTALLTIME,
            OPENSWITCHTIME,
            PKGNAME,
            PKGVERSION,
            IGNORE_WHITE_LIST
    };

    public AppInfoDao(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    @Override
    public void fillContentValues(ContentValues values, AppInfoEntity object) {
        values.put(APPNAME, object.getAppName());
        values.put(STATE, object.getState());
        values.put(FIRSTINSTALLTIME, object.getFirstInstallTime());
        values.put(OPENSWITCHTIME, object.getOpenSwitchTime());
        values.put(PKGNAME, object.getPkgName());
        values.put(PKGVERSION, object.getPkgVersion());
        // The boolean is stored as 1 or 0 in the INTEGER column, and AppInfoEntity reads it back
        // by testing for 1.
        values.put(IGNORE_WHITE_LIST, object.isIgnoreWhiteList());
    }

    @Override
    public AppInfoEntity parse(Cursor cursor) {
        return new AppInfoEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Larger firstInstallTime values come first: an app installed at 2000 is listed before one
     * installed at 1000.
     */
    public List<AppInfoEntity> loadAllAppInfo() {
        return loadAll(FIRSTINSTALLTIME + " desc");
    }

    /**
     * conditions supplies the value for the single ? in app_state=?, so it should carry one state
     * string; results are ordered newest install first.
     */
    public List<AppInfoEntity> loadAllAppInfoByCondition(String[] conditions) {
        return loadAll(STATE + "=?", conditions, FIRSTINSTALLTIME + " desc");

    }

    public void updateAppInfoState(String state, String packageName) {
        update(STATE, state, PKGNAME, packageName);
    }

    public void updateAppInfoSwitchTime(long switchTime, String packageName) {
        update(OPENSWITCHTIME, switchTime, PKGNAME, packageName);
    }

    public List<AppInfoEntity> findAppinfoByPkg(String packageName) {
        return loadBy(PKGNAME, packageName);
    }

    public void deleteAppInfo(String packageName) {
        deleteWhere(PKGNAME, packageName);
    }

    public void deleteAll() {
        clear();
    }
}
