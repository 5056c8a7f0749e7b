package com.brariria.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.util.AttributeSet;

import com.brariria.mirror.utils.SensorControler;
import com.brariria.mirror.utils.SensorControlerClone;

/** The camera preview shown only inside a round lens in the middle; black around it. */
public class CircleMagnifySurfaceView extends MagnifySurfaceView {
    /** Lens radius as a share of the height, at most half the width, like the ring of the 9:16 bg_magnify_circle. */
    private static final float LENS = 0.45f;
    private final Path mLens = new Path();

    public CircleMagnifySurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SensorControler sensor() {
        return SensorControlerClone.getInstance();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        mLens.reset();
        mLens.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth() / 2f, getHeight() * LENS), Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mLens);
        super.onDraw(canvas);
        canvas.restore();
    }
}
