/*
 * Declares the Room database over the Content entity at schema version 1 and hands out its DAO.
 */
package com.tallafen.toolbox.ui.home.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

@Database(entities = {Content.class}, version = 1, exportSchema = false)
public abstract class ContentDatabase extends RoomDatabase {

    public abstract ContentDao getContentDao();
}
