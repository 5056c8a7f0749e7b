/*
 * Measures how many bytes sit under a set of cache directories and hands that total to a listener
 * when a one-shot animation ends. initData, run from onActivityCreated, reads the base directory
 * and relative paths from Constants.WXCacheMode and starts a WxClearTask. The task walks each path
 * off the main thread and stores the sum in mCacheSize from onPostExecute. initView plays the
 * Lottie animation; at its end the listener receives whatever mCacheSize holds at that moment,
 * which is still 0 if the task has not finished. setOnStateChangeListener must therefore be called
 * before the animation ends.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.brivetix.common.base.BaseFragment;
import com.brivetix.common.util.CleanUtils;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.modules.powerOptimize.constant.Constants;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.List;

public class WXCleanFragment extends BaseFragment {
    /**
     * Request code for the usage-access screen; onActivityResult rescans only when the result
     * comes back under this code, on API 23 or later, and checkUsageStats reports access granted.
     */
    public static final int REQUEST_USAGE_PACKAGE_PERMISSION = 10003;
    /***
     * 需要加速的文件列表
     */
    public List<String> cachePath;
    /***
     * 文件夹
     */
    public String dirName;

    public CleanUtils clearUtils;
    public WxClearTask wxClearTask;
    /**
     * Bytes found by the last finished scan. It is written only in onPostExecute on the main
     * thread and stays 0 until then.
     */
    public long mCacheSize = 0;
    public OnStateChangeListener listener;
    public CompositeDisposable compositeDisposable;
    public String pkgName;
    public Constants.WXCacheMode wxCacheMode;

    public static WXCleanFragment newInstance() {
        return new WXCleanFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USAGE_PACKAGE_PERMISSION && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && CleanUtils.checkUsageStats(getActivity())) {
            getCacheSize();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wx_clean, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling with interrupt lets doInBackground stop before its next path, because its
        // loop checks isCancelled on each pass.
        compositeDisposable.clear();
        if (wxClearTask != null && wxClearTask.isRuning) {
            wxClearTask.cancel(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(tag, "-----> onCreate: ");
        initView(view);
    }

    /****
     * 获取微信缓存大小
     */
    private void getCacheSize() {
        // Each call builds a new utility and a new task and replaces the previous task reference,
        // so onDestroy can only cancel the newest one.
        clearUtils = new CleanUtils(getContext());
        wxClearTask = new WxClearTask();
        wxClearTask.execute();
    }

    private void initData() {
        wxCacheMode = new Constants.WXCacheMode();
        pkgName = wxCacheMode.pkgName;
        dirName = wxCacheMode.dirName;
        cachePath = wxCacheMode.cachePath;
        compositeDisposable = new CompositeDisposable();
        getCacheSize();
    }

    private void initView(View view) {
        LottieAnimationView lavClean = view.findViewById(R.id.lav_clean);
        lavClean.setImageAssetsFolder("noti_list_clean/");
        lavClean.setAnimation("noti_list_clean.json");
        lavClean.loop(false);
        lavClean.playAnimation();
        // The listener is added after playAnimation starts. With looping off, a fraction of 1
        // marks the end of the single run.
        lavClean.addAnimatorUpdateListener(animation -> {
            if (animation.getAnimatedFraction() == 1) {
                listener.onCacheDataGet(mCacheSize);
            }
        });
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        this.listener = listener;
    }

    public interface OnStateChangeListener {
        /**
         * 回调缓存大小结果
         */
        void onCacheDataGet(long cacheSize);
    }

    /***
     * 获取文件大小任务
     */
    public class WxClearTask extends AsyncTask<Void, String, Long> {
        public long period = 100;
        public int count = 20;
        public boolean isRuning = false;
        public boolean isGettingData = false;

        public WxClearTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            isRuning = true;
        }

        @Override
        public Long doInBackground(Void... voids) {
            isGettingData = true;
            // An empty path list skips the loop and returns 0, so the percentage below never
            // divides by zero.
            int cachePathSize = cachePath.size();
            long totalSize = 0;
            for (int i = 0; i < cachePathSize && !isCancelled(); ++i) {
                // The directory and relative path are joined by plain concatenation, so any
                // separator has to be in the strings themselves.
                File file = CleanUtils.getSdFile(dirName + cachePath.get(i));
                totalSize += getCacheSize(file);
                Log.i("refresh", "cacheSize=" + totalSize);
                // Progress uses integer division: with 3 paths it publishes "33", "66", then
                // "100". onProgressUpdate only passes it on to super.
                publishProgress((i + 1) * 100 / cachePathSize + "");
            }
            isGettingData = false;
            return totalSize;
        }

        @Override
        public void onProgressUpdate(String... strings) {
            super.onProgressUpdate(strings);
        }

        @Override
        public void onPostExecute(Long aLong) {
            super.onPostExecute(aLong);
            mCacheSize = aLong;
        }
    }

    /**
     * 得到文件夹大小
     */

    private long getCacheSize(File file) {
        // Sums file lengths recursively; the directories' own lengths are not counted. A null or
        // missing file gives 0, and a directory whose listFiles returns null adds nothing.
        long size = 0;
        if (file == null || !file.exists()) return 0;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    size += getCacheSize(f);
                }
            }
        } else {
            size = file.length();
        }
        return size;
    }

}
