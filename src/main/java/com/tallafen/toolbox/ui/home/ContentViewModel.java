/*
 * Loads home-screen content lists, first from a Room cache and then, for the recommend list only,
 * from a Retrofit call whose results are merged into the database. request posts a CACHE state at
 * once, then either a network-updated state read back from the database or an error state carrying
 * the cache read before the call. Observers of contentLiveData therefore get the cached list first
 * and the refreshed one second. The static btnType is shared with the list adapter for analytics,
 * and the two RvState objects keep scroll positions for the recommend and history lists.
 */
package com.tallafen.toolbox.ui.home;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.room.Room;

import com.tallafen.toolbox.ui.home.data.ApiService;
import com.tallafen.toolbox.ui.home.data.Content;
import com.tallafen.toolbox.ui.home.data.ContentDatabase;
import com.tallafen.toolbox.ui.home.data.ContentState;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ContentViewModel extends AndroidViewModel {

    public static final int BTN_RECOMMEND = 1;
    public static final int BTN_HISTORY = 2;

    /**
     * Static, so every instance and the adapter see the same value; it starts on the recommend
     * tab.
     */
    public static int btnType = BTN_RECOMMEND;

    public final ApiService service;

    public Context mContext;
    public ContentDatabase db;
    public MutableLiveData<ContentState> contentLiveData;

    public RvState recommendRvState = new RvState();
    public RvState historyRvState = new RvState();

    public ContentViewModel(Application application) {
        super(application);
        mContext = application;
        // The content.base.url system property can replace the default base URL. No converter
        // factory is added, so calls yield raw ResponseBody text that is parsed by hand below.
        service = new Retrofit.Builder()
                .baseUrl(System.getProperty("content.base.url", "https://api.content-service.example/"))
                .build()
                .create(ApiService.class);
        db = Room.databaseBuilder(mContext, ContentDatabase.class, "content_db")
                .allowMainThreadQueries()//允许在主线程进行查询操作
                .build();
        contentLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<ContentState> getContentLiveData() {
        return contentLiveData;
    }

    public void request(boolean isHistory) {
        // Runs synchronously on the calling thread, which the main-thread query allowance permits;
        // postValue lets the state be delivered from any thread.
        List<Content> cache = db.getContentDao().queryAll(isHistory);
        contentLiveData.postValue(new ContentState(ContentState.CACHE, cache));
        // History is served only from the local database, so it never triggers a network call.
        if (isHistory) {
            return;
        }
        service.getContentList().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isHistory) {
                    return;
                }
                ResponseBody body = response.body();
                // error responses carry no body
                if (body == null) {
                    return;
                }
                try {
                    // Expects an object with an integer code; when code is 0, data.Community holds
                    // the Content array. Any other code posts nothing further, leaving observers
                    // on the cache state.
                    JsonObject result = JsonParser.parseString(body.string()).getAsJsonObject();
                    int code = result.get("code").getAsInt();
                    if (code == 0) {
                        JsonObject data = result.getAsJsonObject("data");
                        JsonArray array = data.getAsJsonArray("Community");
                        Gson gson = new Gson();
                        List<Content> contentList = gson.fromJson(array, new TypeToken<List<Content>>() {
                        }.getType());
                        for (Content content : contentList) {
                            // update returns the number of rows it changed; a result of 0 means no
                            // matching row existed, so the item is inserted instead.
                            int count = db.getContentDao().update(content.previewUrl, content.contentUrl, content.title);
                            if (count == 0) {
                                db.getContentDao().insert(content);
                            }
                        }
                        // Re-reads the table rather than posting contentList, so observers get the
                        // merged result, including stored rows absent from this response.
                        List<Content> list = db.getContentDao().queryAll(isHistory);
                        contentLiveData.postValue(new ContentState(ContentState.CACHE_AREADY_UPDATE_FORM_NETWORK, list));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Both error paths fall back to the cache list captured before the request.
                    contentLiveData.postValue(new ContentState(ContentState.CACHE_AND_NETWORK_ERROR, cache));
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                contentLiveData.postValue(new ContentState(ContentState.CACHE_AND_NETWORK_ERROR, cache));
            }
        });
    }

    public void init() {

    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Closes the Room database when the view model is discarded, so db must not be used after
        // this.
        db.close();
    }

    /**
     * Scroll position for one list: a first visible item index and an offset, both starting at 0.
     */
    public class RvState {
        public int firstItemPosition = 0;
        public int offset = 0;
    }
}
