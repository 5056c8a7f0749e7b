/*
 * Text view that shows two values as "numerator/denominator", each formatted by
 * FileSizeUtil.formatDecimal and followed by its unit; two public animators, if assigned, are
 * cancelled when the view leaves the window.
 */
package com.bravalin.management.nmd.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivetix.common.GbLog;
import com.brivetix.common.util.FileSizeUtil;

public class ProportionTextView extends AppCompatTextView {

    public final String TAG = ProportionTextView.class.getSimpleName();
    public ValueAnimator mValueAnimator;
    public ValueAnimator mUndoneProgressAnimator;
    public float mLastDrawNumeratorValues;
    public float mNumeratorValue;
    public float mDenominatorValue;

    public ProportionTextView(Context context) {
        super(context);
        init(context);
    }

    public ProportionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {

    }

    public String mNumeratorUnit;
    public String mDenominatorUnit;

    /**
     * Must be called before setTextDirect; until then both units are null and the text shows
     * "null" after each number.
     */
    public void setAppendUnit(String numerator, String denominator) {
        mNumeratorUnit = numerator;
        mDenominatorUnit = denominator;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Checking started as well as running also catches an animator still in its start delay,
        // so no update fires after detach.
        if (mValueAnimator != null && (mValueAnimator.isRunning() || mValueAnimator.isStarted())) {
            mValueAnimator.cancel();
        }
        if (mUndoneProgressAnimator != null && (mUndoneProgressAnimator.isRunning() || mUndoneProgressAnimator.isStarted())) {
            mUndoneProgressAnimator.cancel();
        }
    }

    public void setTextDirect(float numeratorValue, float denominatorValue) {
        GbLog.d(TAG + " setTextDirect ");
        mNumeratorValue = numeratorValue;
        mDenominatorValue = denominatorValue;
        setText(String.format("%s/%s", FileSizeUtil.formatDecimal(mNumeratorValue) + mNumeratorUnit,
                FileSizeUtil.formatDecimal(mDenominatorValue) + mDenominatorUnit));
        // Records the numerator just displayed as the last drawn value.
        mLastDrawNumeratorValues = mNumeratorValue;
    }
}
