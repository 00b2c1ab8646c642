/*
 * Lays out one child view per adapter item in the inherited flow layout, and forwards a click on
 * any of them, with its index, to one shared listener.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * <p>描述：由TagAdapter提供标签的流式布局</p>
 */
public class TagFlowLayout extends FlowLayout {
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        // Clears the old tags first, so a second setAdapter call replaces them instead of adding
        // to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the click happens, so the listener can be set before
                    // or after setAdapter, and null turns clicks off.
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
