/*
 * Data access for a table of boost alarms, each row holding an integer alarm time and an integer
 * status beside an autoincrement _id. It overrides BaseDao's hooks for table name, column list,
 * writing an entity into ContentValues and building an entity from a Cursor, and adds delete and
 * update helpers that pass this table's columns to BaseDao's deleteWhere and update. Both helpers
 * select rows by the alarm-time column rather than by _id.
 */
package com.bravalin.management.nmd.modules.scheduled.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brivetix.common.database.BaseDao;

public class BoostAlarmDao extends BaseDao<BoostAlarmEntity> {
    public static final String TABLE_NAME = "tb_boost_alarm";

    public final static String BOOST_ALARM_TIME = "boost_alarm_time";
    public final static String BOOST_ALARM_STATUS = "boost_alarm_status";


    /**
     * _id is assigned by SQLite through AUTOINCREMENT, so inserts only need the time and status
     * columns; IF NOT EXISTS lets the statement run again without error.
     */
    public final static String CREATE_SQL = "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ( " + "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT, " + BOOST_ALARM_TIME + " int, " + BOOST_ALARM_STATUS + " int );";

    public BoostAlarmDao(Context context, SQLiteDatabase db) {
        super(context, db);
    }


    public static final String[] ALL_COLUMNS = new String[]{"_id", BOOST_ALARM_TIME, BOOST_ALARM_STATUS,};

    /**
     * The argument is matched against the alarm-time column, so the value passed here is compared
     * with stored alarm times.
     */
    public void delete(String packageName) {
        deleteWhere(BOOST_ALARM_TIME, packageName);
    }

    @Override
    public String[] getAllColumns() {
        return ALL_COLUMNS;
    }

    public void update(int status, int alarmId) {
        // Sets the status column on every row whose alarm-time column equals the second argument.
        update(BOOST_ALARM_STATUS, status, BOOST_ALARM_TIME, alarmId);
    }

    @Override
    public void fillContentValues(ContentValues values, BoostAlarmEntity info) {
        // Only time and status are written; the entity's alarmId is not stored and _id comes from
        // the table.
        values.put(BOOST_ALARM_TIME, info.getAlarmTime());
        values.put(BOOST_ALARM_STATUS, info.getOpen());
    }

    @Override
    public BoostAlarmEntity parse(Cursor cursor) {
        return new BoostAlarmEntity(cursor);
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }
}
