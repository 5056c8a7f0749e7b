/*
 * Draws a rotating scan icon with a pulsing ripple, a percentage inside a blue centre circle, and
 * bitmap bubbles that fade in and out as the rotation sweeps past them. startAnim plays a
 * repeating 1.5 s scan animator together with the ripple animator in one AnimatorSet. On each scan
 * frame the view interpolates the percent and the displayed size between their start and target
 * values, advances the rotation by the current state's speed rule, updates bubble alpha and
 * redraws. On each repeat the view takes new targets from setProgress and setNextTargetSize and
 * moves the state from START_ANIM to ANIM_LOADING, then to END_ANIM once changeState(END_ANIM) has
 * been called, then to FINISH, which stops the set. Bubble positions and angles depend on the
 * centre and icon size captured in onMeasure.
 */
package com.bravalin.management.nmd.view.animView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivetix.common.util.DisplayUtils;
import com.brivetix.common.util.FileSizeUtil;
import com.bravalin.management.nmd.R;
import com.bravalin.management.nmd.junkclean.data.MemoryCache;
import com.bravalin.management.nmd.view.scan.BunblePoint;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScanBooastAnimView extends RelativeLayout implements AnimView {
    public OnAnimListener listener;
    public Listener sizeListener;
    public View       rootView;

    public float               maxSpeed;
    /**
     * Speed and animated value from the previous frame; each frame integrates rotation over the
     * difference from these.
     */
    public float               lastSpeed;
    public float               lastValue;
    /**
     * Advanced only inside the scan animator's repeat callback, so a state lasts at least one 1.5
     * s cycle.
     */
    public AnimState           state;
    public AnimatorSet         animatorSet;
    public ValueAnimator       animatorScan;
    public ValueAnimator       animatorRipple;
    /**
     * Iterated by dispatchDraw while the scan update loop removes faded bubbles.
     */
    public CopyOnWriteArrayList<BunblePoint> bubbles;
    /**
     * 指针旋转的速度
     */
    public float                           speed;
    /**
     * 指针旋转的的角度
     */
    public float                           rotation;
    /**
     * Set through changeState and read at the next repeat, where it moves ANIM_LOADING to
     * END_ANIM.
     */
    public boolean                         ending;

    public Paint                           ripplePaint;
    public Paint                           circlePaint;
    public Paint                           textPaint;
    /**
     * 外围圆半径
     */
    public double                          outerRadius;
    /**
     * 内圆半径
     */
    public double                          innerRadius;
    /**
     * 圆心坐标
     */
    public float                           centerX;
    public float                           centerY;
    /**
     * 图标宽度 高度
     */
    public float                           iconWidth;
    public float                           iconHeight;
    /**
     * 百分比
     */
    public int                             percent;

    public float                           rippleAlpha;
    public float                           rippleRadius;
    /**
     * Endpoints for one scan cycle; displaySize is interpolated between them, then startSize takes
     * the reached value on repeat.
     */
    public double                          startSize;
    public double                          targetSize;
    /**
     * 用户显示的实时文件size
     */
    public double                          displaySize;
    public double                          nextTargetSize;
    /**
     * Percent endpoints for one cycle; on repeat the start becomes the current percent and the
     * target becomes progress.
     */
    public float                           startProgress;
    public float                           targetProgress;
    /**
     * 百分比进度
     */
    public float                           progress;
    /**
     * 颜色最大透明度
     */
    public double                          maxAlpha;
    public ImageView                       iconView;
    public ScanBooastAnimView(Context context) {
        this(context, null);
    }

    public ScanBooastAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanBooastAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = AnimState.START_ANIM;
        // Degrees per cycle gained or lost: accelerating from 0 over one cycle gives speed 720 and
        // 0.5 * 720 * 1 = 360 degrees of rotation.
        maxSpeed = 360 * 2;
        lastSpeed = 0;
        lastValue = 0;
        speed = 0;
        rotation = 0;
        ending = false;
        percent = 0;
        rippleAlpha = 0;
        rippleRadius = 0;
        maxAlpha = 255;

        // Inflating with this as root attaches the layout's children to this view; iconView is
        // looked up from it in initView.
        rootView = FrameLayout.inflate(context, R.layout.item_image, this);
        bubbles = new CopyOnWriteArrayList<>();
        // The ring between these two radii is the only area where rodomBubble accepts a bubble.
        outerRadius = DisplayUtils.dp2px(110);
        innerRadius = DisplayUtils.dp2px(33);
        initView();
        initPaint();
    }

    private void initView() {
        iconView = rootView.findViewById(R.id.iv);
    }

    /**
     * Ripple radius grows to 1.2 * half the icon width; alpha holds until the value reaches 1,
     * then fades linearly, e.g. at 1.1 it is rippleAlpha * 0.5 and at 1.2 it is 0. Each call
     * replaces animatorRipple.
     */
    private ValueAnimator getRippleAnim() {
        animatorRipple = ValueAnimator.ofFloat(0, 1.2f);
        animatorRipple.setDuration(1500);
        animatorRipple.setRepeatCount(ValueAnimator.INFINITE);
        animatorRipple.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                rippleRadius = iconWidth * .5f * value;
                if (value < 1) {
                    ripplePaint.setAlpha((int) rippleAlpha);
                } else {
                    ripplePaint.setAlpha((int) (rippleAlpha - rippleAlpha * (value - 1) * 5));
                }

            }
        });
        return animatorRipple;
    }

    private void initPaint() {
        ripplePaint = new Paint();
        ripplePaint.setStyle(Paint.Style.FILL);
        ripplePaint.setColor(getContext().getResources().getColor(R.color.white));
        ripplePaint.setAntiAlias(true);
        ripplePaint.setAlpha((int) rippleAlpha);

        circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getContext().getResources().getColor(R.color.booast_center_blue));
        circlePaint.setAntiAlias(true);
        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(DisplayUtils.dp2px(21));
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setAntiAlias(true);
    }

    /**
     * True when the point is inside or on the outer circle and strictly outside the inner circle;
     * a point on the inner boundary counts as inside it and is rejected.
     */
    private boolean inCircle(float x, float y) {
        boolean motherCircle = (x - centerX) * (x - centerX) + (y - centerY)
            * (y - centerY) <= outerRadius * outerRadius;
        boolean in = (x - centerX) * (x - centerX) + (y - centerY) * (y - centerY) <= innerRadius
            * innerRadius;
        return motherCircle && !in;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.drawCircle(centerX, centerY, rippleRadius, ripplePaint);
        // The bubbles below share this paint and leave their alpha on it.
        circlePaint.setAlpha(255);
        canvas.drawCircle(centerX, centerY, (float) innerRadius, circlePaint);
        // Text is centred horizontally; its baseline sits 20 px below the centre.
        canvas.drawText(percent + "%", centerX, centerY + 20, textPaint);
        for (BunblePoint bunble : bubbles) {
            circlePaint.setAlpha(bunble.alph);
            // A recycled bitmap cannot be drawn, so such bubbles are skipped but stay in the list.
            if (bunble.logo.isRecycled()) {
                continue;
            }
            canvas.drawBitmap(bunble.logo, bunble.left, bunble.top, circlePaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
        iconWidth = iconView.getMeasuredWidth();
        iconHeight = iconView.getMeasuredHeight();
    }

    /**
     * Duplicates by equals are ignored; each new bubble gets its start angle relative to the
     * current rotation.
     */
    public void addBubble(BunblePoint point) {
        if (bubbles == null || bubbles.contains(point)) {
            return;
        }
        bubbles.add(point);
        calculationBubbleAngle(point);
    }

    /**
     * 计算气泡开始动画的角度
     */
    public void calculationBubbleAngle(BunblePoint point) {
        // atan2(dx, dy) measures from the downward screen axis, so a bubble straight above the
        // centre gives 180 and angle = rotation, and one to the right gives 90 and angle =
        // rotation + 90.
        double k = Math.atan2(point.left - centerX, point.top - centerY);
        double k2 = k * 180 / Math.PI;
        point.angle = rotation + (180 - k2);
    }

    @Override
    public void startAnim() {

        animatorScan = ValueAnimator.ofFloat(0, 1);
        animatorScan.setDuration(1500);
        animatorScan.setRepeatCount(ValueAnimator.INFINITE);
        animatorScan.setInterpolator(new LinearInterpolator());
        animatorScan.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Example: startProgress 20, targetProgress 60, value 0.5 gives percent 40.
                percent = (int) (startProgress + (targetProgress - startProgress) * value);
                displaySize = startSize + (targetSize - startSize) * value;
                if (percent >= 100) {
                    percent = 100;
                }
                switch (state) {
                    case START_ANIM:
                        // Speed rises linearly within the cycle; rotation adds the trapezoid area
                        // between last and current speed.
                        speed = lastSpeed + maxSpeed * (value - lastValue);
                        rotation += 0.5f * (speed + lastSpeed) * (value - lastValue);
                        break;
                    case ANIM_LOADING:
                        // Constant speed: with lastSpeed 720 a full cycle adds 720 degrees.
                        rotation += (value - lastValue) * lastSpeed;
                        break;
                    case END_ANIM:
                        // Speed falls from 720 to 0 over the cycle, adding another 360 degrees.
                        speed = lastSpeed - maxSpeed * (value - lastValue);
                        rotation += 0.5f * (speed + lastSpeed) * (value - lastValue);
                        // Past value 0.8 the percent jumps straight to 100.
                        float v = value > 0.8f ? 1f : value;
                        percent = (int) (startProgress + (100 - startProgress) * v);
                        break;
                }
                // Iterating a snapshot lets bubbles be removed from the live list inside the loop.
                List<BunblePoint> bubblesCopy = new ArrayList<>(bubbles);
                for (BunblePoint bunble : bubblesCopy) {
                    // How far the rotation has passed the bubble; Java's % keeps the sign, so a
                    // bubble not yet reached gives a negative value and stays hidden.
                    double i = (rotation - bunble.angle) % 720;
                    if (i >= 360) {
                        i -= 360;
                    }
                    // Visible window of 120 degrees: alpha rises over the first 80 and falls over
                    // the last 40, e.g. i = 40 gives 127 and i = 100 gives 127.
                    if (i > 0 && i < 120) {
                        bunble.isAnim = true;
                        if (i < 80) {
                            bunble.alph = (int) (i * maxAlpha / 80);
                        } else {
                            bunble.alph = (int) (maxAlpha - (i - 80) * maxAlpha / 40);
                        }
                    } else {
                        // Only bubbles already shown are removed once they leave the window;
                        // bubbles not yet reached are kept.
                        if (bunble.isAnim) {
                            bunble.alph = 0;
                            bubbles.remove(bunble);
                        }
                    }
                }
                // Stored so the next frame's delta starts from this frame.
                lastSpeed = speed;
                lastValue = value;
                iconView.setRotation(rotation);
                if (sizeListener != null) {
                    String[] res = FileSizeUtil.formatFileSizeString((long)displaySize);
                    // A formatted value of "0" reaches the listener as two empty strings.
                    if (res[0].equals("0")) {
                        sizeListener.onSizeChange("", "");
                    } else {
                        sizeListener.onSizeChange(res[0], res[1]);
                    }
                }

                invalidate();
            }
        });
        animatorScan.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (listener != null) {
                    listener.onRepert();
                }
                targetSize = nextTargetSize;
                lastValue = 0;
                startProgress = percent;
                targetProgress = progress;
                startSize = displaySize;
                targetSize = nextTargetSize;
                switch (state) {
                    case START_ANIM:
                        state = AnimState.ANIM_LOADING;
                        // Loading starts at full speed so rotation continues smoothly from the end
                        // of acceleration.
                        lastSpeed = speed = maxSpeed;
                        if (listener != null) {
                            listener.onLoading();
                        }
                        break;
                    case ANIM_LOADING:
                        if (ending) {
                            state = AnimState.END_ANIM;
                        }
                        break;
                    case END_ANIM:
                        if (listener != null) {
                            listener.onEnd();
                        }
                        state = AnimState.FINISH;
                        // stopAnim runs on a later pass of the view's message queue rather than
                        // inside this repeat callback.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                stopAnim();
                            }
                        });
                        break;
                }

            }
        });

        startAnim(animatorScan, getRippleAnim());
    }

    @Override
    public void stopAnim() {
        if (animatorSet != null && animatorSet.isRunning()) {
            animatorSet.cancel();
        }
    }

    @Override
    public void changeState(final AnimState state) {
        post(new Runnable() {
            @Override
            public void run() {
                if (state == AnimState.END_ANIM) {
                    ending = true;
                }
            }
        });
    }

    /**
     * Cancels any running set, then plays every given animator at the same time in a new set.
     */
    private void startAnim(ValueAnimator... animators) {
        stopAnim();
        animatorSet = new AnimatorSet();
        if (animators == null || animators.length == 0) {
            return;
        }
        AnimatorSet.Builder builder = animatorSet.play(animators[0]);
        for (int i = 1; i < animators.length; ++i) {
            builder.with(animators[i]);
        }
        animatorSet.start();
    }

    /**
     * Cancels the two animators one by one instead of through the set.
     */
    public void cancelAnima() {
        if (animatorScan != null && animatorScan.isRunning()) {
            animatorScan.cancel();
        }
        if (animatorRipple != null && animatorRipple.isRunning()) {
            animatorRipple.cancel();
        }
    }

    /**
     * Detaches listeners from the set and from each child, so later frames and repeats no longer
     * update state or notify.
     */
    public void removeListener() {
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
            List<Animator> childAnimations = animatorSet.getChildAnimations();
            for (Animator a : childAnimations) {
                a.removeAllListeners();
            }
        }
    }

    public void setListen(Listener listen) {
        this.sizeListener = listen;
    }

    public interface Listener {
        void onSizeChange(String result, String type);
    }

    public interface OnAnimListener {
        void onStart();

        void onLoading();

        void onEnd();

        void onRepert();
    }

    public void setListener(OnAnimListener listener) {
        this.listener = listener;
    }

    /**
     * 设置下一个目标文件大小
     */
    public void setNextTargetSize(double nextTargetSize) {
        this.nextTargetSize = nextTargetSize;
    }

    /**
     * Chooses a random top-left corner inside the icon's bounding box and retries recursively
     * until all four corners of the bubble lie in the ring.
     */
    public BunblePoint rodomBubble(Bitmap bitmap) {
        BunblePoint point = new BunblePoint(getContext(), bitmap);
        float left = centerX;
        float top =  centerY - iconHeight / 2;
        float x = (float) (iconWidth * Math.random());
        float y = (float) (iconHeight * Math.random());
        left = left - iconWidth/2 +x;
        top += y;
        float right = left + point.width;
        float bottom = top + point.height;
        boolean inRing = inCircle(left, top) && inCircle(right, bottom) && inCircle(left, bottom)
            && inCircle(right, top);
        if (!inRing) {
            return rodomBubble(bitmap);
        } else {
            point.top = top;
            point.left = left;
        }
        return point;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * At most the first 10 cached images become bubbles.
     */
    public void setBitmaps(List<MemoryCache> bitmaps) {
        int size = bitmaps.size();
        if (size > 10) {
            size = 10;
        }
        for (int i = 0; i < size; i++) {
            addBubble(rodomBubble(bitmaps.get(i).getImage()));
        }
    }

}
