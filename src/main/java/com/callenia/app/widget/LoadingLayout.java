/*
 * FrameLayout with a centred text line that stays hidden until setStatus(1) shows it; any other
 * status hides it again. setEmptyText returns this layout so it can be chained. Other children are
 * not touched.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * <p>描述：列表的空数据布局，setStatus(1)显示空数据提示</p>
 */
public class LoadingLayout extends FrameLayout {
    private final TextView emptyText;

    public LoadingLayout(Context context) {
        super(context);
        emptyText = new TextView(context);
        // GONE from the start, so nothing shows before a status is set.
        emptyText.setVisibility(GONE);
        addView(emptyText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText.setText(text);
        return this;
    }

    /**
     * @param status 1 空数据
     */
    public void setStatus(int status) {
        emptyText.setVisibility(status == 1 ? VISIBLE : GONE);
    }
}
