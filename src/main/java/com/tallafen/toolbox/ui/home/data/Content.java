package com.tallafen.toolbox.ui.home.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One feed item, filled by Gson from the feed and kept in Room; isHistory marks it as viewed.
 */
@Entity
public class Content {

    @PrimaryKey(autoGenerate = true)
    public int id;
    public String previewUrl;
    public String contentUrl;
    public String title;
    public boolean isHistory;
}
