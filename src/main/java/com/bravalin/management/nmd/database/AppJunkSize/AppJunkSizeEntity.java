/*
 * Holds one package's junk size and sort value. It is built empty for writing or from a database
 * row for reading, and it orders itself so that sorting a list puts the largest junk size first.
 */
package com.bravalin.management.nmd.database.AppJunkSize;

import android.database.Cursor;

import androidx.annotation.NonNull;

public class AppJunkSizeEntity implements Comparable<AppJunkSizeEntity> {

    public long id;
    /**
     * 应用的包名
     */
    public String pkgName;
    /**
     * 这个应用的垃圾大小
     */
    public long appJunkSize;
    /**
     * 排序值
     */
    public int sort;

    public long getAppJunkSize() {
        return appJunkSize;
    }

    public long getId() {
        return id;
    }

    public String getPkgName() {
        return pkgName;
    }

    public int getSort() {
        return sort;
    }

    public void setAppJunkSize(long appJunkSize) {
        this.appJunkSize = appJunkSize;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    // Descending order by junk size
    @Override
    public int compareTo(@NonNull AppJunkSizeEntity o) {
        // Example: if this size is 10 and the other is 20, the result is 1, so this entity sorts
        // after the larger one; equal sizes give 0.
        if (appJunkSize < o.getAppJunkSize()) {
            return 1;
        } else if (appJunkSize == o.getAppJunkSize()) {
            return 0;
        } else {
            return -1;
        }
    }

    public AppJunkSizeEntity() {
    }

    /**
     * Each column is looked up by name, so the cursor must be positioned on a row that includes
     * _id, pkg_name, pkg_junk_size and sort, as a query over ALL_COLUMNS does.
     */
    public AppJunkSizeEntity(Cursor cursor) {
        id = cursor.getLong(cursor.getColumnIndex("_id"));
        pkgName = cursor.getString(cursor.getColumnIndex(AppJunkSizeDao.PKG_NAME));
        appJunkSize = cursor.getLong(cursor.getColumnIndex(AppJunkSizeDao.PKG_JUNK_SIZE));
        sort = cursor.getInt(cursor.getColumnIndex(AppJunkSizeDao.SORT));
    }
}
