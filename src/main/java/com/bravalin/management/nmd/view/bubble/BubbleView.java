/*
 * Draws animated white dots that burst from a rectangle at the middle of the view and fall past
 * its bottom edge. anima launches staggered groups through startAnim; each group is a few random
 * Bubble objects from getRodmBubble, added to the shared bubbles list and moved by one
 * ValueAnimator whose updates call notifyData and request a redraw, and which takes its group out
 * again when it ends. onMeasure and setCenterView must supply the view size and center size before
 * bubbles are made, since every position is derived from them. cancelAnim, also run on detach,
 * stops the tracked animators and empties the list.
 */
package com.bravalin.management.nmd.view.bubble;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivetix.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BubbleView extends View {
  public int viewHeight;
  public int viewWidth;
  /**
   * Bubbles currently drawn; each group adds its bubbles when it starts and removes its own when
   * its animator ends.
   */
  public List<Bubble> bubbles = new ArrayList<>();
  /**
   * Size of the view given to setCenterView; stays 0 until its posted task runs, which collapses
   * the start area to the exact middle of this view.
   */
  public float centerWidth = 0;
  public float centerHeight = 0;
  /**
   * Animators started by startAnim; null until the first one, and a copy-on-write list so end
   * callbacks can remove entries while cancelAnim iterates it.
   */
  public List<ValueAnimator> animatorList;
  public Paint bubblePaint;
  public Paint strokePaint;
  public String TAG = "BubbleView";

  public BubbleView(Context context) {
    this(context, null);
  }

  public BubbleView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public BubbleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initData();
  }

  public void setCenterView(View centerView) {
    // Posted so the sizes are read after the center view's pending layout rather than now, when
    // they may still be 0.
    centerView.post(new Runnable() {
      @Override
      public void run() {
        centerWidth = centerView.getMeasuredWidth();
        centerHeight = centerView.getMeasuredHeight();
      }
    });
  }

  public void initData() {
    initPaint();
  }

  public void initPaint() {
    bubblePaint = new Paint();
    bubblePaint.setAntiAlias(true);
    bubblePaint.setColor(Color.WHITE);
    strokePaint = new Paint();
    strokePaint.setAntiAlias(true);
    strokePaint.setColor(Color.RED);
    strokePaint.setStrokeWidth(10);

  }

  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

  }


  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // Kept for getRodmBubble, which places start, end and control points from these sizes.
    viewHeight = getMeasuredHeight();
    viewWidth = getMeasuredWidth();
  }

  public void startAnim() {
    startAnim(0);
  }

  private void startAnim(long delay) {
    final List<Bubble> bubbleGroup = new ArrayList<>();
    // Gives 2, 3 or 4 bubbles per group, since the cast truncates 2 plus a value in [0, 3).
    int num = (int) (2 + Math.random() * 3);
    //**加入爆炸
    for (int i = 0; i < num; i++) {
      bubbleGroup.add(getRodmBubble());
    }
    bubbles.addAll(bubbleGroup);
    //***创建起始终点动画*****
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 2f);
    valueAnimator.setDuration(1 * 3000);
    valueAnimator.setStartDelay(delay);
    float p1 = 3.8f, p2 = 1.6f;
    valueAnimator.addUpdateListener(new ValueAnimator
        .AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float radioProgress = (float) animation.getAnimatedValue();
        float progress;
        boolean isReturnSpeed = false;
        // Each branch maps its phase onto progress 0 to 1: outward starts fast and slows, so r 0.5
        // gives (3.8 - 0.9) * 0.5 * 0.5 = 0.725 and r 1 gives 1.0; the return starts slow and
        // speeds up, so r - 1 = 0.5 gives (0.4 + 0.8) * 0.5 * 0.5 = 0.3 and r - 1 = 1 gives 1.0.
        if (radioProgress < 1.0f) {
          progress = (p1 - 1.8f * radioProgress) * radioProgress * 0.5f;
        } else {
          radioProgress = radioProgress - 1.0f;
          progress = (0.4f + p2 * radioProgress) * radioProgress * 0.5f;
          isReturnSpeed = true;
        }
        for (int i = 0; i < num; i++) {
          bubbleGroup.get(i).notifyData(progress, isReturnSpeed);
        }
        // Requests a repaint so onDraw shows the positions just updated.
        postInvalidate();
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Runs on normal end and on cancel, so the group's bubbles leave the shared list either
        // way.
        for (Bubble b : bubbleGroup) {
          bubbles.remove(b);
        }
        animatorList.remove(animation);
      }
    });
    valueAnimator.start();
    if (animatorList == null) {
      animatorList = new CopyOnWriteArrayList<>();
    }
    animatorList.add(valueAnimator);
  }

  //**循环爆炸
  private void startAnimRecycle(long delay) {
    final List<Bubble> bubbleGroup = new ArrayList<>();
    int num = (int) (2 + Math.random() * 3);
    //**加入爆炸
    for (int i = 0; i < num; i++) {
      bubbleGroup.add(getRodmBubble());
    }
    bubbles.addAll(bubbleGroup);
    //***创建起始终点动画*****
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 2f);
    valueAnimator.setDuration(1 * 3000);
    valueAnimator.setStartDelay(delay);
    // Repeats forever, so onAnimationEnd runs only after cancel or end.
    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
    float p1 = 3.8f, p2 = 1.6f;
    valueAnimator.addUpdateListener(new ValueAnimator
        .AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float radioProgress = (float) animation.getAnimatedValue();
        float progress;
        boolean isReturnSpeed = false;
        if (radioProgress < 1.0f) {
          progress = (p1 - 1.8f * radioProgress) * radioProgress * 0.5f;
        } else {
          radioProgress = radioProgress - 1.0f;
          progress = (0.4f + p2 * radioProgress) * radioProgress * 0.5f;
          isReturnSpeed = true;
        }
        for (int i = 0; i < num; i++) {
          bubbleGroup.get(i).notifyData(progress, isReturnSpeed);
        }
        postInvalidate();
      }
    });
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        for (Bubble b : bubbleGroup) {
          bubbles.remove(b);
        }
      }
    });
    valueAnimator.start();
  }

  public void anima(int num) {
    bubbles.clear();
    // Zero is treated as one group, and group i starts i * 500 ms later, so anima(3) starts groups
    // at 0, 500 and 1000 ms. Clearing first drops bubbles left by groups still running.
    final int groupCount = num == 0 ? 1 : num;
    for (int i = 0; i < groupCount; i++) {
      startAnim(i * 500);
    }
  }

  public int getItemTime() {
    return 1000;
  }

  /**
   * Radius is random below 7 dp. The start lies in a rectangle the size of the center view placed
   * at this view's middle, the end is anywhere across the width and up to 20 dp below the bottom,
   * and the control point lies above that rectangle. With a 1000x800 view and a 200x100 center,
   * start x falls in 400..600, start y in 350..450 and control y in 0..350.
   */
  public Bubble getRodmBubble() {
    float radii = (float) (Math.random() * DisplayUtils.dp2px(7));
    float startX = (float) (Math.random() * centerWidth);
    float startY = (float) (Math.random() * centerHeight);
    PointF start = new PointF(viewWidth / 2 - centerWidth / 2 + startX, viewHeight / 2 - centerHeight / 2 + startY);
    float endX = (float) (Math.random() * viewWidth);
    float endY = (float) (viewHeight + Math.random() * DisplayUtils.dp2px(20));
    PointF end = new PointF(endX, endY);

    float controlX = (float) (Math.random() * viewWidth);
    float controlY = (float) (Math.random() * (viewHeight / 2 - centerHeight / 2));
    PointF control = new PointF(controlX, controlY);

    return new Bubble(end, start, control, radii, viewWidth);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the animations once the view leaves the window so they no longer post redraws.
    cancelAnim();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    for (Bubble bubble : bubbles) {
      // Bubbles at x 30 or less are skipped here but stay in the list.
      if (bubble.pointF.x > 30) {
        // Alpha is set on the shared paint per bubble, just before its circle is drawn.
        bubblePaint.setAlpha(bubble.alph);
        canvas.drawCircle(bubble.pointF.x, bubble.pointF.y, bubble.radio, bubblePaint);
      }
    }
  }

  public void setBubbleColor(int color) {
    // Takes a color resource id, resolved here, not a packed color value.
    bubblePaint.setColor(getResources().getColor(color));
  }

  /**
   * Canceling fires each end callback, which removes its bubbles and its own entry from
   * animatorList; the copy-on-write list keeps this loop on its snapshot. Listeners are removed
   * only after the cancel so that cleanup still runs.
   */
  public void cancelAnim() {
    Log.e(TAG, "cancelAnim");
    if (animatorList != null && animatorList.size() > 0) {
      for (ValueAnimator animator : animatorList) {
        if (animator != null && animator.isRunning()) {
          animator.cancel();
        }
        if (animator != null) {
          animator.removeAllUpdateListeners();
          animator.removeAllListeners();
        }
      }
      animatorList.clear();
    }
    if (bubbles != null) {
      bubbles.clear();
    }
  }
}
