/*
 * Horizontal scroll row whose single child is wider than the row; the extra width is the menu.
 * While the user presses or drags, the listener is notified. On release the row snaps fully open
 * or fully closed depending on how far it has been scrolled, and the listener is told when it
 * opens.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * <p>描述：左滑显示右侧菜单（删除等按钮）的列表项，内容和菜单放在同一个水平子布局中</p>
 */
public class LeftSlideView extends HorizontalScrollView {
    private IonSlidingButtonListener slidingButtonListener;

    public LeftSlideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (slidingButtonListener != null) {
                    slidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The superclass must still see up or cancel to finish its drag, then the snap
                // replaces any fling; returning true consumes the event.
                super.onTouchEvent(ev);
                changeScrollX();
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 松手时：滑出超过菜单宽度一半则完全打开，否则关闭
     */
    private void changeScrollX() {
        // The menu width is how far the child exceeds the row, e.g. a 1200px child in a 1000px row
        // gives 200px. Scrolling 100px or more then opens the menu, and anything less closes it.
        int menuWidth = getChildAt(0).getWidth() - getWidth();
        // If the child is not wider than the row, menuWidth is zero or negative and the row always
        // closes.
        if (menuWidth > 0 && getScrollX() >= menuWidth / 2) {
            smoothScrollTo(menuWidth, 0);
            if (slidingButtonListener != null) {
                slidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
        }
    }

    public void closeMenu() {
        smoothScrollTo(0, 0);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener slidingButtonListener) {
        this.slidingButtonListener = slidingButtonListener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(LeftSlideView leftSlideView);
    }
}
