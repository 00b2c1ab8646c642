/*
 * LinearLayout that measures its children against a very large AT_MOST height instead of the
 * height its parent offers. Nested GridView or ListView children therefore report the height of
 * all their rows.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * <p>描述：嵌套在列表头部的LinearLayout，其中的GridView、ListView按全部行的高度显示</p>
 */
public class FullHeightLinearLayout extends LinearLayout {

    public FullHeightLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by 2 keeps the size inside the bits MeasureSpec reserves for it, so the
        // mode bits are not corrupted.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
