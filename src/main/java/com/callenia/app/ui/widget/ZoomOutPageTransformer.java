/*
 * Shrinks pages as they move away from the centre of a ViewPager and never lets them go below 85
 * percent of their size.
 */
package com.callenia.app.ui.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * <p>描述：ViewPager切换动画，两侧的页面缩小</p>
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Scale falls linearly with distance: position 0 gives 1, 0.5 gives 0.925, and ±1 gives
        // 0.85. Beyond ±1 the value is clamped at MIN_SCALE.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
