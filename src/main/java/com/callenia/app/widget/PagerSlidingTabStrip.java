/*
 * Tab bar bound to a ViewPager. setViewPager builds one weighted TextView tab per adapter page,
 * makes each tab's click switch the pager, and registers a page listener so swipes restyle the
 * tabs. updateTabStyles applies the shared text size, colours and backgrounds, plus icons when the
 * adapter implements TitleIconTabProvider. It also scrolls the selected tab toward the centre and
 * triggers a redraw, in which dispatchDraw paints an indicator line under that tab. Tabs are only
 * built in setViewPager, so the pager needs its adapter before the call, and later changes to the
 * adapter need another call.
 */
package com.callenia.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * <p>描述：ViewPager的标签栏：标题取自适配器，适配器实现TitleIconTabProvider时显示图标；
 * 点击标签切换页面，选中的标签用选中的颜色、背景和图标，下方画指示线</p>
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager pager;
    /**
     * The selected index is kept so that setters can restyle the tabs and dispatchDraw can place
     * the indicator.
     */
    private int currentPosition;

    private int textSize;
    /**
     * Defaults are opaque ARGB values; the two background fields start at 0, which is fully
     * transparent.
     */
    private int textColor = 0xFF666666;
    private int selectTextColor = 0xFF000000;
    private int tabBackground;
    private int selectBackgroundColor;
    private int indicatorPadding;

    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateTabStyles(position);
        }
    };

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport stretches the container to at least this view's width, so weighted
        // tabs share the space when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        float density = getResources().getDisplayMetrics().density;
        // scaledDensity includes the user's font scale, e.g. 14sp at a scaledDensity of 3.0
        // becomes 42px.
        textSize = (int) (14 * getResources().getDisplayMetrics().scaledDensity);
        indicatorHeight = (int) (2 * density);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Removing the listener first keeps repeated calls from registering it twice.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        // The adapter is used without a null check, so the pager must already have one.
        PagerAdapter adapter = pager.getAdapter();
        tabsContainer.removeAllViews();
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // With wrap width and weight 1, leftover space is split evenly between tabs; tabs that
            // are too wide together make the strip scroll.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        // Styling starts from the pager's current page, not necessarily the first tab.
        updateTabStyles(pager.getCurrentItem());
    }

    /**
     * 按选中的位置设置各标签的样式
     */
    public void updateTabStyles(int selectPosition) {
        currentPosition = selectPosition;
        // Without a pager the adapter is null, the instanceof check fails, and no icons are set.
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            boolean selected = i == selectPosition;
            // The size is in pixels, so the value given to setTextSize is used as is.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setTextColor(selected ? selectTextColor : textColor);
            tab.setBackgroundColor(selected ? selectBackgroundColor : tabBackground);
            if (adapter instanceof TitleIconTabProvider) {
                TitleIconTabProvider provider = (TitleIconTabProvider) adapter;
                int icon = selected ? provider.getSelectedPageIconResId(i) : provider.getPageIconResId(i);
                // The icon is placed above the text; a resource id of 0 removes it.
                tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            }
        }
        View selectedTab = tabsContainer.getChildAt(selectPosition);
        if (selectedTab != null) {
            // Centres the selected tab, e.g. a tab at left 600 and width 200 in a 1000px strip
            // scrolls to 600 − 400 = 200; out-of-range targets are clamped by the scroll view.
            smoothScrollTo(selectedTab.getLeft() - (getWidth() - selectedTab.getWidth()) / 2, 0);
        }
        // Redraws so that dispatchDraw moves the indicator to the new tab.
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the line lies on top of the tab backgrounds.
        super.dispatchDraw(canvas);
        // With no tabs, or an index out of range, this is null and no line is drawn.
        View selectedTab = tabsContainer.getChildAt(currentPosition);
        if (selectedTab == null) {
            return;
        }
        // The indicator uses the selected text colour.
        indicatorPaint.setColor(selectTextColor);
        // The tab's edges are in scrolled content coordinates, which the canvas already uses here,
        // so the line follows the tab. It covers the bottom indicatorHeight pixels and is narrowed
        // by indicatorPadding at each end.
        canvas.drawRect(selectedTab.getLeft() + indicatorPadding, getHeight() - indicatorHeight,
                selectedTab.getRight() - indicatorPadding, getHeight(), indicatorPaint);
    }

    /**
     * Each setter stores its value and restyles every tab at once, so the order of the setter
     * calls does not matter.
     */
    public void setTextSize(int textSizePx) {
        this.textSize = textSizePx;
        updateTabStyles(currentPosition);
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        updateTabStyles(currentPosition);
    }

    public void setSelectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        updateTabStyles(currentPosition);
    }

    public void setTabBackground(int tabBackground) {
        this.tabBackground = tabBackground;
        updateTabStyles(currentPosition);
    }

    public void setSelectBackgroundColor(int selectBackgroundColor) {
        this.selectBackgroundColor = selectBackgroundColor;
        updateTabStyles(currentPosition);
    }

    /**
     * 指示线两端各缩进的距离（px）
     */
    public void setIndicatorPading(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        invalidate();
    }

    /**
     * 适配器实现此接口时，标签显示图标
     */
    public interface TitleIconTabProvider {
        /**
         * Resource ids for the icon shown above a tab's title, in its normal and selected forms.
         */
        int getPageIconResId(int position);

        int getSelectedPageIconResId(int position);

        String getPageIconUrl(int position);

        String getSelectedPageIconUrl(int position);
    }
}
