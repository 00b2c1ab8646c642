/*
 * Divider for vertical RecyclerView lists. getItemOffsets reserves a gap of the given pixel height
 * below each item. onDraw fills each gap with a solid-colour rectangle spanning the child's left
 * to right edges.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * <p>描述：RecyclerView的分割线</p>
 */
public class CommItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;

    private CommItemDecoration(int color, int height) {
        paint.setColor(color);
        this.height = height;
    }

    /**
     * 竖直列表的分割线
     *
     * @param color  颜色
     * @param height 高度（px）
     */
    public static RecyclerView.ItemDecoration createVertical(Context context, int color, int height) {
        return new CommItemDecoration(color, height);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The last item gets a gap as well, so the list ends with a divider.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The rectangle starts at the child's bottom edge, which is exactly the area
            // getItemOffsets reserved below it.
            int top = child.getBottom();
            c.drawRect(child.getLeft(), top, child.getRight(), top + height, paint);
        }
    }
}
