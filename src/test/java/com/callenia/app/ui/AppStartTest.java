/*
 * Checks the first screens: the launcher closes itself and starts the main tabs, which hold three
 * pages, and tapping each tab label turns the pager to that page and shows the content loaded for
 * it.
 */
package com.callenia.app.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

    private MainTabActivity launch() {
        AppStartActivity start = start(AppStartActivity.class);
        // The launcher's move to the main tabs runs only after the looper clock has moved 2.5
        // seconds, and by then the launcher must be finishing.
        idleFor(2500);
        assertTrue(start.isFinishing());
        return next(start, MainTabActivity.class);
    }

    @Test
    public void launcherOpensTheMainTabs() {
        MainTabActivity main = launch();
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.main_tabs)).containsAll(Arrays.asList("首页", "分类", "我的")));
    }

    @Test
    public void eachTabOpensItsPage() {
        MainTabActivity main = launch();
        ViewPager pager = main.findViewById(R.id.main_pager);
        View tabs = main.findViewById(R.id.main_tabs);

        // Tab labels map to pager positions 首页 0, 分类 1, 我的 2; each page's texts are read from the
        // pager child with the same index.
        clickText(tabs, "分类");
        assertEquals(1, pager.getCurrentItem());
        assertTrue(texts(pager.getChildAt(1)).contains("女装"));   // sub-categories from the server

        clickText(tabs, "我的");
        assertEquals(2, pager.getCurrentItem());
        assertTrue(texts(pager.getChildAt(2)).contains("立即登录"));   // logged out

        clickText(tabs, "首页");
        assertEquals(0, pager.getCurrentItem());
        assertTrue(texts(pager.getChildAt(0)).contains("服饰鞋包"));   // categories as home tabs
    }
}
