/*
 * A nested scroll view that lets a vertical drag pass to its children when the drag pulls further
 * past an edge the view already sits at. onScrollChanged and onOverScrolled keep the isTopShow and
 * isBottomShow flags current, and onInterceptTouchEvent reads them on each move event.
 */
package com.bravalin.management.nmd.modules.result.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomNestedScrollView extends NestedScrollView {
    public String TAG="CustomNestedScrollView";
    public boolean isTopShow=true;
    public boolean isBottomShow=false;

    /**
     * Y of the last event seen. It is updated on every event, so the first move after a down
     * measures from the down point.
     */
    public float lastY=0;

    public CustomNestedScrollView(@NonNull Context context) {
        super(context);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNestedScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float nowY=ev.getY();
        float dy=0;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved down since the last event; a negative one
                // means it moved up.
                dy=nowY-lastY;
                lastY=nowY;
                Log.d(TAG,"外部dy = "+dy);
                // let the inner view handle the scroll when already at the top or bottom
                if (dy>0&&isTopShow()){
                    Log.d(TAG, "onInterceptTouchEvent: dy = "+dy);
                    // Returning false leaves the event to the child instead of starting this
                    // view's own drag.
                    return false;
                }
                if (dy<0&&isBottomShow()){
                    Log.d(TAG, "onInterceptTouchEvent: dy = "+dy);
                    return false;
                }
            case MotionEvent.ACTION_UP:

            default:
                break;
        }
        lastY=nowY;
        return super.onInterceptTouchEvent(ev);
    }
    private boolean isTopShow(){
        return isTopShow;
    }
    private boolean isBottomShow(){
        return isBottomShow;
    }



    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At scroll 0 only the top can be clamped; anywhere else a clamp means the bottom edge was
        // hit.
        if (scrollY==0){
            isTopShow=clampedY;
            isBottomShow=false;
        }else {
            isTopShow=false;
            isBottomShow=clampedY;
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        //视图到顶
        if (getScrollY()==0){
            isTopShow=true;
            isBottomShow=false;
        }else if(getScrollY()+getHeight()-getPaddingTop()-getPaddingBottom() == getChildAt(0).getHeight()){
            isBottomShow=true;
            isTopShow=false;
        }else {
            isBottomShow=false;
            isTopShow=false;
        }
    }




}
