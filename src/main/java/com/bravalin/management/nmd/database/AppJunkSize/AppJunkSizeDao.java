/*
 * Maps rows of the tb_app_junk_size table to AppJunkSizeEntity objects and back. BaseDao builds
 * its queries and writes from getTableName, getAllColumns, fillContentValues and parse.
 * loadByPkgName adds a single-row lookup on top of the inherited loadBy helper.
 */
package com.bravalin.management.nmd.database.AppJunkSize;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.database.BaseDao;

import java.util.List;

public class AppJunkSizeDao extends BaseDao<AppJunkSizeEntity> {
    public static final String TABLE_NAME = "tb_app_junk_size";
    public static final String PKG_NAME = "pkg_name";
    public static final String PKG_JUNK_SIZE = "pkg_junk_size";
    public static final String SORT = "sort";
    /**
     * pkg_name is the primary key, so the table holds at most one row per package. _id is a plain
     * INTEGER with no key role, and sort is 0 when no value is given.
     */
    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ( "
            + "_id" + " INTEGER , "
            + PKG_NAME + " TEXT NOT NULL PRIMARY KEY,"
            + SORT + "  INTEGER default 0 ,"
            + PKG_JUNK_SIZE + " long );";
    public static final String[] ALL_COLUMNS = new String[]{
            "_id",
            PKG_NAME,
            PKG_JUNK_SIZE,
            SORT
    };

    public AppJunkSizeDao(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    @Override
    public void fillContentValues(ContentValues values, AppJunkSizeEntity object) {
        // _id is not put here, so a write through this DAO sets only the package, size and sort
        // columns.
        values.put(PKG_NAME, object.getPkgName());
        values.put(PKG_JUNK_SIZE, object.getAppJunkSize());
        values.put(SORT, object.getSort());
    }

    @Override
    public AppJunkSizeEntity parse(Cursor cursor) {
        return new AppJunkSizeEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    /**
     * Returns the first entry from loadBy, or null when no row has that package name; because
     * pkg_name is the primary key, the list holds at most one entry.
     */
    public AppJunkSizeEntity loadByPkgName(String pkg_name) {
        List<AppJunkSizeEntity> appJunkSizeEntityList = loadBy(PKG_NAME, pkg_name);

        if (!appJunkSizeEntityList.isEmpty()) {
            return appJunkSizeEntityList.get(0);
        }

        return null;
    }
}
