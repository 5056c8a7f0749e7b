/*
 * Builds a short press effect that shrinks a view to 97% and rotates it 2 degrees, both around its
 * center, running together for 100 ms.
 */
package com.brariria.mirror.utils;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

public class AnimationUtils {
    public static AnimationSet getAnimation() {
        ScaleAnimation animation = new ScaleAnimation(1.0f, 0.97f, 1.0f, 0.97f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);

        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 2.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(100);

        // Passing false lets each child keep its own interpolator instead of sharing one from the
        // set.
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(animation);
        set.addAnimation(rotateAnimation);
        return set;
    }
}
