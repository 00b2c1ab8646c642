// Stand-in for coverflow (me.crosswall.lib.coverflow), not served by any registry: only the members this app calls.
// A FrameLayout around a ViewPager: the layout's own ViewPager child, or (when the layout gives none) one it creates.
// With overlap enabled the ViewPager takes the middle of the width and the neighbouring pages show at both sides;
// touches there go to the ViewPager.
package me.crosswall.lib.coverflow.core;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class PagerContainer extends FrameLayout {
    private ViewPager mPager;
    private boolean mOverlapEnabled;

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() == 0) {
            ViewPager pager = new ViewPager(getContext());
            pager.setId(View.generateViewId());
            addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mPager = (ViewPager) getChildAt(0);
    }

    public ViewPager getViewPager() {
        return mPager;
    }

    public void setOverlapEnabled(boolean overlapEnabled) {
        mOverlapEnabled = overlapEnabled;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LayoutParams params = (LayoutParams) mPager.getLayoutParams();
        params.leftMargin = mOverlapEnabled ? MeasureSpec.getSize(widthMeasureSpec) / 6 : 0;
        params.rightMargin = params.leftMargin;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ev.offsetLocation(-mPager.getLeft(), -mPager.getTop());
        return mPager.dispatchTouchEvent(ev);
    }
}
