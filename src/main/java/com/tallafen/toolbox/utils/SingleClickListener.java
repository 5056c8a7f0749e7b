/*
 * Drops repeated clicks: onClick passes a click to onSingleClick only when more than timeInterval
 * milliseconds (1000 by default) have passed since the last click it passed.
 */
package com.tallafen.toolbox.utils;

import android.view.View;

public abstract class SingleClickListener implements View.OnClickListener {

    public long timeInterval = 1000L;
    public long mLastClickTime;

    public SingleClickListener() {
    }

    public SingleClickListener(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // With the last passed click at 5000 and an interval of 1000, a click at 5800 is dropped
        // and one at 6001 passes. Dropped clicks don't move mLastClickTime.
        if (currentTimeMillis - mLastClickTime > timeInterval) {
            onSingleClick();
            mLastClickTime = currentTimeMillis;
        }
    }

    public abstract void onSingleClick();
}
