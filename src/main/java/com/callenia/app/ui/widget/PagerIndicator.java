package com.callenia.app.ui.widget;

/**
 * <p>描述：ViewPager指示器</p>
 */
public interface PagerIndicator {
    /**
     * @param current 当前页，从1开始
     */
    void setCurrent(int current);

    void setTotal(int total);
}
