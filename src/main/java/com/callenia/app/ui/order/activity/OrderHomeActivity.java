/*
 * Shows the user's orders as six tabs, one per order state, in a ViewPager joined to a sliding tab
 * strip. The title at each index pairs with the state constant at the same index, which the pager
 * adapter passes to OrderHomeFragment.newInstance. The starting tab comes from the intent's
 * "tabIndex" extra. The running instance is stored in a public static field.
 */
package com.callenia.app.ui.order.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.order.fragment.OrderHomeFragment;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.widget.PagerSlidingTabStrip;

/**
 * 我的订单：按订单状态分页
 */
public class OrderHomeActivity extends RootActivity {

    /**
     * Set in onCreate to the latest instance and never cleared in this class.
     */
    public static OrderHomeActivity orderHomeActivity;

    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;

    /**
     * titles and states must keep the same length and order, because getCount uses titles while
     * getItem indexes states.
     */
    private String[] titles = {"全部", "待付款", "待接单", "待发货", "待收货", "售后退换货"};
    private String[] states = {OrderHomeFragment.ORDER_STATE_ALL, OrderHomeFragment.ORDER_STATE_OBLIGATION,
            OrderHomeFragment.ORDER_STATE_WAITING, OrderHomeFragment.ORDER_STATE_WAITING_DELIVER_GOODS,
            OrderHomeFragment.ORDER_STATE_WAIT_RECEIVE, OrderHomeFragment.ORDER_STATE_REFUND};

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, OrderHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderHomeActivity = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_home;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is created; the page only hosts the fragments.
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("我的订单");
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.small));
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.pink));
        slidingTabStrip.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // A limit equal to the tab count keeps all six fragments alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(titles.length);
        pager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        slidingTabStrip.setViewPager(pager);
        // Switches without animation, and the default 0 opens the first tab. ViewPager clamps an
        // out-of-range index to the nearest valid page.
        pager.setCurrentItem(getIntent().getIntExtra("tabIndex", 0), false);
    }

    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return OrderHomeFragment.newInstance(states[position]);
        }
    }
}
