/*
 * Hosts the main tabs: a ViewPager filled by MainTabAdapter and driven by a PagerSlidingTabStrip.
 * It uses no presenter and stores itself in a static field so other code can switch tabs.
 */
package com.callenia.app.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.main.adapter.MainTabAdapter;
import com.callenia.app.widget.PagerSlidingTabStrip;

/**
 * 主界面：首页、分类、我的 三个标签页
 */
public class MainTabActivity extends RootActivity {
    /**
     * This is set in initEventAndData and stays null until that method has run.
     */
    public static MainTabActivity mainTabActivity;

    @BindView(R.id.main_pager)
    ViewPager pager;
    @BindView(R.id.main_tabs)
    PagerSlidingTabStrip slidingTabStrip;

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        return intent;
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mainTabActivity = this;
        MainTabAdapter adapter = new MainTabAdapter(getSupportFragmentManager(), this);
        // The offscreen limit equals the adapter's tab count, so all tab pages stay alive when
        // swiped away.
        pager.setOffscreenPageLimit(adapter.getCount());
        pager.setAdapter(adapter);
        slidingTabStrip.setViewPager(pager);
    }

    /**
     * 切换到首页标签
     */
    public void turnToTodayFragment() {
        // Page 0 is the first tab.
        pager.setCurrentItem(0);
    }
}
