// Stands in for RoundCornerRelativeLayout of the com.fxc roundcornerlayout library (not on Maven
// Central): a RelativeLayout whose background and children are clipped to rounded corners.
package com.fxc.roundcornerlayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundCornerRelativeLayout extends RelativeLayout {
    private final Path mClip = new Path();
    private final float mRadius;

    public RoundCornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 16 * getResources().getDisplayMetrics().density;
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        mClip.reset();
        mClip.addRoundRect(0, 0, getWidth(), getHeight(), mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.draw(canvas);
        canvas.restore();
    }
}
