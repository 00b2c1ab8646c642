/*
 * FlowLayout of tappable text tips. initViews replaces every child with one padded TextView per
 * string and reports the tapped index to the OnItemClick callback. Calling it again rebuilds the
 * whole group.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * <p>描述：搜索历史/热门搜索的标签组</p>
 */
public class SearchTipsGroupView extends FlowLayout {

    public SearchTipsGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initViews(List<String> items, final OnItemClick onItemClick) {
        removeAllViews();
        // 8dp horizontal and 4dp vertical padding, e.g. 24px and 12px at density 3.
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            TextView tip = new TextView(getContext());
            tip.setText(items.get(i));
            tip.setPadding(padding, padding / 2, padding, padding / 2);
            // Each tip captures its own index into items for its click.
            final int index = i;
            tip.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClick.onClick(index);
                }
            });
            addView(tip);
        }
    }
}
