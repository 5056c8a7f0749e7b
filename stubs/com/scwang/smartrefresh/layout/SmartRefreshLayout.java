// Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): pulling the content
// down from its top fires the listener; a spinner shows from autoRefresh() to finishRefresh().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final ProgressBar header;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener listener;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        header.setVisibility(VISIBLE);
    }

    public void finishRefresh() {
        header.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && e.getY() - downY > touchSlop
                && !getChildAt(0).canScrollVertically(-1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View content = getChildAt(0);
        float pull = Math.max(0, (e.getY() - downY) / 2);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                content.setTranslationY(pull);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                content.setTranslationY(0);
                if (e.getActionMasked() == MotionEvent.ACTION_UP && pull >= threshold && listener != null) {
                    listener.onRefresh(this);
                }
                break;
        }
        return true;
    }
}
