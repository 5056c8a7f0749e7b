/*
 * Click listener that accepts a click only when more than timeInterval milliseconds have passed
 * since the last accepted one, and hands each accepted click to the subclass's onSingleClick.
 */
package com.test.prophesy.master.utils;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    public long mLastClickTime;
    // 两次点击按钮之间的点击间隔默认不能少于1000毫秒
    public long timeInterval = 1000L;


    public SingleClickListener(long interval) {
        this.timeInterval = interval;
    }

    public SingleClickListener() {

    }

    public abstract void onSingleClick();

    @Override
    public void onClick(View v) {
        //preventing double clicks within timeInterval
        long currentTime = System.currentTimeMillis();
        // The comparison is strict, so with the default 1000 ms a click exactly 1000 ms later is
        // dropped; mLastClickTime starts at 0 and is updated only after onSingleClick returns,
        // using the time read before the call.
        if (currentTime - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = currentTime;
        }
    }
}
