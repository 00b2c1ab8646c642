/*
 * Hosts two coupon tabs, not used and used, in a ViewPager driven by a sliding tab strip.
 * initEventAndData copies the launch intent's type, goods id, selected index and total price into
 * fields. The adapter then hands these to each tab fragment as arguments when the pager creates
 * it. When a goods id is present the tab strip is hidden, leaving only the swipeable pager.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.my.fragment.CouponNotUseFragment;
import com.callenia.app.ui.my.fragment.CouponUsedFragment;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class CouponActivity extends RootActivity<CouponPresenter> {
    /**
     * Values meant for the type argument of newIndexIntent; the fragments receive whichever string
     * was passed as intentType.
     */
    public static final String TYPE_SELECT_COUPON = "type_select_coupon";
    public static final String TYPE_LOOK_COUPON = "type_look_coupon";
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    /**
     * Tab title resources. The array length (2) is the page count, and its order must match the
     * fragment order in getItem.
     */
    private int[] titles = {R.string.not_used, R.string.already_used};
    /**
     * Forwarded only to the not-used tab; defaults to 0 when the intent carries no such extra.
     */
    private int selectIndex = 0;
    private String mIntentType;
    private String goodsId;
    double totalPrice = 0d;

    /**
     * The extra keys written here must match the ones read back in initEventAndData.
     */
    public static Intent newIndexIntent(Context context, String type, String goodsId, int selectIndex, double totalPrice) {
        Intent intent = new Intent(context, CouponActivity.class);
        intent.putExtra("intentType", type);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("selectIndex", selectIndex);
        intent.putExtra("totalPrice", totalPrice);
        return intent;
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("优惠券");
        mIntentType = getIntent().getStringExtra("intentType");
        goodsId = getIntent().getStringExtra("goodsId");
        selectIndex = getIntent().getIntExtra("selectIndex", 0);
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0d);
        Log.e("CouponNotUseFragment", "selectIndex1111:" + selectIndex);
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.small));
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.pink));
        slidingTabStrip.setTabBackground(ContextCompat.getColor(this, R.color.transparent));
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // With only two pages, this keeps each tab fragment in memory once it has been created.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new CouponAdapter(getSupportFragmentManager(), this));
        slidingTabStrip.setViewPager(pager);
        // When a goods id was passed, the tab strip is hidden, but the pager still holds and can
        // swipe between both pages.
        if (StringUtils.isNotEmpty(goodsId)) {
            slidingTabStrip.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.coupon_main_layout;
    }

    @Override
    protected CouponPresenter initPresenter() {
        return null;
    }

    /**
     * Reads the activity's fields at the moment each fragment is created, so those fields must be
     * filled before setAdapter runs, as initEventAndData does.
     */
    public class CouponAdapter extends FragmentPagerAdapter {

        private Context context;

        public CouponAdapter(FragmentManager fm, Context context) {
            super(fm);
            this.context = context;
        }

        /**
         * tab标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes titles directly, so it must be 0 or 1.
            return context.getString(titles[position]);
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Any position other than 0 or 1 falls through the switch and returns null.
            Fragment fragment = null;
            Bundle bundle = null;
            switch (position) {
                case 0:
                    bundle = new Bundle();
                    bundle.putString("intentType", mIntentType);
                    bundle.putString("goodsId", goodsId);
                    // selectIndex goes only to the not-used tab; the used tab gets the same
                    // arguments without it.
                    bundle.putInt("selectIndex", selectIndex);
                    bundle.putDouble("totalPrice", totalPrice);
                    // Fragment.instantiate sets the bundle as the new fragment's arguments.
                    fragment = Fragment.instantiate(context, CouponNotUseFragment.class.getName(), bundle);
                    break;
                case 1:
                    bundle = new Bundle();
                    bundle.putString("intentType", mIntentType);
                    bundle.putString("goodsId", goodsId);
                    bundle.putDouble("totalPrice", totalPrice);
                    fragment = Fragment.instantiate(context, CouponUsedFragment.class.getName(), bundle);
                    break;

            }
            return fragment;
        }
    }
}
