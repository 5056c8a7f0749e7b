/*
 * Shows the memory-boost animation for a list of memory caches supplied by the host and cleans the
 * caches that are selected. The host must call setMemoryCaches and setOnStateChangeListener before
 * the view is created, because onViewCreated reads the list right away. After a 500 ms delay the
 * fragment starts cleaning through RxManager and feeds the freed size and the selected caches'
 * icons to AirWingView. It notifies the listener when that animation ends. getBoostedMemory and
 * getBoostedPercent expose the same freed amount to callers.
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

import com.brivetix.common.App;
import com.brivetix.common.base.BaseFragment;
import com.brivetix.common.rx.RxManager;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.common.util.BoosterUtil;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.view.AirWingView;

import java.util.ArrayList;
import java.util.List;

public class BoostFragment extends BaseFragment{
    /**
     * Replaced wholesale by setMemoryCaches. Only entries whose isJunkChoosed is true are counted,
     * animated or cleaned.
     */
    public List<MemoryCache> mMemoryCaches = new ArrayList<>();
    public PhoneBoostActivity.OnStateChangeListener mListener;
    public LinearLayout mTotalInfo;
    public AirWingView airWingView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_boost_boost,container,false);
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        Log.d(tag, "-----> onCreate: ");
        findViews(rootView);
        initView();
    }

    private void findViews(View rootView){
        mTotalInfo = rootView.findViewById(R.id.total_info);
        airWingView = rootView.findViewById(R.id.awv_boost);
    }


    private void initView() {
        long totalSize = 0;
        for(int i=0;i < mMemoryCaches.size();i++){
            if(mMemoryCaches.get(i).isJunkChoosed()){
                totalSize += mMemoryCaches.get(i).getFileSize();
            }
        }

        // When PhoneBoostActivity.isGreaterThanSDKO is set, the displayed size comes from
        // getBoostedMemory's estimate instead of the summed cache sizes. The result is split into
        // a number at index 0 and a unit at index 1.
        final String[] sizeParts =
                FileSizeUtil.formatFileSizeString(PhoneBoostActivity.isGreaterThanSDKO ? getBoostedMemory() : totalSize);


        mTotalInfo.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after the fragment has left its activity; returning
                // then skips both cleaning and animation.
                if (getActivity() == null){
                    return;
                }
                startGlobalClean();
                // The number is truncated to an int for display, so "12.7" shows as 12.
                airWingView.setNumber((int) Float.valueOf(sizeParts[0]).floatValue());
                airWingView.setUnit(sizeParts[1]);
                List<Bitmap> bitmapList = new ArrayList<>();
                for (int i = 0; i < mMemoryCaches.size(); i++) {
                    MemoryCache cache = mMemoryCaches.get(i);
                            if(cache.isJunkChoosed()){
                                bitmapList.add(cache.getImage());
                            }
                }
                airWingView.setLogoList(bitmapList);
                airWingView.setStateListenr(new AirWingView.StateListenr() {
                    @Override
                    public void animateEnd() {
                        if (mListener != null){
                            mListener.onStateChange();
                        }
                    }
                });
                airWingView.start();
            }
        },500);
    }

    private void startGlobalClean() {
        RxManager.execute(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < mMemoryCaches.size(); i++) {
                    if (mMemoryCaches.get(i).isJunkChoosed()) {
                        mMemoryCaches.get(i).clean();
                    }
                }
            }
        });
    }

    /**
     * Sums the selected caches' sizes, then discards that sum on the newer-system path. For
     * example, with 4,000 MB total and 1,000 MB available, the result is (4,000 - 1,000) * 0.2 =
     * 600 MB.
     */
    public long getBoostedMemory() {
        long boostedMemory = 0;
        for(int i = 0;i < mMemoryCaches.size();i++){
            if(mMemoryCaches.get(i).isJunkChoosed()){
                boostedMemory += mMemoryCaches.get(i).getFileSize();
            }
        }
        if(PhoneBoostActivity.isGreaterThanSDKO){
            // on newer systems the boosted amount is estimated as a fifth of the used memory
            long availMemory = BoosterUtil.getAvailMemory(App.get());
            boostedMemory = (long) ((BoosterUtil.getTotalMemory() - availMemory) * 0.2);
        }
        return boostedMemory;
    }

    /**
     * Expresses getBoostedMemory as a whole percent of total memory, so 600 MB of 4,000 MB gives
     * 15.
     */
    public int getBoostedPercent(){
        long totalMenory = BoosterUtil.getTotalMemory();
        return (int) ((getBoostedMemory() * 100.0f) / totalMenory);
    }

    public void setMemoryCaches(List<MemoryCache> memoryCachesList){
        mMemoryCaches = memoryCachesList;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOnStateChangeListener(PhoneBoostActivity.OnStateChangeListener listener){
        mListener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // airWingView is assigned in onViewCreated, so this relies on the view having been
        // created.
        airWingView.destroy();
    }

}
