/*
 * Room DAO for stored feed items: list them by viewed state, insert one, and run two updates keyed
 * by title.
 */
package com.tallafen.toolbox.ui.home.data;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

/**
 * Items are matched by title: the feed carries no other key.
 */
@Dao
public interface ContentDao {

    @Query("SELECT * FROM Content WHERE isHistory = :isHistory")
    List<Content> queryAll(boolean isHistory);

    /**
     * Returns the number of rows changed; zero means no stored item has that title.
     */
    @Query("UPDATE Content SET previewUrl = :previewUrl, contentUrl = :contentUrl WHERE title = :title")
    int update(String previewUrl, String contentUrl, String title);

    @Insert
    void insert(Content content);

    @Query("UPDATE Content SET isHistory = :isHistory WHERE title = :title")
    int update(boolean isHistory, String title);
}
