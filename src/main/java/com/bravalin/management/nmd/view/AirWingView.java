/*
 * Plays the boost finish animation. setLogoList turns each usable bitmap into a BunblePoint with
 * random drift, and setNumber and setUnit fix the text. start() then runs a two-second
 * ValueAnimator whose updates move every point and the counter before invalidate() triggers
 * onDraw. start() belongs after layout, because start positions are read from the current width
 * and height. destroy() cancels silently.
 */
package com.bravalin.management.nmd.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Boost animation: the freed amount counts up in the middle while the app icons fly off along
 * parabolas, fading and turning; animateEnd is called when it is over.
 */
public class AirWingView extends View {
    private final List<BunblePoint> points = new ArrayList<>();
    private final Paint logoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint numberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private StateListenr stateListenr;
    private int number;
    /**
     * The value actually drawn; it climbs from 0 to number during the first half of the animation.
     */
    private int shownNumber;
    private String unit = "";

    public interface StateListenr {
        void animateEnd();
    }

    public AirWingView(Context context) {
        this(context, null);
    }

    public AirWingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        numberPaint.setColor(Color.WHITE);
        numberPaint.setTextAlign(Paint.Align.CENTER);
        numberPaint.setTextSize(60 * density);
        unitPaint.setColor(Color.WHITE);
        unitPaint.setTextSize(20 * density);
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    /**
     * Null entries (apps without an icon) are skipped.
     */
    public void setLogoList(List<Bitmap> logoList) {
        points.clear();
        Random random = new Random();
        for (Bitmap logo : logoList) {
            if (logo == null || logo.isRecycled()) {
                continue;
            }
            BunblePoint p = new BunblePoint();
            p.logo = logo;
            // aParam in [-1, 1) sets the sideways drift and the spin direction; bParam in [0.6, 1)
            // sets how high the icon rises.
            p.aParam = random.nextFloat() * 2 - 1;
            p.bParam = 0.6f + random.nextFloat() * 0.4f;
            p.radius = logo.getWidth() / 2f;
            p.matrix = new Matrix();
            p.alpha = 255;
            points.add(p);
        }
    }

    public void setStateListenr(StateListenr stateListenr) {
        this.stateListenr = stateListenr;
    }

    public void start() {
        // Cancelling any previous run first means a restart never leaves two animators updating
        // the same points.
        destroy();
        for (BunblePoint p : points) {
            p.startX = getWidth() / 2f;
            p.startY = getHeight() * 3 / 4f;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float t = (float) animation.getAnimatedValue();
                // The counter reaches number halfway: with number 80, t = 0.25 shows round(80 ×
                // 0.5) = 40, and any t ≥ 0.5 shows 80.
                shownNumber = Math.round(number * Math.min(1f, t * 2));
                for (BunblePoint p : points) {
                    // x drifts sideways, y follows a rising parabola that leaves the top edge
                    p.x = p.startX + p.aParam * t * getWidth() / 2;
                    // t(2 − t) goes from 0 to 1, so at t = 1 the icon's centre is at 0.75·height −
                    // bParam·height, between 0.15 and −0.25 of the height.
                    p.y = p.startY - p.bParam * t * (2 - t) * getHeight();
                    // By the end an icon has spun up to a full turn, with the direction given by
                    // the sign of aParam, and is fully transparent.
                    p.degree = 360 * t * p.aParam;
                    p.alpha = (int) (255 * (1 - t));
                }
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stateListenr != null) {
                    stateListenr.animateEnd();
                }
            }
        });
        animator.start();
    }

    /**
     * Stops the animation without calling animateEnd.
     */
    public void destroy() {
        if (animator != null) {
            // Listeners are removed before cancel because a cancelled ValueAnimator still reports
            // onAnimationEnd, which would otherwise fire animateEnd.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BunblePoint p : points) {
            p.matrix.reset();
            p.matrix.postTranslate(p.x - p.radius, p.y - p.radius);
            // The translate puts the bitmap's top-left at (x − radius, y − radius); rotating about
            // (x, y) then spins it around its centre.
            p.matrix.postRotate(p.degree, p.x, p.y);
            logoPaint.setAlpha(p.alpha);
            canvas.drawBitmap(p.logo, p.matrix, logoPaint);
        }
        String text = String.valueOf(shownNumber);
        float y = getHeight() / 2f;
        canvas.drawText(text, getWidth() / 2f, y, numberPaint);
        // The number is centred, so the unit starts at its right edge, half its measured width
        // right of centre.
        canvas.drawText(unit, getWidth() / 2f + numberPaint.measureText(text) / 2, y, unitPaint);
    }
}
