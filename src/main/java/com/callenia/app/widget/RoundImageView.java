/*
 * ImageView drawn through a rounded-rectangle clip with a fixed 6dp corner radius, e.g. 18px at
 * density 3. The clip path is rebuilt from the current size on every draw, so a resize needs no
 * extra handling.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * <p>描述：圆角图片</p>
 */
public class RoundImageView extends ImageView {
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip is set before super.onDraw, so only the image content is rounded; the
        // background is drawn earlier by View.draw and stays square.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
