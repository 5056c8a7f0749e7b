/*
 * Overrides draw rather than onDraw so the clip covers everything the view paints. path and rect
 * are reused across frames instead of being allocated on each draw.
 */
package com.bravalin.management.nmd.modules.result.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Card title icon with rounded corners (its background colour too).
 */
public class RoundCardImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundCardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        // The corner radius is a quarter of the shorter side: a 48x40 view gets radius 10.
        float r = Math.min(getWidth(), getHeight()) / 4f;
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        // save/restore keeps the clip from affecting what is drawn on the canvas afterwards.
        canvas.save();
        canvas.clipPath(path);
        super.draw(canvas);
        canvas.restore();
    }
}
