/*
 * Room database whose only entity is HuangLi, at schema version 1, exposing its DAO through
 * huangLiDao().
 */
package com.brariria.calendar.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {HuangLi.class}, version = 1, exportSchema = false)
public abstract class HuangLiDatabase extends RoomDatabase {
    public abstract HuangLiDao huangLiDao();

}
