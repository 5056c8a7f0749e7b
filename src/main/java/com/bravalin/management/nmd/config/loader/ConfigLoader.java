package com.bravalin.management.nmd.config.loader;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.bravalin.management.nmd.config.jsonbean.BaseConfigBean;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;

/**
 * Holds a config bean: the default until loadConfig has read a valid one from the asset.
 */
public class ConfigLoader<T extends BaseConfigBean> {

    private volatile T mConfig;
    private final String mFileName;

    public ConfigLoader(T defaultBean, String fileName) {
        mConfig = defaultBean;
        mFileName = fileName;
    }

    /**
     * Blocking; run it off the main thread.
     */
    @SuppressWarnings("unchecked")
    public void loadConfig() {
        try (Reader reader = new InputStreamReader(App.get().getAssets().open(mFileName), "UTF-8")) {
            T bean = (T) new Gson().fromJson(reader, mConfig.getClass());
            if (bean != null && bean.isValid()) {
                mConfig = bean;
            }
        } catch (Exception e) {
            GbLog.e("[config]load " + mFileName + " failed: " + e);
        }
    }

    public T getConfig() {
        return mConfig;
    }
}
