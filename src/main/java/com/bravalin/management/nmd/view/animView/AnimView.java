/*
 * Contract for views that run a staged animation, which callers start, stop and push toward
 * ending.
 */
package com.bravalin.management.nmd.view.animView;

public interface AnimView {
    int START_ANIM = 0;
    int ANIM_LOADING = 1;
    int END_ANIM = 2;

    void startAnim();

    void stopAnim();

    void changeState(AnimState state);

    enum AnimState {
        START_ANIM, ANIM_LOADING, END_ANIM, FINISH
    }
}
