/*
 * Opens appcons.db and creates or drops tables by name on demand. onCreate and onUpgrade do
 * nothing, so no table exists until createTable runs, and each table keys its rows by package
 * name.
 */
package com.bravalin.management.nmd.modules.powerOptimize.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.brivetix.common.GbLog;

/**
 * 应用耗电表创建和清理
 */
public class AppConsDbHelper extends SQLiteOpenHelper {
    public static int DB_VERSION = 1;
    public static String DB_NAME = "appcons.db";
    public static String TAG = "AppConsDbHelper";


    public AppConsDbHelper(Context context) {

        super(context, DB_NAME, null, DB_VERSION);
    }

    public void createTable(SQLiteDatabase db, String table) {
        // The table name is concatenated into the SQL unquoted, so it has to be a plain identifier
        // like the names AppConsDbTableBuilder produces. The pkg_name primary key allows one row
        // per package per table, IF NOT EXISTS makes repeat calls harmless, and failures are
        // ignored silently.
        String sql = "CREATE TABLE IF NOT EXISTS "
                + table
                + " ("
                + AppConsContract.AppConsEntry.COLUMN_NAME_PKG_NAME
                + " TEXT PRIMARY KEY,"
                + AppConsContract.AppConsEntry.COLUMN_NAME_CPU_TIME
                + " INTEGER,"
                + AppConsContract.AppConsEntry.COLUMN_NAME_RUN_TIME
                + " INTEGER )";
        try {
            db.execSQL(sql);
        } catch (Exception ignored) {
        }
    }

    public void deleteTable(SQLiteDatabase db, String table) {
        String sql = "DROP TABLE IF EXISTS "
                + table;
        GbLog.d(TAG, "删除表 " + table);
        try {
            db.execSQL(sql);
        } catch (Exception ignored) {
            GbLog.d(TAG, "删除异常 ");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
