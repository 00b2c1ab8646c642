/*
 * Only forwards its four arguments to GridLayoutManager, so it lays out the grid exactly as the
 * parent does.
 */
package com.callenia.app.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在滚动布局中的网格
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
