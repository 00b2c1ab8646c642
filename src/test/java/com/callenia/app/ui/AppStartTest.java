package com.callenia.app.ui;

import android.support.v4.view.ViewPager;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTestCase {

    @Test
    public void launcherOpensTheMainTabs() {
        AppStartActivity start = start(AppStartActivity.class);
        idleFor(2500);
        assertTrue(start.isFinishing());
        MainTabActivity main = next(start, MainTabActivity.class);
        ViewPager pager = main.findViewById(R.id.main_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(texts(main.findViewById(R.id.main_tabs)).containsAll(java.util.Arrays.asList("首页", "分类", "我的")));
    }
}
