/*
 * Runs the phone-boost scan screen: it starts a ScanTask as soon as the view is built, drives a
 * looping scan animation, and hands off to the activity's state listener once that animation ends.
 * ScanTask first plays a placeholder progress animation, then either replays fake progress (on
 * newer SDKs or in fast mode, optionally reusing the activity's last scan list) or measures the
 * PSS of each cleanable running process, groups it per package into MemoryCache entries, scales
 * them by an amplify factor and sorts them. Progress reaches the UI as String triples of package
 * name, percent and freeable size, which onProgressUpdate remaps onto the remaining bar. setFast
 * must be called before the view is created, and setOnStateChangeListener before the animation
 * ends, because the task reads mFast at start and hide() calls the listener without a null check.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.brivetix.common.App;
import com.brivetix.common.GbLog;
import com.brivetix.common.base.BaseFragment;
import com.brivetix.common.rx.RxTask;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.event.UIEvent;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.manager.AppManager;
import com.bravalin.management.nmd.manager.IgnoreListManager;
import com.bravalin.management.nmd.manager.process.AndroidProcess;
import com.bravalin.management.nmd.common.util.FontsUtil;
import com.bravalin.management.nmd.view.animView.AnimView;
import com.bravalin.management.nmd.view.animView.ScanBooastAnimView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ScanFragment extends BaseFragment {

    public ImageView mProgressView;
    public TextView mPercentTextView;
    public TextView mRamSizeTextView;
    public TextView mRamSizeUnitTextView;
    public TextView mScanTextView;
    public TextView mFreeableTextView;
    /**
     * Read once in ScanTask.onPreExecute; setting it after onViewCreated has no effect on the scan
     * that initView has already started.
     */
    public boolean mFast;
    public ScanTask mScanTask;
    public ScanBooastAnimView mScanAnimBackgroundView;
    /**
     * Starts empty and is replaced by the scan rather than filled in place; in fast mode it wraps
     * the activity's lastScanList, so both share one backing list.
     */
    public List<MemoryCache> mMemoryCaches = Collections.synchronizedList(new ArrayList<>());
    public PhoneBoostActivity.OnStateChangeListener mListener;
    //扫描开始时间
    public long startTime = 0;
    public LinearLayout scan_bg_layout;
    public TextView mFreeableLabelTextView;

    /**
     * Set by onPostExecute and cleared again in onDestroy.
     */
    public boolean isScanFinish = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_boost_scan, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(tag, "-----> onCreate: ");
        findViews(view);
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Disposing first stops the task from pushing progress into views that are being torn
        // down, before the animation itself is stopped.
        if (mScanTask != null) {
            mScanTask.dispose();
            mScanTask = null;
        }
        mScanAnimBackgroundView.stopAnim();
        mScanAnimBackgroundView.cancelAnima();
        if (!isScanFinish) {
            long scanTime2 = (startTime - System.currentTimeMillis()) / 1000;
        }
        else {
            //扫描完成重置保护
            isScanFinish = false;
        }
        // Drops callbacks still queued on the view hierarchy's handler, such as the Runnables
        // posted from initView.
        Handler handler = mProgressView.getHandler();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void findViews(View view) {
        mRamSizeTextView = view.findViewById(R.id.ramSizeTextView);
        mRamSizeUnitTextView = view.findViewById(R.id.ramSizeUnitTextView);
        mScanTextView = view.findViewById(R.id.scanTextView);
        mFreeableTextView = view.findViewById(R.id.freeableTextView);
        mScanAnimBackgroundView = view.findViewById(R.id.scanAnimBackgroundView);
        // The animation view reports the size text and unit it is currently showing; an empty size
        // string hides the freeable label.
        mScanAnimBackgroundView.setListen(new ScanBooastAnimView.Listener() {
            @Override
            public void onSizeChange(String sizeStr, String unit) {
                mRamSizeTextView.setText(sizeStr);
                mRamSizeUnitTextView.setText(unit);
                mFreeableTextView.setText(R.string.freeable);
                if (sizeStr.length() == 0) {
                    mFreeableLabelTextView.setVisibility(View.GONE);
                }
                else {
                    mFreeableLabelTextView.setVisibility(View.VISIBLE);
                }
            }
        });
        mProgressView = view.findViewById(R.id.progressView);
        mPercentTextView = view.findViewById(R.id.percentTextView);
        scan_bg_layout = view.findViewById(R.id.scan_bg_layout);
        mFreeableLabelTextView = view.findViewById(R.id.tv_freeable);
        mRamSizeTextView.setTypeface(FontsUtil.getThinFont());
        mScanTextView.setTypeface(FontsUtil.getLightFont());
        mFreeableTextView.setTypeface(FontsUtil.getLightFont());
    }

    /**
     * Resolves the user-visible label of a package; any failure, such as a package that is no
     * longer installed, returns null, which the scan loop treats as a reason to skip that process.
     */
    private String getApplicationName(String pkg) {
        PackageManager packageManager;
        ApplicationInfo applicationInfo = null;
        String applicationLabel = null;
        try {
            packageManager = App.get().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(pkg, 0);
            applicationLabel = packageManager.getApplicationLabel(applicationInfo).toString();
            return applicationLabel;
        } catch (Exception e) {
            return applicationLabel;
        }
    }


    public void setFast (boolean fast) {
        this.mFast = fast;
    }

    public void setOnStateChangeListener (PhoneBoostActivity.OnStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * Gives the progress bar's width as a percentage of the fragment's root width, e.g. a 300 px
     * bar in a 1000 px root gives 30; before layout the root width is 0, so 0 is returned instead
     * of dividing by zero.
     */
    private int getPercent () {
        if (getView() == null || getView().getWidth() == 0) {
            return 0;
        }

        return mProgressView.getLayoutParams().width * 100 / getView().getWidth();
    }

    /**
     * Progress can arrive after the fragment has been detached, so the value reaches the scan
     * animation only while the activity is alive and the view exists.
     */
    private void setPercent (int percent) {

        if (mPercentTextView == null) {
            return;
        }
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getView() == null) {
                return;
            }

            mScanAnimBackgroundView.setProgress(percent);
        }
    }

    private void initView () {
        //扫描前的初始值
        mProgressView.post(new Runnable() {
            @Override
            public void run() {
                // Running inside post defers this until the view is attached; the fragment may be
                // detached by then, so the activity is checked first.
                if (getActivity() == null) {
                    return;
                }
                BoosterUtil.getAvailMemory(App.get());
                BoosterUtil.getTotalMemory();
                mRamSizeUnitTextView.setText("");
                mFreeableTextView.setText(R.string.usable);

                mScanAnimBackgroundView.post(new Runnable() {
                    @Override
                    public void run() {
                        mScanAnimBackgroundView.startAnim();
                    }
                });
                // The listener is attached only inside the posted Runnable, while the task below
                // starts at once, so progress can begin before these callbacks exist.
                mScanAnimBackgroundView.setListener(new ScanBooastAnimView.OnAnimListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onEnd() {
                        if (mScanAnimBackgroundView != null) {
                            mScanAnimBackgroundView.post(new Runnable() {
                                @Override
                                public void run() {
                                    hide();
                                }
                            });

                        }

                    }

                    @Override
                    public void onRepert() {
                        // Once the task is gone or disposed, the loop is switched to its end
                        // state, which leads to onEnd and then hide(), so the screen closes only
                        // after scanning stops.
                        if (mScanTask == null || mScanTask.isDisposed()) {
                            if (mScanAnimBackgroundView != null) {
                                mScanAnimBackgroundView.changeState(AnimView.AnimState.END_ANIM);
                            }
                        }
                    }

                    @Override
                    public void onLoading() {

                    }
                });

            }
        });
        mScanTask = new ScanTask();
        mScanTask.execute();
    }

    private void hide () {
        if (getView() == null) {
            return;
        }
        mScanAnimBackgroundView.stopAnim();

        // Fades the scan content and shrinks it to half size over 500 ms, and only then reports
        // the state change.
        ViewCompat.animate(scan_bg_layout)
                .alpha(0)
                .scaleX(0.5f)
                .scaleY(0.5f)
                .setDuration(500)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        mListener.onStateChange();

                    }
                })
                .start();
    }

    public boolean isFast () {
        return mFast;
    }

    /**
     * Returns whichever list the scan most recently assigned; read it after the scan completes,
     * since the field is swapped rather than updated.
     */
    public List<MemoryCache> getMemoryCaches() {
        return mMemoryCaches;
    }

    /**
     * onPreExecute starts the placeholder animation, doInBackground gathers data and publishes
     * progress triples, onProgressUpdate maps them onto the bar, and onPostExecute signals the
     * result.
     */
    public class ScanTask extends RxTask<Void, String, Void> {
        /**
         * Bar position at the first real update plus 5; zero means it has not been captured yet,
         * and it stays fixed for the rest of the scan.
         */
        public int fakePercent = 0;
        public ValueAnimator animator;
        public boolean fast = false;
        public String[] sizeUnit = null;

        private ScanTask() {}

        @Override
        public void onPreExecute() {
            startTime = System.currentTimeMillis();
            // Milliseconds since the last completed full scan; 3 * 200 * 1000 is 600,000 ms, so a
            // scan inside that window with a non-empty previous result switches to fast mode, as
            // does mFast.
            long boost = System.currentTimeMillis() - PhoneBoostActivity.boostTotal;
            if (mFast  || (boost < 3 * 200 * 1000  && PhoneBoostActivity.lastScanList.size() > 0)) {
                fast = true;
            }
            // Placeholder progress from 0 to 80 over 1 s in fast mode or 8 s otherwise; the first
            // real progress update cancels it.
            animator = ValueAnimator.ofInt(0, 80);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int percent = (int) animation.getAnimatedValue();
                    setPercent(percent);

                }
            });
            animator.setDuration(fast ? 1000 : 8000);
            animator.start();
        }

        @Override
        public Void doInBackground(Void... voids) {
            //此处只跑假数据量
            if (PhoneBoostActivity.isGreaterThanSDKO) {
                // Publishes percents 5, 10 and so on up to 100 with a 50 ms pause each, about one
                // second in all, and leaves mMemoryCaches unchanged.
                for (int i = 1; i <= 20; i++) {
                    String[] param = {null, String.valueOf(i * 5), null};
                    publishProgress(param);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            }
            //快速模式，或上次扫描在10分钟以内，显示上次的结果
            if (fast) {
                if (PhoneBoostActivity.lastScanList.size() > 0) {
                    // Collections.synchronizedList wraps rather than copies, so this fragment and
                    // the activity share the previous scan's list.
                    mMemoryCaches = Collections.synchronizedList(PhoneBoostActivity.lastScanList);

                    // Sums only the entries marked for cleaning and sends that total once at
                    // percent 0, so the size target is set before the replayed progress.
                    long memorySize = 0;
                    for (int i = 0; i < mMemoryCaches.size(); i++) {
                        if (mMemoryCaches.get(i).isJunkChoosed()) {
                            memorySize += mMemoryCaches.get(i).getFileSize();
                        }
                    }
                    mScanAnimBackgroundView.setBitmaps(mMemoryCaches);
                    String[] param = {null, String.valueOf(0), String.valueOf(memorySize)};
                    publishProgress(param);
                }
                for (int i = 1; i <= 20; i++) {
                    String[] param = {null, String.valueOf(i * 5), null};
                    publishProgress(param);
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                    }
                }
                return null;
            } else {
                long cachedSize = 0;
                Map<String, MemoryCache> memoryCacheMap = new HashMap<>();
                ActivityManager am = (ActivityManager) App.get().getSystemService(Context.ACTIVITY_SERVICE);

                // Keying by pid keeps one entry per process; only packages that isNeedClean rates
                // above 0 are kept, which drops this app, white-listed and hidden packages (-1)
                // and listed system processes (0).
                List<AndroidProcess> androidProcesses = AppManager.getRunningAppProcesses(App.get());
                SparseArray<String> pkgArray = new SparseArray<>();
                for (AndroidProcess process : androidProcesses) {
                    if (isNeedClean(process.getPackageName()) > 0) {
                        pkgArray.put(process.getPid(), process.getPackageName());
                    }
                }

                for (int i = 0; i < pkgArray.size(); i++) {
                    int[] pids = {pkgArray.keyAt(i)};
                    if (am == null) {
                        break;
                    }

                    Debug.MemoryInfo[] memoryInfos = am.getProcessMemoryInfo(pids);
                    // Percent before this entry is processed, e.g. with 4 entries it runs 0, 25,
                    // 50, 75; the final 100 is published after the loop.
                    int percent = i * 100 / pkgArray.size();

                    if (pkgArray.valueAt(i) == null) {

                        String[] progress = {null, String.valueOf(percent), null};
                        publishProgress(progress);

                        continue;
                    }

                    String appName = getApplicationName(pkgArray.valueAt(i));
                    if (TextUtils.isEmpty(appName)) {
                        String[] progress = {null, String.valueOf(percent), null};
                        publishProgress(progress);
                        continue;
                    }

                    // Several pids can share one package, so the map accumulates their memory into
                    // a single MemoryCache per package.
                    MemoryCache memoryCache = memoryCacheMap.get(pkgArray.valueAt(i));

                    // An empty memory result skips the entry without publishing any progress for
                    // it.
                    if (memoryInfos == null || memoryInfos.length == 0) {
                        continue;
                    }

                    // getTotalPss reports kilobytes, so multiplying by 1024 gives bytes, e.g.
                    // 20,480 KB becomes 20,971,520.
                    int memory = memoryInfos[0].getTotalPss() * 1024;
                    if (memoryCache == null) {
                        memoryCache = new MemoryCache(App.get(), appName, pkgArray.valueAt(i));
                        memoryCache.cacheSize += memory;
                        memoryCacheMap.put(pkgArray.valueAt(i), memoryCache);
                    } else {
                        memoryCache.cacheSize += memory;
                    }

                    // The chosen total is recomputed over the whole map on each step and sent as
                    // the next target size.
                    long jucksize = 0;

                    for (final MemoryCache memoryCache1 : memoryCacheMap.values()) {
                        if (memoryCache1.isJunkChoosed()) {
                            jucksize += memoryCache1.getFileSize();
                        }
                    }

                    String[] percentData = {memoryCache.packageName, String.valueOf(percent), String.valueOf(jucksize)};
                    publishProgress(percentData);
                }

                long memorySize = 0;

                for (final MemoryCache memoryCache2 : memoryCacheMap.values()) {
                    if (memoryCache2.isJunkChoosed()) {
                        memorySize += memoryCache2.getFileSize();
                    }
                }

                cachedSize = memorySize;
                // The factor follows the chosen total: up to 10 MiB gives 3, up to 50 MiB gives 2,
                // and larger totals keep 1.2; e.g. an 8 MiB total gets factor 3.
                float amplifyFactor = 1.2f;
                if (cachedSize <= 10L * 1024 * 1024) {
                    amplifyFactor = 3;
                }
                else if (cachedSize <= 50L * 1024 * 1024) {
                    amplifyFactor = 2;
                }
                else if (cachedSize <= 200) {
                    amplifyFactor = 1.5f;
                }

                // If the scaled total would reach or exceed BoosterUtil.getTotalMemory(), the
                // factor falls back to 1.
                if (cachedSize * amplifyFactor >= BoosterUtil.getTotalMemory()) {
                    amplifyFactor = 1f;
                }


                GbLog.d("phoneboost: total:" + cachedSize + " factor:" + amplifyFactor);

                long amplifySize = 0;
                // The chosen total is summed again after every entry receives the factor, and this
                // sum is what the final progress update sends.
                for (final MemoryCache memoryCache : memoryCacheMap.values()) {
                    memoryCache.setAmplifyFactor(amplifyFactor);
                    if (memoryCache.isJunkChoosed()) {
                        amplifySize += memoryCache.getFileSize();
                    }
                }

                mMemoryCaches = Collections.synchronizedList(new ArrayList<MemoryCache>(memoryCacheMap.values()));

                // Orders entries marked for cleaning before unmarked ones, then each group by file
                // size from largest to smallest; equal sizes compare as 0.
                Collections.sort(mMemoryCaches, new Comparator<MemoryCache>() {

                    @Override
                    public int compare(MemoryCache lhs, MemoryCache rhs) {

                        if (lhs.isJunkChoosed() && !rhs.isJunkChoosed()) {
                            return -1;
                        }
                        if (!lhs.isJunkChoosed() && rhs.isJunkChoosed()) {
                            return 1;
                        }

                        if (rhs.getFileSize() >= lhs.getFileSize()) {
                            if (rhs.getFileSize() == lhs.getFileSize()) {
                                return 0;
                            }
                            else {
                                return 1;
                            }
                        }

                        return -1;
                    }
                });

                // The sorted list is handed to the animation view before the final 100% update.
                mScanAnimBackgroundView.setBitmaps(mMemoryCaches);

                String[] progress = {null, String.valueOf(100), String.valueOf(amplifySize)};
                publishProgress(progress);

                // Only a completed full scan restarts the 10-minute fast window checked in onPreExecute().
                PhoneBoostActivity.boostTotal = System.currentTimeMillis();
            }


            return null;
        }

        /**
         * Returns -1 for this app, user white-listed packages and the no-show list, 0 for listed
         * system processes and 1 otherwise; the checks run in that order, so a package on both
         * kinds of list gets -1.
         */
        private int isNeedClean(String pkgName) {
            if (pkgName.equals(App.get().getPackageName())) {
                return -1;
            }

            if (isIgnoreWhiteByPackageName(pkgName)) {
                return -1;
            }

            if (IgnoreListManager.getIgnore_NoShow_Pkg().contains(pkgName)) {
                return -1;
            }

            if (IgnoreListManager.getIgnoreSysProcessList().contains(pkgName)) {
                return 0;
            }

            return 1;
        }

        private boolean isIgnoreWhiteByPackageName(String pkgName) {
            // The white list is stored in the white_list preferences under selected_app_name_set;
            // when nothing has been saved the set is null and no package matches.
            Set<String> set = App.get().getSharedPreferences("white_list",
                    Context.MODE_PRIVATE).getStringSet("selected_app_name_set",
                    null);
            if (set != null && set.contains(pkgName)) {
                return true;
            }
            return false;
        }



        @Override
        public void onProgressUpdate(String... values) {
            int percent = 0;
            //停止假进度动画
            if (animator.isRunning()) {
                animator.cancel();
            }
            //获取假数据的值
            if (fakePercent == 0) {
                // Captures the bar position only at the first real update, e.g. a bar at 30 gives
                // 35.
                fakePercent = getPercent() + 5;
            }
            percent = Integer.valueOf(values[1]);

            // Maps the reported 0–100 onto the span left above fakePercent: with fakePercent 35, a
            // reported 50 gives 35 + 50 * 65 / 96 = 68 and 100 gives 102, clamped to 100; the
            // divisor 96 lets the bar reach 100 once the reported value hits 96.
            percent = fakePercent + percent * (100-fakePercent) / 96;
            if (percent > 100) {
                percent = 100;
            }
            setPercent(percent);

            Log.d("ScanFragment", "nextPercent:" + percent);
            Log.d("ScanFragment", "values[1]:" + values[1]);
            Log.d("ScanFragment", "fakePercent:" + fakePercent);

            // values[0] is the package being scanned and values[2] the next freeable byte total;
            // either is null when only the percent changes.
            if (values[0] != null) {
                mScanTextView.setText(App.get().getString(R.string.scan, values[0]));
            }

            if (values[2] != null) {
                mScanAnimBackgroundView.setNextTargetSize(Long.parseLong(values[2]));
            }
        }

        @Override
        public void onPostExecute(Void aVoid) {
            // Marks completion, which onDestroy resets, clears the scanning label and posts the
            // sweep-result event over EventBus.
            isScanFinish = true;
            long scanTime2 = (startTime - System.currentTimeMillis()) / 1000;
            mScanTextView.setText("");
            EventBus.getDefault().post(new UIEvent.EventBusKey<>(UIEvent.EventBusKey.TYPE_SEND_BOOST_SWEEP_RESULT, sizeUnit));
        }
    }

}
