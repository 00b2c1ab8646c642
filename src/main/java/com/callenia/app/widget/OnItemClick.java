/*
 * Callback that receives the zero-based index of the tapped item.
 */
package com.callenia.app.widget;

/**
 * <p>描述：标签点击回调</p>
 */
public interface OnItemClick {
    void onClick(int index);
}
