package com.bravalin.management.nmd.view.bubble;

import android.graphics.PointF;

/**
 * One bubble of BubbleView: it grows while rising from start to control, then falls to end while
 * it fades.
 */
public class Bubble {
    public PointF pointF;
    public int alph = 255;
    public float radio;
    private final PointF end;
    private final PointF start;
    private final PointF control;
    private final float radius;

    public Bubble(PointF end, PointF start, PointF control, float radius, int viewWidth) {
        this.end = end;
        this.start = start;
        this.control = control;
        this.radius = radius;
        pointF = new PointF(start.x, start.y);
    }

    /**
     * progress runs 0 to 1 on the way up (isReturnSpeed false), then 0 to 1 on the way down.
     */
    public void notifyData(float progress, boolean isReturnSpeed) {
        PointF from = isReturnSpeed ? control : start;
        PointF to = isReturnSpeed ? end : control;
        pointF.set(from.x + (to.x - from.x) * progress, from.y + (to.y - from.y) * progress);
        radio = isReturnSpeed ? radius : radius * progress;
        alph = isReturnSpeed ? (int) (255 * (1 - progress)) : 255;
    }
}
