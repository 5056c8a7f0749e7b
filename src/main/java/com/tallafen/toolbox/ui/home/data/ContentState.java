package com.tallafen.toolbox.ui.home.data;

import java.util.List;

/**
 * One delivery of the feed: the cache, the cache after the network merge, or the cache after a
 * failed request.
 */
public class ContentState {

    public static final int CACHE = 0;
    public static final int CACHE_AREADY_UPDATE_FORM_NETWORK = 1;
    public static final int CACHE_AND_NETWORK_ERROR = 2;

    public int type;
    public List<Content> list;

    public ContentState(int type, List<Content> list) {
        this.type = type;
        this.list = list;
    }
}
