/*
 * In-memory form of one boost alarm row, read from a Cursor or filled through setters, and
 * sortable by alarm time.
 */
package com.bravalin.management.nmd.modules.scheduled.db;

import android.database.Cursor;

import androidx.annotation.NonNull;

public class BoostAlarmEntity implements Comparable<BoostAlarmEntity>{

    //报警的时间
    public int alarmTime;
    //是否开启
    public int open;
    public int alarmId;

    public BoostAlarmEntity() {

    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getAlarmTime() {
        return alarmTime;
    }

    public int getOpen() {
        return open;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public void setAlarmTime(int alarmTime) {
        this.alarmTime = alarmTime;
    }

    public void setOpen(int open) {
        this.open = open;
    }

    public BoostAlarmEntity(Cursor cursor) {
        // getColumnIndex needs the cursor to include both columns, as a query over
        // BoostAlarmDao.ALL_COLUMNS does.
        alarmTime = cursor.getInt(cursor.getColumnIndex(BoostAlarmDao.BOOST_ALARM_TIME));
        open = cursor.getInt(cursor.getColumnIndex(BoostAlarmDao.BOOST_ALARM_STATUS));
        // alarmId is derived rather than read from the table: an alarm time of 480 gives an id of
        // 540.
        alarmId = alarmTime + 60;
    }

    @Override
    public int compareTo(@NonNull BoostAlarmEntity o) {
        // Orders by alarm time ascending, using comparisons instead of subtraction so widely
        // separated values cannot overflow.
        return alarmTime > o.alarmTime ? 1 : (alarmTime < o.alarmTime ? -1 : 0);
    }
}
