/*
 * Shows the boost-finished screen. initView puts the "boosted" text, with the percent if it is
 * above zero, on the finish view and starts its animation after the first layout. When the finish
 * view reports its animation has ended, the state listener is called one second later.
 * setBoostedPercent and setOnStateChangeListener need to be called before those points, because
 * initView and the callback read their values.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

import com.brivetix.common.base.BaseFragment;
import com.bravalin.management.nmd.R;

import java.util.Random;

public class TransitionFragment extends BaseFragment {

     FunctionFinishView finish_view;
    /**
     * Holds the value from setBoostedPercent, which replaces anything outside 1 to 99.
     */
    private int mBoostedPercent;
    private PhoneBoostActivity.OnStateChangeListener mListener;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Log.d(TAG, "-----> onCreate: ");
        findViews(view);
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
            }

    private void initView() {
        if (getView() == null) {
            return;
        }

        // Zero only happens when the random replacement returned 0; the text then has no percent.
        if (mBoostedPercent > 0) {
            finish_view.setShowtext(getString(R.string.boosted) + mBoostedPercent + " %");
        } else {
            finish_view.setShowtext(getString(R.string.boosted));
        }


        // Waits for the first layout so the finish view has its size. It then removes itself so
        // the animation starts only once.
        getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getView() == null) {
                    return;
                }
                getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                finish_view.startPICAnim(100);

            }
        });

        finish_view.setAnimaEndListenner(new FunctionFinishView.AnimaEndListenner() {
            @Override
            public void getAnimaEndListenner(boolean isAnimaEnd) {

                if (isAnimaEnd) {
                        Activity activity = getActivity();
                    // Only schedules the state change while the activity is still running.
                    if (finish_view != null && activity != null && !activity.isFinishing()) {

                        finish_view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The listener is called without a check, so it must be set before
                                // the finish animation ends.
                                mListener.onStateChange();
                            }
                        }, 1000);

                    }
                }
            }
        });


    }

    private void findViews(View view) {
        finish_view = view.findViewById(R.id.finish_view);
        finish_view.setBeginViewStats(true);
    }

    public void setBoostedPercent(int boostedPercent) {
        mBoostedPercent = boostedPercent;
        // A value outside 1 to 99 is replaced by a random value from 0 to 49. For example, 120
        // becomes a random value in that range, and 0 becomes one too, possibly 0 again.
        if (mBoostedPercent <=0 ||mBoostedPercent>=100){
            mBoostedPercent= new Random().nextInt(50);
        }

    }

    public void setOnStateChangeListener(PhoneBoostActivity.OnStateChangeListener listener) {
        mListener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_boost_transition, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the finish view's animation when the fragment is destroyed.
        finish_view.chanlAnima();

    }
}
