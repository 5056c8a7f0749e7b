/*
 * Draws the image clipped to a rounded rectangle, then strokes a border along the same outline.
 * The corner radius is 6 dp and the stroke 2 dp, both converted with the display density.
 */
package com.brariria.mirror.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView with rounded corners and a coloured border. */
public class RadiusImageView extends AppCompatImageView {
    private final Paint mBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mClip = new Path();
    private final RectF mRect = new RectF();
    private final float mRadius;

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mRadius = 6 * density;
        mBorder.setStyle(Paint.Style.STROKE);
        mBorder.setStrokeWidth(2 * density);
        mBorder.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        mBorder.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mBorder.getStrokeWidth() / 2;
        // Inset by half the stroke so the border, which is centred on the path, stays inside the
        // view. At density 3 the stroke is 6 px and the inset 3 px.
        mRect.set(half, half, getWidth() - half, getHeight() - half);
        mClip.reset();
        mClip.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // The border is drawn after restore so the clip does not cut off its outer half.
        canvas.restore();
        canvas.drawPath(mClip, mBorder);
    }
}
