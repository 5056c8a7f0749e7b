/*
 * Carries one delete_junk_path row: the junk path, the package it belongs to if any, and its
 * creation time. It is filled through setters for saving, or directly from a cursor row for
 * reading.
 */
package com.bravalin.management.nmd.database.DeleteJunkPath;

import android.database.Cursor;

public class DeleteJunkPathEntity {
    /**
     * 索引
     */
    public long id;
    /**
     * 应用包名（可以为空）
     */
    public String pkgName;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 删除路径
     */
    public String junkPath;

    public DeleteJunkPathEntity() {
    }

    /**
     * Reads columns by name, so the cursor must be on a row holding all four columns; pkgName
     * comes back null when the stored package name is null.
     */
    public DeleteJunkPathEntity(Cursor cursor){
        id = cursor.getLong(cursor.getColumnIndex("_id"));
        pkgName = cursor.getString(cursor.getColumnIndex(DeleteJunkPathDao.PKG_NAME));
        junkPath = cursor.getString(cursor.getColumnIndex(DeleteJunkPathDao.PKG_JUNK_PATH));
        createTime = cursor.getLong(cursor.getColumnIndex(DeleteJunkPathDao.CREATE_TIME));
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getId() {
        return id;
    }

    public String getJunkPath() {
        return junkPath;
    }

    public String getPkgName() {
        return pkgName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setJunkPath(String junkPath) {
        this.junkPath = junkPath;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }
}
