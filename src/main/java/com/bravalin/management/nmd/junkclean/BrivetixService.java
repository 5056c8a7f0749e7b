/*
 * Runs an Android service that owns a process-wide junk scanner and one background worker thread
 * draining a static command queue. Each command is a pair of a code and a listener. onCreate sets
 * up the notification manager, the scanner, the worker and a settings observer, and onDestroy
 * tears them down. The worker runs runScan for each SCAN_START. runScan pulls items from the
 * scanner, groups them by JunkType and forwards them to the listener method for their category
 * until the scanner finishes or a stop command appears. The scanner, thread and queue are static,
 * so they are created only when null and are shared by every instance of the service.
 */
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
import com.brivetix.common.util.PrefUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.data.AbstractJunkInfo;
import com.bravalin.management.nmd.junkclean.data.JunkType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

public class BrivetixService extends Service implements Handler.Callback {

    /**
     * Command codes for sScanQueue. SCAN_START starts a scan, any other code queued during a scan
     * ends it, and SERVICE_TERMINATE also ends the worker loop.
     */
    public static final int SERVICE_TERMINATE = 2;
    public static final int SCAN_STOP = 1;
    public static final int SCAN_START = 0;
    public static final String ACTION_UPDATE_NOTIFICATION_BAR = "ACTION_UPDATE_NOTIFICATION_BAR";

    /**
     * A string resource id doubles as the notification id, and NOTIFICATION_STORAGE adds 1 to get
     * a second, distinct id. onDestroy cancels both.
     */
    public int NOTIFICATION = R.string.junkhint;
    public int NOTIFICATION_STORAGE = R.string.junkhint + 1;
    public static NotificationManager mNM;
    /**
     * onCreate sets this to true when the stored isNoticeOpen value is 0, which is also its
     * default.
     */
    public AtomicBoolean mOpenNotification = new AtomicBoolean(true);
    public static Thread sScanTaskThread;

    public Handler mHandler = new Handler(this);
    /**
     * Unbounded queue shared by producers and the single worker. runScan only peeks at it, so a
     * waiting stop command remains queued. Trace: SCAN_STOP arrives mid-scan, runScan sees it and
     * returns, then runScanQueue takes SCAN_STOP, ignores it and waits for the next command.
     */
    public static BlockingQueue<Pair<Integer, JunkSearchListener>> sScanQueue = new LinkedBlockingQueue<>();

    public static JunkCleaner mScanner;
    /**
     * Built with mHandler, so change callbacks are posted to the looper of the thread that
     * constructed the service.
     */
    public SettingsObserver mSettingsObserver = new SettingsObserver(mHandler);

    public class SettingsObserver extends ContentObserver {
        /**
         * Watches the secure setting that lists enabled notification listeners; observe registers
         * it without descendant URIs.
         */
        public final Uri mSecureSettingsUri =
                Settings.Secure.getUriFor("enabled_notification_listeners");
        public Context context;

        private SettingsObserver(Handler handler) {
            super(handler);
            context = App.get();
        }

        /**
         * Silently registers nothing when there is no application context or content resolver.
         */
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
     * Creates the scanner only when none exists. onDestroy sets it back to null, so the next
     * onCreate builds a fresh one.
     */
    public static void initScanner(Context context) {
        if (mScanner == null) {
            mScanner = new JunkCleaner(context);
        }
    }

    /**
     * startService catch
     */
    public static void startLeritaService(Context context, Intent intent) {
        // Any exception from startService is printed and dropped, so callers get no failure
        // signal.
        try {
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * SCAN_STOP is queued before SERVICE_TERMINATE so that a running runScan stops first, and then
     * the worker takes both and returns. The join waits at most 2000 ms, and the field is cleared
     * either way, so a slow worker may still be running when a new one is created.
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
        // Notifications count as open when the stored flag is 0.
        mOpenNotification.set(PrefUtils.getInt("isNoticeOpen", 0) == 0);
        initScanner(this);
        // Starts the worker only when none exists, since the thread field outlives service
        // instances.
        if (sScanTaskThread == null) {
            sScanTaskThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runScanQueue();
                }
            });
            sScanTaskThread.start();
        }
        mSettingsObserver.observe();
    }

    /**
     * The worker: runs each SCAN_START with its listener until SERVICE_TERMINATE.
     */
    private static void runScanQueue() {
        while (true) {
            Pair<Integer, JunkSearchListener> command;
            try {
                command = sScanQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (command.first == SERVICE_TERMINATE) {
                return;
            }
            // Reads the static scanner once so that the null check and the scan use the same
            // reference even if onDestroy clears the field meanwhile.
            JunkCleaner scanner = mScanner;
            if (command.first == SCAN_START && command.second != null && scanner != null) {
                runScan(scanner, command.second);
            }
        }
    }

    /**
     * Reports the items by category; a category's item without a name ends it. A stop or terminate
     * command waiting in the queue stops the scan.
     */
    private static void runScan(JunkCleaner scanner, JunkSearchListener listener) {
        // Results are collected per category in an EnumMap. Each category's list is created on its
        // first item and then reused for every later report of that category.
        scanner.startSearchBackground();
        EnumMap<JunkType, List<AbstractJunkInfo>> found = new EnumMap<>(JunkType.class);
        while (true) {
            Pair<Integer, JunkSearchListener> next = sScanQueue.peek();
            // Another SCAN_START waiting in the queue does not interrupt this scan; it runs after
            // this one returns.
            if (next != null && next.first != SCAN_START) {
                // The count is captured before stopScan so the wait knows its target. For example,
                // with 3 running tasks the loop ends once the count drops to -3, or after 100
                // sleeps of 50 ms (about 5 s). An interrupt ends the wait early.
                int running = scanner.mRunningTaskCount.get();
                scanner.stopScan();
                // Each stopped task counts down once more; let them end before another scan starts.
                try {
                    for (int i = 0; i < 100 && scanner.mRunningTaskCount.get() > -running; i++) {
                        Thread.sleep(50);
                    }
                } catch (InterruptedException ignored) {
                }
                return;
            }
            // A null item means nothing is ready yet. The scan ends only once isFinish is true;
            // otherwise the loop polls again at once, without sleeping.
            AbstractJunkInfo item = scanner.getNextJunkItem();
            if (item == null) {
                if (scanner.isFinish()) {
                    return;
                }
                continue;
            }
            // UNWANTFILE items are dropped and never reach the listener.
            if (item.getType() == JunkType.UNWANTFILE) {
                continue;
            }
            if (!found.containsKey(item.getType())) {
                found.put(item.getType(), new ArrayList<AbstractJunkInfo>());
            }
            List<AbstractJunkInfo> list = found.get(item.getType());
            // An item with a null junk name is the category's end marker. It is not added to the
            // list and turns the report into FINISH. For example, two APPCACHE items and then a
            // marker give PROCESS with 1 item, PROCESS with 2 items, and FINISH with 2 items, all
            // passing the same growing list object.
            boolean end = item.getJunkName() == null;
            if (!end) {
                list.add(item);
            }
            int progress = end ? JunkSearchListener.FINISH : JunkSearchListener.PROCESS;
            switch (item.getType()) {
                case APPCACHE:
                    listener.searchAppCacheUpdate(progress, list);
                    break;
                case ADCACHE:
                    listener.searchAdCacheUpdate(progress, list);
                    break;
                case OBSOLUTEAPK:
                    listener.searchObsoleteApksUpdate(progress, list);
                    break;
                case RESIDUALJUNK:
                    listener.searchResidualJunkUpdate(progress, list);
                    break;
                // Every type not listed above, including any new JunkType, is reported as memory
                // cache.
                default:
                    listener.searchMemoryCacheUpdate(progress, list);
            }
        }
    }

    /**
     * Cancels both notifications, releases the scanner and clears its field, then stops the worker
     * and unregisters the settings observer.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mNM.cancel(NOTIFICATION);
        mNM.cancel(NOTIFICATION_STORAGE);
        mScanner.release();
        mScanner = null;
        finishScanQueue();
        mSettingsObserver.unObserve();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Every path returns START_STICKY, asking the system to recreate the service after it is
        // killed; the intent's action is read but not acted on.
        if (mScanner == null) {
            return START_STICKY;
        }
        if (intent != null) {
            intent.getAction();
        }
        return START_STICKY;
    }

    /**
     * Does nothing when there is no application context. The action is set only when it is
     * non-empty, and extras only when they are non-null.
     */
    public static void startService(Bundle extras, String action) {
        Context context = App.get();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, BrivetixService.class);
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        startLeritaService(context, intent);
    }

    public static void startService(String action) {
        startService(null, action);
    }

    /**
     * Returns null, so the service cannot be bound and is only started.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }
}
