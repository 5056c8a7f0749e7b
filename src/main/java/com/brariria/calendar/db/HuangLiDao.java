/*
 * Declares the Room access contract for the HuangLi table: fetch one row by integer id or by
 * gregoriandate text, and bulk-insert rows, replacing on conflict.
 */
package com.brariria.calendar.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface HuangLiDao {

    @Query("SELECT * FROM HuangLi WHERE id == :id")
    HuangLi queryHuangLi(int id);

    @Query("SELECT * FROM HuangLi WHERE gregoriandate == :dateTime")
    HuangLi queryHuangLi(String dateTime);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertHuangLi(List<HuangLi> data);

}
