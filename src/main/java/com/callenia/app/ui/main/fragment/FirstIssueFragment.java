/*
 * Shows a tab strip over a pager, with one page for each goods code fetched from the server; each
 * page is an AllCommodityFragment for that code's id. initEventAndData styles the strip, selects
 * the tab named by the activity intent's "tabIndex" extra and asks the presenter for the codes.
 * The presenter answers through loadGoodsCodeSuccess or loadGoodsCodeFail. On success the list
 * field is refilled, a CouponAdapter is built over that same list, and the strip is bound to the
 * pager before the intent's tab is selected again.
 */
package com.callenia.app.ui.main.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.home.AllCommodityFragment;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FirstIssueFragment extends RootFragment<ClassifyPresenter> implements ClassifyContract.View {


    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip slidingTabStrip;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Rebuilt on each successful load; it holds the same list object as mClassifyCodeResults
     * rather than a list of its own.
     */
    private CouponAdapter mAdapter;
    private List<GoodsCodeResult> mClassifyCodeResults;

    @Override
    protected ClassifyPresenter initPresenter() {
        return new ClassifyPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initEventAndData() {

        //设置状态栏的偏移量
        StatusBarUtil.setStatusBarOffset(mContext, container);

        mTitle.setTitle(R.string.order);
        // Created before the request is sent, so a reply always finds a non-null list to clear and
        // fill.
        mClassifyCodeResults = new ArrayList<>();

        //主要是作用于上面的菜单选择
        //设置字体大小
        slidingTabStrip.setTextSize(getResources().getDimensionPixelSize(R.dimen.small));
        //设置选中的颜色
        slidingTabStrip.setSelectTextColor(getResources().getColor(R.color.pink));
        //设置TAB背景颜色
        slidingTabStrip.setTabBackground(ContextCompat.getColor(mContext,R.color.transparent));
        //设置选中背景颜色
        slidingTabStrip.setSelectBackgroundColor(ContextCompat.getColor(mContext,R.color.transparent));

        //根据 Intent 中的 tabIndex 选中对应的TAB
        setTabStatus(mActivity.getIntent());

        //获取型号编码
        mPresenter.findGoodsCode();
    }

    /**
     * 根据 intent 设置选中的 tab
     * @param intent
     */
    private void setTabStatus(Intent intent) {
        // Falls back to 0, the first tab, when the intent carries no such extra.
        int tabIndex = intent.getIntExtra("tabIndex", 0);
        slidingTabStrip.updateTabStyles(tabIndex);
        pager.setCurrentItem(tabIndex, false);
    }




    @Override
    public void loadGoodsCodeSuccess(HttpResponseData<List<GoodsCodeResult>> data) {
        int code = data.getCode();
        String msg = data.getMsg();

        // Code 1 means success and code 0 shows the server message; any other code is ignored
        // without feedback.
        switch (code) {
            case 1:

                // Cleared before refilling so that a repeated load does not append the codes
                // twice; an empty or null reply leaves zero pages.
                mClassifyCodeResults.clear();
                List<GoodsCodeResult> list = data.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    mClassifyCodeResults.addAll(list);
                }

                // The tab is selected only after setAdapter and setViewPager, so the pager has
                // pages to move to; the selection in initEventAndData ran before any adapter
                // existed.
                mAdapter = new CouponAdapter(getChildFragmentManager(), mClassifyCodeResults);
                // Keeps one page on each side of the current one alive.
                pager.setOffscreenPageLimit(1);
                pager.setAdapter(mAdapter);
                slidingTabStrip.setViewPager(pager);

                // Read again from the activity intent; for example, tabIndex 2 opens the third
                // code's page.
                int tabIndex = mActivity.getIntent().getIntExtra("tabIndex", 0);

                slidingTabStrip.updateTabStyles(tabIndex);
                pager.setCurrentItem(tabIndex, false);

                break;
            case 0:
                showMsg(msg);
                break;


        }

    }

    /**
     * 型号编码 接口 失败
     * @param msg
     */
    @Override
    public void loadGoodsCodeFail(String msg) {
        showMsg(msg);
    }

    /**
     * 提货码 成功
     * @param data
     */
    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data) {

    }

    /**
     * 提货码 失败
     * @param msg
     */
    @Override
    public void loadtakeDeliveryrQRcodeFail(String msg) {

    }

    /**
     * 按型号编码分页的适配器
     */
    public class CouponAdapter extends FragmentPagerAdapter {
        private List<GoodsCodeResult> mClassifyCodeResults;

        /**
         * Stores the caller's list itself, so clearing or refilling the fragment's list changes
         * what this adapter reports.
         */
        public CouponAdapter(FragmentManager fm, List<GoodsCodeResult> classifyCodeResults) {
            super(fm);
            mClassifyCodeResults = classifyCodeResults;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mClassifyCodeResults.get(position).getCodeName();
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mClassifyCodeResults == null ? 0 : mClassifyCodeResults.size();
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
         * page is built from the id of the code at that index.
         */
        @Override
        public android.support.v4.app.Fragment getItem(int position) {

            //加载所有商品的 fragment
            return AllCommodityFragment.newInstance(mClassifyCodeResults.get(position).getId());
        }
    }



}
