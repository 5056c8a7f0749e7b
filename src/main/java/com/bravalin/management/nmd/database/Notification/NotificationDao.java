/*
 * Persists intercepted notification details (title, content, icon id, time, package and an ignore
 * flag) in the noti_interceptor table. It supplies BaseDao with the table name, columns, row
 * mapping and entity building. It overrides save so that each entity is written inside its own
 * transaction and receives its new row id.
 */
package com.bravalin.management.nmd.database.Notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.database.BaseDao;

public class NotificationDao extends BaseDao<NotificationEntity> {

    public static final String TABLE_NAME = "noti_interceptor";

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String SMALL_ICON_ID = "small_icon_id";
    public static final String WHEN = "when_time";
    public static final String PKG_NAME = "pkg_name";
    public static final String IGNORE_WHITE_LIST = "ignore_white_list";

    public static final String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME + " ( "
            + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, "
            + TITLE + " TEXT ,"
            + CONTENT + " TEXT ,"
            + SMALL_ICON_ID + " INTEGER default 0 ,"
            + WHEN + " long ,"
            + PKG_NAME + " TEXT ,"
            + IGNORE_WHITE_LIST + " INTEGER default 0 );";



    public static final String[] ALL_COLUMNS = new String[]{
            "_id",
            TITLE,
            CONTENT,
            SMALL_ICON_ID,
            WHEN,
            PKG_NAME,
            IGNORE_WHITE_LIST
    };

    public NotificationDao(Context context, SQLiteDatabase database) {
        super(context, database);
    }

    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    @Override
    public void fillContentValues(ContentValues values, NotificationEntity object) {
        // The entity's PendingIntent has no column and is not written, so entities loaded back
        // have a null pendingIntent.
        values.put(TITLE, object.getTitle());
        values.put(CONTENT, object.getContent());
        values.put(SMALL_ICON_ID, object.getSmallIconId());
        values.put(WHEN, object.getWhen());
        values.put(PKG_NAME, object.getPkgName());
        values.put(IGNORE_WHITE_LIST, object.isIgnoreWhiteList());
    }

    @Override
    public NotificationEntity parse(Cursor cursor) {
        return new NotificationEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

    @Override
    public void save(NotificationEntity notifyBoxEntity) {
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            fillContentValues(values, notifyBoxEntity);
            // replace inserts a row, or replaces one that conflicts on a unique column; since _id
            // is never put, each call adds a new row. The new row id, or -1 if the insert fails,
            // becomes the entity's id.
            notifyBoxEntity.setId(database.replace(getTableName(), null, values));
            database.setTransactionSuccessful();
        } catch (Exception e) {
            // Exceptions are printed and not rethrown, so the caller sees no failure, and the
            // entity keeps its previous id if the exception came before setId.
            e.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran; otherwise the write is
            // rolled back.
            database.endTransaction();
        }
    }

}
