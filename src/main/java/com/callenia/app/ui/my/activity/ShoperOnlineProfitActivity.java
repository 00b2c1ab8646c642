/*
 * Shows a two-page tabbed profit screen: a ViewPager fed by CouponAdapter, with a
 * PagerSlidingTabStrip for the tabs. Page 0 is a ShopProfitFragment created with "1" and page 1 is
 * a WithDrawFragment created with "3". initEventAndData styles the strip, attaches the adapter,
 * links the strip to the pager and then selects the tab named by the launching intent. onCreate
 * stores the instance in a static field, and the back icon closes the screen.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.base.RootFragment;
import com.callenia.app.ui.my.fragment.ShopProfitFragment;
import com.callenia.app.ui.my.fragment.WithDrawFragment;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class ShoperOnlineProfitActivity extends RootActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.container)
    LinearLayout rl_header;
    @BindView(R.id.iv_search)
    ImageView iv_search;

    /**
     * Builds a launch intent with no extras, so setTabStatus falls back to tab 0; a caller that
     * wants the second page must add the int extra "tabIndex" with value 1.
     */
    public static Intent newIndexIntent(Context context) {
        return new Intent(context, ShoperOnlineProfitActivity.class);
    }
    /**
     * 标题
     */
    private  int[] titles = new int[]{
            R.string.shoper_online_profit,
            R.string.list,
    };

    /**
     * Set in onCreate to the most recently created instance, which gives other code a static
     * handle on it; nothing here clears it.
     */
    public static ShoperOnlineProfitActivity orderHomeActivity;


    @Override
    protected void onCreate(@Nullable Bundle paramBundle) {
        super.onCreate(paramBundle);
        orderHomeActivity=this;
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.hintStatusBar(mActivity,false);
        tv_title.setText("店长钱包");
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.small_13));
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.white));
        slidingTabStrip.setTextColor(getResources().getColor(R.color.white));
        slidingTabStrip.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        slidingTabStrip.setIndicatorPading(60);
        // A limit of 3 is more than the single neighbour page needs, so both pages stay alive once
        // they have been created.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(new CouponAdapter(getSupportFragmentManager(),ShoperOnlineProfitActivity.this));
        slidingTabStrip.setViewPager(pager);
        // Runs after setAdapter, so the pager has pages when setTabStatus selects one.
        setTabStatus(getIntent());
        iv_search.setVisibility(View.GONE);
    }

    /**
     * Reads "tabIndex" (default 0), restyles the strip for that index and jumps there without
     * animation; for example, an extra of 1 opens the withdraw list directly.
     */
    private void setTabStatus(Intent intent) {
        int index=intent.getIntExtra("tabIndex",0);
        slidingTabStrip.updateTabStyles(index);
        pager.setCurrentItem(index,false);
    }


    /**
     * As a FragmentPagerAdapter it calls getItem only when the FragmentManager holds no fragment
     * for that position yet, so each page is built once.
     */
    public class CouponAdapter extends FragmentPagerAdapter
    {

        private Context context;

        public CouponAdapter(FragmentManager fragmentManager, Context context)
        {

            super(fragmentManager);
            this.context = context;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Resolves the title resource at the position through the context passed to the
            // constructor.
            return context.getString(titles[position]);
        }

        @Override
        public int getCount()
        {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 are reached, because getCount returns 2; the string argument
            // passed to each fragment picks its data.
            RootFragment fragment=null;
            switch (position){
                case 0:
                    fragment=ShopProfitFragment.newInstance("1");
                    break;
                case 1:
                    fragment=WithDrawFragment.newInstance("3");
                    break;
            }
            return fragment;
        }

    }

    /**
     * The back icon is the only bound click, and it just closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Supplies the presenter instance to the base activity.
     */
    @Override
    protected ShoperProfitPresenter initPresenter() {
        return new ShoperProfitPresenter();
    }


    /**
     * Uses the same layout as ShoperProfitActivity, so both bind the same view ids.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager_layout;
    }
}
