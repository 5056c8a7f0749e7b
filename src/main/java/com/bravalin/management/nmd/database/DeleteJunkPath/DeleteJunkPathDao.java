/*
 * Stores junk paths, each with an optional package name and a creation time, in the
 * delete_junk_path table, and lets callers read or purge the rows created before a cutoff. BaseDao
 * runs the generic reads and writes through the overridden table name, column list,
 * fillContentValues and parse.
 */
package com.bravalin.management.nmd.database.DeleteJunkPath;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.database.BaseDao;

import java.util.List;

public class DeleteJunkPathDao extends BaseDao<DeleteJunkPathEntity> {
    public static final String TABLE_NAME = "delete_junk_path";
    public static final String PKG_NAME = "pkg_name";
    public static final String PKG_JUNK_PATH = "pkg_junk_path";
    public static final String CREATE_TIME = "create_time";
    /**
     * The junk path column is NOT NULL and UNIQUE, so the same path cannot be stored twice, while
     * pkg_name may be null; _id is assigned by AUTOINCREMENT.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + PKG_NAME + " TEXT ,"
            + PKG_JUNK_PATH + " TEXT NOT NULL UNIQUE ,"
            + CREATE_TIME
            + " long );";
    public static final String[] ALL_COLUMNS = new String[]{
            "_id",
            PKG_NAME,
            PKG_JUNK_PATH,
            CREATE_TIME
    };

    public DeleteJunkPathDao(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    /**
     * The cutoff is passed as a string for the "<?" comparison on create_time; String.valueOf on a
     * null Long yields "null" rather than throwing.
     */
    public List<DeleteJunkPathEntity> loadByTime(Long time){
        return loadBy(CREATE_TIME,String.valueOf(time),"<?");
    }

    @Override
    public void fillContentValues(ContentValues values, DeleteJunkPathEntity object) {
        values.put(PKG_NAME,object.getPkgName());
        values.put(PKG_JUNK_PATH,object.getJunkPath());
        values.put(CREATE_TIME,object.getCreateTime());
    }

    @Override
    public DeleteJunkPathEntity parse(Cursor cursor) {
        return new DeleteJunkPathEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Uses the same "<?" comparison as loadByTime, so with time 1000 a row created at 999 is
     * deleted and one created at 1000 is kept.
     */
    public void deleteOverTimeEntity(Long time) {
        deleteWhere(CREATE_TIME,time,"<?");
    }
}
