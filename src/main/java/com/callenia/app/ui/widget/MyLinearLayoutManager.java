/*
 * Subclass that only passes the context to LinearLayoutManager, so it lays items out exactly like
 * it.
 */
package com.callenia.app.ui.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * <p>描述：首页商品列表的LayoutManager</p>
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
