/*
 * Retrofit interface for one GET request.
 */
package com.tallafen.toolbox.ui.home.data;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The content server's feed: {"code":0,"data":{"Community":[Content...]}}.
 */
public interface ApiService {

    /**
     * The raw body is returned, so callers parse the JSON themselves.
     */
    @GET("content/list")
    Call<ResponseBody> getContentList();
}
