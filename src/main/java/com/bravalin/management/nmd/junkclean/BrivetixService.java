package com.bravalin.management.nmd.junkclean;

import android.app.NotificationManager;
import android.app.Service;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.util.PreferenceHelper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * Hosts the junk scanner. The scanner, scan queue and worker thread are static, so they outlive
 * any single service instance until onDestroy.
 */
public class BrivetixService extends Service implements Handler.Callback {

    public static final int SERVICE_TERMINATE = 2;
    public static final int SCAN_STOP = 1;
    public static final String ACTION_UPDATE_NOTIFICATION_BAR = "ACTION_UPDATE_NOTIFICATION_BAR";

    /**
     * The storage notification id is the hint id plus one, which keeps the two ids distinct.
     */
    public int NOTIFICATION = R.string.junkhint;
    public int NOTIFICATION_STORAGE = R.string.junkhint + 1;
    public static NotificationManager mNM;
    public AtomicBoolean mOpenNotification = new AtomicBoolean(true);
    public static Thread sScanTaskThread;

    public Handler mHandler = new Handler(this);
    /**
     * Each item pairs a command code with a listener. The stop and terminate commands carry a null
     * listener.
     */
    public static BlockingQueue<Pair<Integer, JunkSearchListener>> sScanQueue = new LinkedBlockingQueue<>();

    public static JunkCleaner mScanner;
    public SettingsObserver mSettingsObserver = new SettingsObserver(mHandler);

    public class SettingsObserver extends ContentObserver {
        /**
         * Registered with notifyForDescendants false, so only this exact settings key is observed.
         */
        public final Uri mSecureSettingsUri =
                Settings.Secure.getUriFor("enabled_notification_listeners");
        public Context context;

        private SettingsObserver(Handler handler) {
            super(handler);
            context = App.get();
        }

        private void observe() {
            if (context != null) {
                ContentResolver resolver = context.getContentResolver();
                if (resolver != null) {
                    resolver.registerContentObserver(mSecureSettingsUri, false, this);
                }
            }
        }

        private void unObserve() {
            if (context != null) {
                context.getContentResolver().unregisterContentObserver(this);
            }
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
        }
    }

    /**
     * Creates the scanner only when absent. onDestroy sets it back to null.
     */
    public static void initScanner(Context context) {
        if (mScanner == null) {
            mScanner = new JunkCleaner(context);
        }
    }

    /**
     * startService catch
     */
    public static void startLeritaService(Context context, Intent localIntent) {
        try {
            context.startService(localIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Queues SCAN_STOP before SERVICE_TERMINATE, then waits at most 2 s. The thread reference is
     * cleared even if the thread is still running.
     */
    private void finishScanQueue() {
        if (sScanTaskThread != null) {
            sScanQueue.offer(new Pair<Integer, JunkSearchListener>(SCAN_STOP, null));
            sScanQueue.offer(new Pair<Integer, JunkSearchListener>(SERVICE_TERMINATE, null));
            try {
                sScanTaskThread.join(2 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();

            }
            sScanTaskThread = null;
        }
    }

    @Override
    public void onCreate() {
        GbLog.i("booster service start...");
        mNM = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are on when "isNoticeOpen" is 0, which is also its default.
        mOpenNotification.set(PreferenceHelper.getInt("isNoticeOpen", 0) == 0);
        initScanner(this);
        mSettingsObserver.observe();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mNM.cancel(NOTIFICATION);
        mNM.cancel(NOTIFICATION_STORAGE);
        // The scanner is released before the queue is drained.
        mScanner.release();
        mScanner = null;
        finishScanQueue();
        mSettingsObserver.unObserve();
    }

    /**
     * Every path returns START_STICKY, so the system may recreate the service after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mScanner == null) {
            return START_STICKY;
        }
        if (intent != null) {
            intent.getAction();
        }
        return START_STICKY;
    }

    /**
     * Does nothing when App.get() is null. An empty action leaves the intent without one.
     */
    public static void startService(Bundle extras, String action) {
        Context context = App.get();
        if (context == null) {
            return;
        }
        Intent localIntent = new Intent(context, BrivetixService.class);
        if (!TextUtils.isEmpty(action)) {
            localIntent.setAction(action);
        }
        if (extras != null) {
            localIntent.putExtras(extras);
        }
        startLeritaService(context, localIntent);
    }

    public static void startService(String action) {
        startService(null, action);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Returning false leaves every message unhandled here.
     */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
