/*
 * Shows an animated count of the amount to free while the cache directories are deleted in the
 * background. The activity sets mMemoryCaches and mCacheSize before showing the fragment, and
 * initView reads them when the view is created. After 500 ms the posted task starts the deletion
 * and the AirWingView animation with a number, a unit and the icons of the chosen entries. The
 * animation's end calls mListener.onStateChange. getBoostedMemory reports only mCacheSize, so
 * chosen list entries raise the displayed number but not the amount reported to the activity.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.brivetix.common.base.BaseFragment;
import com.brivetix.common.rx.RxManager;
import com.brivetix.common.util.CleanUtils;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.modules.powerOptimize.constant.Constants;
import com.bravalin.management.nmd.util.FileUtils;
import com.bravalin.management.nmd.view.AirWingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WXClearBoostFragment extends BaseFragment {
    /**
     * Starts as an empty list so initView's loops work when setMemoryCaches is never called; the
     * setter swaps in the caller's list itself.
     */
    public List<MemoryCache> mMemoryCaches = new ArrayList<>();

    public AirWingView airWingView;
    public LinearLayout mTotalInfo;

    public PhoneBoostActivity.OnStateChangeListener mListener;
    public Constants.WXCacheMode wxCacheMode;
    /**
     * Measured byte count, assigned directly by the activity before this fragment is shown.
     */
    public long mCacheSize;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_boost_boost, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(tag, "-----> onCreate: ");
        findViews(view);
        initView();
    }

    private void findViews(View view) {
        mTotalInfo = view.findViewById(R.id.total_info);
        airWingView = view.findViewById(R.id.awv_boost);
    }

    private void initView() {
        wxCacheMode = new Constants.WXCacheMode();
        // Adds chosen entries to the measured size: mCacheSize 3,000,000 plus one chosen 1,000,000
        // entry gives 4,000,000, and unchosen entries are ignored.
        long allMemory = mCacheSize;
        for (int i = 0; i < mMemoryCaches.size(); ++i) {
            if (mMemoryCaches.get(i).isJunkChoosed()) {
                allMemory += mMemoryCaches.get(i).getFileSize();
            }
        }

        // formatFileSizeString's result is read as [number, unit]. The number comes from
        // getBoostedMemory() when isGreaterThanSDKO is set, otherwise from the measured size plus the
        // chosen entries.
        final String[] sizeParts = FileSizeUtil.formatFileSizeString(PhoneBoostActivity.isGreaterThanSDKO ? getBoostedMemory() : allMemory);
        mTotalInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the fragment is detached; in that case neither
                // the deletion nor the animation starts.
                if (getActivity() == null) {
                    return;
                }
                // Deletion runs on another thread while the animation plays; the animation's end
                // does not wait for it.
                startGlobalClean();
                // The number part is parsed as a float and truncated, so "12.7" shows as 12.
                int number = (int) Float.valueOf(sizeParts[0]).floatValue();
                airWingView.setNumber(number);
                airWingView.setUnit(sizeParts[1]);
                List<Bitmap> logoList = new ArrayList<Bitmap>();
                for (int i = 0; i < mMemoryCaches.size(); ++i) {
                    MemoryCache memoryCache = mMemoryCaches.get(i);
                    if (memoryCache.isJunkChoosed()) {
                        logoList.add(memoryCache.getImage());
                    }
                }
                airWingView.setLogoList(logoList);

                airWingView.setStateListenr(new AirWingView.StateListenr() {
                    @Override
                    public void animateEnd() {
                        if (mListener != null) {
                            mListener.onStateChange();
                        }
                    }
                });
                airWingView.start();
            }
        }, 500);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // airWingView is only assigned in onViewCreated.
        airWingView.destroy();
    }

    public int getBoostedPercent() {
        // 已加速内存/总内存
        long totalAllMemory = BoosterUtil.getTotalMemory();
        // Float math keeps the ratio from rounding to zero before scaling. For example,
        // 200,000,000 of 4,000,000,000 bytes gives 5; the int cast drops any fraction.
        return (int) (getBoostedMemory() * 100f / totalAllMemory);
    }

    public long getBoostedMemory() {
        return mCacheSize;
    }

    public List<MemoryCache> getMemoryCaches() {
        return mMemoryCaches;
    }

    public void setMemoryCaches(List<MemoryCache> memoryCaches) {
        mMemoryCaches = memoryCaches;
    }

    public void setOnStateChangeListener(PhoneBoostActivity.OnStateChangeListener mListener) {
        this.mListener = mListener;

    }

    private void startGlobalClean() {

        RxManager.execute(new Runnable() {
            @Override
            public void run() {
                // The paths are built the same way as the clean fragment's scan paths, from a
                // WXCacheMode created in initView, and missing or null files are skipped.
                for (String path : wxCacheMode.cachePath) {
                    File file = CleanUtils.getSdFile(wxCacheMode.dirName + path);
                    if (file != null && file.exists())
                        FileUtils.deleteFile(file, false);
                }
            }
        });
    }
}
