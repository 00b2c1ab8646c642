/*
 * Row of dot images showing which page out of total is current, with current counted from 1.
 * setCurrent and setTotal store the value and call refresh. refresh grows or trims the ImageView
 * children to total, gives the current dot the selected drawable and the rest the normal one. When
 * either value is 0 or below, every dot is removed.
 */
package com.callenia.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callenia.app.R;

/**
 * <p>描述：Viewpager点指示器</p>
 */
public class DotPagerIndicator extends LinearLayout implements PagerIndicator {

    /**
     * Padding in pixels on each side of every dot.
     */
    private static final int PADDING = 9;
    private int selectDrawalbe = R.drawable.dot_pager_indicator_selected;
    private int nomalDrawalbe = R.drawable.dot_pager_indicator_normal;
    /**
     * Starts at 0, so no dots are drawn until a current of 1 or more is set.
     */
    private int current;
    private int total;

    public DotPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styleable index 0 is read as the normal dot and index 1 as the selected dot; -1 marks a
        // missing attribute.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.DotPagerIndicator);
        nomalDrawalbe = t.getResourceId(0, -1);
        selectDrawalbe = t.getResourceId(1, -1);
        t.recycle();
        // Only a missing selected drawable triggers the fallback, and then both drawables revert
        // to the defaults.
        if (selectDrawalbe < 0) {
            selectDrawalbe = R.drawable.dot_pager_indicator_selected;
            nomalDrawalbe = R.drawable.dot_pager_indicator_normal;
        }
    }

    public DotPagerIndicator(Context context) {
        this(context, null);
    }

    public DotPagerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setCurrent(int current) {
        // Setting the same page again skips the redraw.
        if (this.current != current) {
            this.current = current;
            refresh();
        }
    }

    @Override
    public void setTotal(int total) {
        this.total = total;
        refresh();
    }

    public void refresh() {
        if (current > 0 && total > 0) {
            recreateChilds();
            // current 从 1 开始计数
            for (int i = 0; i < getChildCount(); ) {
                ImageView iv = (ImageView) getChildAt(i);
                if (++i == current) {
                    iv.setImageResource(selectDrawalbe);
                } else {
                    iv.setImageResource(nomalDrawalbe);
                }
            }
        } else {
            removeAllViews();
        }
    }

    private void recreateChilds() {
        int count = getChildCount();
        // Adds only the missing dots and reuses existing ones, e.g. going from 3 to 5 appends two.
        if (total > count) {
            for (; count < total; count++) {
                ImageView iv = new ImageView(getContext());
                iv.setAdjustViewBounds(true);

                LayoutParams params = new LayoutParams(
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                iv.setPadding(PADDING, PADDING, PADDING, PADDING);
                addView(iv, params);
            }
        } else if (total < count) {
            // Trims from the end, e.g. going from 5 to 3 removes the children at indexes 3 and 4.
            removeViews(total, count - total);
        }
    }
}
