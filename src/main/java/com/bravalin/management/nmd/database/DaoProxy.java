/*
 * Opens the app's SQLite database once and hands out one DAO per table, all sharing a single
 * writable connection. The singleton is built through the nested Holder class, so the constructor
 * runs the first time Holder is used, normally through getInstance. JVM class initialisation makes
 * that happen only once. MyDatabaseHelper defines the database name, schema version and table
 * layout. Opening the database calls its onCreate or onUpgrade as the stored version requires,
 * before any DAO is constructed.
 */
package com.bravalin.management.nmd.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.bravalin.management.nmd.database.AppJunkSize.AppJunkSizeDao;
import com.bravalin.management.nmd.database.DeleteJunkPath.DeleteJunkPathDao;
import com.bravalin.management.nmd.database.Notification.AppInfoDao;
import com.bravalin.management.nmd.database.Notification.NotificationDao;
import com.bravalin.management.nmd.modules.scheduled.db.BoostAlarmDao;

/**
 * 数据库代理全局管理类
 */
public class DaoProxy {

    public AppJunkSizeDao appJunkSizeDao;

    public DeleteJunkPathDao deleteJunkPathDao;

    public BoostAlarmDao boostAlarmDao;

    public NotificationDao notificationDao;

    public AppInfoDao appInfoDao;

    public static class Holder {
        public static DaoProxy INSTANCE = new DaoProxy();

        public static DaoProxy getInstance() {
            return INSTANCE;
        }
    }

    public static DaoProxy getInstance() {
        return DaoProxy.Holder.getInstance();
    }

    public AppInfoDao getAppInfoDao() {
        return appInfoDao;
    }


    public AppJunkSizeDao getAppJunkSizeDao() {
        return appJunkSizeDao;
    }

    public BoostAlarmDao getBoostAlarmDao() {
        return boostAlarmDao;
    }

    public DeleteJunkPathDao getDeleteJunkPathDao() {
        return deleteJunkPathDao;
    }

    public NotificationDao getNotificationDao() {
        return notificationDao;
    }

    /**
     * getWritableDatabase runs before the DAOs exist, so schema creation or upgrade has finished
     * by the time any DAO receives the shared db handle.
     */
    private DaoProxy() {
        SQLiteOpenHelper mSQLiteOpenHelper = new MyDatabaseHelper(App.get());
        SQLiteDatabase db = mSQLiteOpenHelper.getWritableDatabase();
        appJunkSizeDao = new AppJunkSizeDao(App.get(), db);
        deleteJunkPathDao = new DeleteJunkPathDao(App.get(), db);
        boostAlarmDao = new BoostAlarmDao(App.get(), db);
        notificationDao = new NotificationDao(App.get(), db);
        appInfoDao = new AppInfoDao(App.get(), db);
    }

    public static class MyDatabaseHelper extends SQLiteOpenHelper {

        public final String TAG = MyDatabaseHelper.class.getSimpleName();

        /**
         * Raising this number makes Android call onUpgrade on existing installs; fresh installs go
         * straight to onCreate.
         */
        public static final int VERSION = 7;


        public MyDatabaseHelper(Context context) {
            //CursorFactory设置为null,使用默认值
            super(context, "spc.db", null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            GbLog.d(TAG + " onCreate ");
            // pkg_name is the primary key, so the table holds one junk-size row per package.
            db.execSQL("CREATE TABLE IF NOT EXISTS tb_app_junk_size ( "
                    + "_id INTEGER , "
                    + "pkg_name TEXT NOT NULL PRIMARY KEY,"
                    + "sort  INTEGER default 0 ,"
                    + "pkg_junk_size long " + ");");

            // pkg_junk_path is UNIQUE, so inserting the same path twice violates the constraint.
            db.execSQL("CREATE TABLE IF NOT EXISTS delete_junk_path ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "pkg_name TEXT ,"
                    + "pkg_junk_path TEXT NOT NULL UNIQUE ,"
                    + "create_time long " + ");");

            db.execSQL("CREATE TABLE IF NOT EXISTS tb_boost_alarm ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "boost_alarm_time int, "
                    + "boost_alarm_status int " + ");");

            // No uniqueness constraint here, so duplicate notifications are stored as separate
            // rows.
            db.execSQL("CREATE TABLE IF NOT EXISTS noti_interceptor ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "title TEXT ,"
                    + "content TEXT ,"
                    + "small_icon_id INTEGER default 0 ,"
                    + "when_time long ,"
                    + "pkg_name TEXT ,"
                    + "ignore_white_list INTEGER default 0 "+ ");");

            db.execSQL("CREATE TABLE IF NOT EXISTS appinfo_interceptor ( "
                    + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + "app_name TEXT ,"
                    + "app_state TEXT ,"
                    + "firstInstallTime long ,"
                    + "openSwitchTime long ,"
                    + "pkg_name TEXT , "
                    + "pkg_version TEXT ,"
                    + "ignore_white_list INTEGER default 0 "+ ");");

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            GbLog.d(TAG + " onUpgrade oldVersion:" + oldVersion + " newVersion:" + newVersion);
            // 升级数据支持
            if (newVersion == 6 && newVersion > oldVersion) {
                db.execSQL("drop table if exists tb_boost_alarm");
                db.execSQL("CREATE TABLE IF NOT EXISTS tb_boost_alarm ( "
                        + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + "boost_alarm_time int, "
                        + "boost_alarm_status int " + ");");
                return;
            }

            //删除旧表后重建
            db.execSQL("drop table if exists tb_app_junk_size");
            db.execSQL("drop table if exists delete_junk_path");
            onCreate(db);
        }
    }

}
