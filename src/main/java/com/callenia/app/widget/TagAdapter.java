/*
 * Base adapter over a fixed array. The count and items come straight from the array, and
 * subclasses create each tag's view from its position and item.
 */
package com.callenia.app.widget;

import android.view.View;

/**
 * <p>描述：TagFlowLayout的标签适配器</p>
 */
public abstract class TagAdapter<T> {
    private final T[] datas;

    public TagAdapter(T[] datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas.length;
    }

    public T getItem(int position) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return datas[position];
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
