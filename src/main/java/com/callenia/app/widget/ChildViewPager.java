/*
 * ViewPager for use inside another scrollable container. On touch down it asks its parent chain
 * not to intercept, so horizontal swipes stay with the pager. On touch up it reports a tap to the
 * listener if the finger moved less than the touch slop on both axes. Every event is still passed
 * on to ViewPager afterwards.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * <p>描述：嵌套在可滑动父布局中的ViewPager，单击时回调</p>
 */
public class ChildViewPager extends ViewPager {
    private OnSingleTouchListener onSingleTouchListener;
    private float downX;
    private float downY;
    /**
     * System touch slop in density-scaled pixels; smaller movements count as a tap.
     */
    private final int touchSlop;

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // 由自己处理滑动，不让父布局拦截
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                // Both axes must stay under the slop, e.g. with a slop of 16, lifting 10px right
                // and 20px down is not a tap.
                if (Math.abs(ev.getX() - downX) < touchSlop && Math.abs(ev.getY() - downY) < touchSlop
                        && onSingleTouchListener != null) {
                    onSingleTouchListener.onSingleTouch();
                }
                break;
        }
        // The superclass receives every event, so a tap also reaches ViewPager's own handling.
        return super.dispatchTouchEvent(ev);
    }

    public void setOnSingleTouchListener(OnSingleTouchListener onSingleTouchListener) {
        this.onSingleTouchListener = onSingleTouchListener;
    }

    public interface OnSingleTouchListener {
        void onSingleTouch();
    }
}
