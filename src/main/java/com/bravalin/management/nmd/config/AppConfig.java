/*
 * Lazily creates one ConfigLoader for the app_config.json file and keeps it in a static field. It
 * starts the loader's loadConfig through RxManager and posts a ConfigEvent on the default EventBus
 * once that completes. get() calls init() first, so the loader exists before getConfig is read.
 * Listeners for CONFIG_EVENT_LOADED learn when loading has finished.
 */
package com.bravalin.management.nmd.config;

import com.brivetix.common.rx.RxManager;
import com.bravalin.management.nmd.config.jsonbean.AppConfigBean;
import com.bravalin.management.nmd.config.loader.ConfigLoader;

import io.reactivex.functions.Action;

import org.greenrobot.eventbus.EventBus;

public class AppConfig {

    public static final String FILE_NAME = "app_config.json";

    public static ConfigLoader<AppConfigBean> sLoader;

    public static ConfigLoader getLoader() {
        return sLoader;
    }

    public static AppConfigBean get() {
        init();
        return sLoader.getConfig();
    }

    /**
     * The null check means only the first call builds the loader and starts a load; later calls do
     * nothing.
     */
    public static void init() {
        if (sLoader == null) {
            sLoader = new ConfigLoader<>(new AppConfigBean(), FILE_NAME);
            RxManager.create(new Runnable() {
                @Override
                public void run() {
                    getLoader().loadConfig();
                }
            }).subscribe(new Action() {
                @Override
                public void run() throws Exception {
                    ConfigEvent event = new ConfigEvent(ConfigEvent.CONFIG_EVENT_LOADED);
                    EventBus.getDefault().post(event);
                }
            });
        }
    }

    public static class ConfigEvent {

        public static final int CONFIG_EVENT_LOADED = 0;
        public static final int CONFIG_EVENT_UPGRADE = 1;

        public int event = CONFIG_EVENT_LOADED;

        public ConfigEvent(int event) {
            this.event = event;
        }
    }
}
