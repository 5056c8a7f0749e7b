/*
 * Full-screen result overlay with an icon and a caption that can play two animations. startPICAnim
 * grows the icon and fades in both icon and caption, then reports completion through
 * AnimaEndListenner. startBGAnima shrinks the background from screen height to a header band while
 * moving the icon and caption up and shrinking the icon. The LayoutParams objects fetched once in
 * init are edited in place by the animators, and onLayout records the caption block's current top
 * as the start of the upward move. chanlAnima stops whichever animation is running.
 */
package com.bravalin.management.nmd.modules.phoneBoost;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivetix.common.util.DisplayUtils;
import com.bravalin.management.nmd.R;

public class FunctionFinishView extends RelativeLayout {

    public RelativeLayout finish_bg_layout;
    public ImageView finish_iv;
    public TextView finish_tv;
    public ValueAnimator animatorXY;
    public LinearLayout view_layout;
    public AnimaEndListenner animaEndListenner;
    public AnimatorSet animatorFinishSet = null;
    public int mWidth = 0;
    public int mHeight = 0;
    public LinearLayout.LayoutParams scaleParams;
    public RelativeLayout.LayoutParams bottomMoveParams;
    public RelativeLayout.LayoutParams pic_textParams;
    /**
     * Top of view_layout as of the last layout pass. startBGAnima starts the upward move from
     * here, so this is 0 until the view has been laid out once.
     */
    public int ivMaiginY = 0;
    /**
     * When true, the icon and caption start at half scale and opacity, matching the 0.5 start
     * value of startPICAnim.
     */
    public boolean viewStats = false;
    public Context mContext;

    public FunctionFinishView(Context context) {
        super(context);
        init(context);
    }

    public FunctionFinishView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FunctionFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void init(Context context){
        mContext = context;
        View  view = LayoutInflater.from(context).inflate(R.layout.phone_boost_finish_layout,this);
        finish_bg_layout = view.findViewById(R.id.finish_bg_layout);
        mWidth = DisplayUtils.getScreenSize().x;
        mHeight = DisplayUtils.getScreenSize().y;
        RelativeLayout.LayoutParams params = (LayoutParams) finish_bg_layout.getLayoutParams();
        params.height = mHeight;
        params.width = mWidth;
        finish_bg_layout.setLayoutParams(params);
        view_layout = view.findViewById(R.id.view_layout);
        finish_iv = view.findViewById(R.id.finish_iv);
        finish_tv = view.findViewById(R.id.finish_tv);
        // viewStats is still false here, so this call leaves the views unchanged; the half-size
        // start state has to be enabled afterwards.
        setBeginViewStats(viewStats);
        // These are the live LayoutParams objects of their views, so later animator updates edit
        // them directly and re-apply them.
        bottomMoveParams = (LayoutParams) finish_bg_layout.getLayoutParams();
        pic_textParams = (LayoutParams) view_layout.getLayoutParams();
        pic_textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
         scaleParams = (LinearLayout.LayoutParams) finish_iv.getLayoutParams();
        scaleParams.gravity = Gravity.CENTER_HORIZONTAL;

    }


    public void setBg(int bg){
        // The icon is hidden so only the supplied drawable shows, and it stays invisible unless
        // its visibility is changed again.
        finish_iv.setVisibility(View.INVISIBLE);
        finish_bg_layout.setBackground(getResources().getDrawable(bg));
    }

    public void setShowtext(String showText){
        finish_tv.setText(showText);
    }

    public void setViewTop(int topMarin){
        RelativeLayout.LayoutParams linearLayout = (LayoutParams) view_layout.getLayoutParams();
        // The margin adds the result_header_height dimension, so a 40 px request with a 120 px
        // header places the block 160 px from the top.
        linearLayout.topMargin = topMarin + getResources().getDimensionPixelSize(R.dimen.result_header_height);

        view_layout.setLayoutParams(linearLayout);
    }

    public void setShowSize(float size){
        finish_tv.setTextSize(size);
    }

    public void setBeginViewStats(boolean viewStats){
        this.viewStats = viewStats;
        // Only the true case changes the views; passing false does not undo an earlier half-size
        // state.
        if (viewStats){
            finish_iv.setScaleX(0.5f);
            finish_iv.setScaleY(0.5f);
            finish_iv.setAlpha(0.5f);
            finish_tv.setAlpha(0.5f);
        }
    }

    public void startPICAnim(int time){
        // One value drives the icon scale and both alphas from 0.5 to 1 over time ms, accelerating
        // toward the end.
        animatorXY = ValueAnimator.ofFloat(0.5f, 1f);
        animatorXY.setDuration(time);
        animatorXY.setInterpolator(new AccelerateInterpolator());
        animatorXY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {

                float current = (float) animation.getAnimatedValue();
                finish_iv.setScaleX(current);
                finish_iv.setScaleY(current);
                finish_iv.setAlpha(current);
                finish_tv.setAlpha(current);
            }
        });
        animatorXY.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after cancel, so chanlAnima still reports true to the
                // listener.
                if (animaEndListenner != null){
                    animaEndListenner.getAnimaEndListenner(true);
                }
            }
        });
        animatorXY.start();
    }


    public void setAnimaEndListenner(AnimaEndListenner animaEndListenner){
        this.animaEndListenner = animaEndListenner;
    }

    public void startBGAnima(int speed, int offset){
        bottomMoveParams.width = mWidth;
        // The background height shrinks from the full screen height to 130 dp plus offset.
        // Meanwhile the block's top margin moves from ivMaiginY to 20 dp plus offset.
        ValueAnimator  bottomMoveAnimator = ValueAnimator.ofInt(mHeight, DisplayUtils.dp2px(130) + offset);
        bottomMoveAnimator.setDuration(speed);
        bottomMoveAnimator.setInterpolator(new LinearInterpolator());
        bottomMoveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                bottomMoveParams.height = height;
                finish_bg_layout.setLayoutParams(bottomMoveParams);
            }
        });
        ValueAnimator picUpmoveAnimtor = ValueAnimator.ofInt(ivMaiginY,DisplayUtils.dp2px(20) + offset);
        picUpmoveAnimtor.setDuration(speed);
        picUpmoveAnimtor.setInterpolator(new LinearInterpolator());
        picUpmoveAnimtor.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) animation.getAnimatedValue();
                pic_textParams.topMargin = height;
                view_layout.setLayoutParams(pic_textParams);
            }
        });
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(DisplayUtils.dp2px(100), DisplayUtils.dp2px(50));
        scaleAnim.setDuration(speed);
        scaleAnim.setInterpolator(new LinearInterpolator());
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float width = (float) animation.getAnimatedValue();
                scaleParams.width = scaleParams.height = (int) width;
                finish_iv.setLayoutParams(scaleParams);
                // The caption is lifted by 50 dp * 20 dp / current icon width. That is 10 dp up at
                // the start width of 100 dp and 20 dp at the end width of 50 dp.
                finish_tv.setTranslationY(- (DisplayUtils.dp2px(50)
                        * DisplayUtils.dp2px(20) / width));
            }
        });
        // The set is created once and reused across calls, so chanlAnima can reach the most recent
        // run.
        if (animatorFinishSet == null){
            animatorFinishSet = new AnimatorSet();
        }
        // All three animators share the speed duration and a linear interpolator, so they run in
        // step.
        animatorFinishSet.playTogether(bottomMoveAnimator,picUpmoveAnimtor,scaleAnim);
        animatorFinishSet.start();
    }

    public void chanlAnima(){
        if (animatorXY!= null && animatorXY.isRunning()){
            animatorXY.cancel();
        }
        if (animatorFinishSet != null && animatorFinishSet.isRunning()){
            animatorFinishSet.cancel();
        }
    }

    public interface AnimaEndListenner{
        void getAnimaEndListenner(boolean isFinished);
    }




    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-read on every layout pass, so it reflects margin changes made by setViewTop.
        ivMaiginY = view_layout.getTop();
    }

    /**
     * Overload taking a CharSequence, so styled text can be shown in the caption.
     */
    public void setShowtext(CharSequence text){
        finish_tv.setText(text);
    }
}
