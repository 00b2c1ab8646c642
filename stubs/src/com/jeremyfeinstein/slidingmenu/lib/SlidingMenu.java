// Stand-in for SlidingMenu (com.jeremyfeinstein.slidingmenu.lib), not served by any registry: only the members this
// app calls. attachToActivity moves the activity's content into this layout above the menu; toggle() shows the menu
// at the left (content shifted right, leaving the behind offset visible) or hides it. A tap on the shifted content
// closes the menu. There is no swipe gesture and no sliding animation.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public static final int LEFT = 0;
    public static final int TOUCHMODE_NONE = 2;
    public static final int SLIDING_CONTENT = 1;

    private View mMenu;
    private View mContent;
    private Drawable mShadow;
    private int mShadowWidth;
    private int mBehindOffset;
    private boolean mMenuShowing;

    public SlidingMenu(Context context) {
        super(context);
    }

    // The menu always sits at the left, the only mode the app uses.
    public void setMode(int mode) {
    }

    public void setMenu(View menu) {
        mMenu = menu;
        mMenu.setVisibility(INVISIBLE);
        addView(mMenu, 0);
    }

    // There is no swipe gesture, which is what TOUCHMODE_NONE asks for.
    public void setTouchModeAbove(int touchMode) {
    }

    /**
     * slideStyle is ignored and the content view is always moved, as SLIDING_CONTENT does;
     * SlidingMenu's SLIDING_WINDOW would slide the whole window instead.
     */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        mContent = contentParent.getChildAt(0);
        contentParent.removeView(mContent);
        addView(mContent);
        contentParent.addView(this);
        // attached while the host is measuring: lay out again once that pass is over
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    public void setShadowWidthRes(int resId) {
        mShadowWidth = getResources().getDimensionPixelSize(resId);
    }

    public void setShadowDrawable(int resId) {
        mShadow = getContext().getDrawable(resId);
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    // The menu appears at once, without sliding, so there is nothing to fade.
    public void setFadeDegree(float degree) {
    }

    public void toggle() {
        mMenuShowing = !mMenuShowing;
        mMenu.setVisibility(mMenuShowing ? VISIBLE : INVISIBLE);
        mContent.setTranslationX(mMenuShowing ? mMenu.getWidth() : 0);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mMenu.getLayoutParams().width = MeasureSpec.getSize(widthMeasureSpec) - mBehindOffset;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return onShiftedContent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && onShiftedContent(ev)) {
            toggle();
        }
        return onShiftedContent(ev);
    }

    private boolean onShiftedContent(MotionEvent ev) {
        return mMenuShowing && ev.getX() >= mContent.getLeft() + mContent.getTranslationX();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mMenuShowing) {
            int right = (int) (mContent.getLeft() + mContent.getTranslationX());
            mShadow.setBounds(right - mShadowWidth, 0, right, getHeight());
            mShadow.draw(canvas);
        }
    }
}
