/*
 * Shows the home banner carousel. On setup it asks BannerPresenter for pictures. When they arrive
 * it fills mBanners, builds a fragment pager over that list with a cover-flow overlap effect, and
 * starts a Handler loop that advances one page every TIME milliseconds. A tap on the current page
 * is routed by its link type to a product screen, a web page or a notice. mBanners, itemPosition
 * and isScroller are shared by the tap handler, the page-change listener and the auto-advance
 * runnable, all of which run through the main-thread Handler and the view callbacks. onDestroyView
 * stops the loop.
 */
package com.callenia.app.ui.main.fragment;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.base.ShowWebViewActivity;
import com.callenia.app.model.bean.BannerResult;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.widget.DotPagerIndicator;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.widget.ChildViewPager;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class HomepageBannerFragment extends RootFragment<BannerPresenter> implements BannerContract.View {

    /**
     * Delay in milliseconds between automatic page advances.
     */
    private static final int TIME = 5000;
    @BindView(R.id.header)
    RelativeLayout mRlHead;
    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.guide_indicator)
    DotPagerIndicator indicator;
    @BindView(R.id.overlap_pager)
    ChildViewPager viewPager;

    BannerFragmentPagerAdapter pagerAdapter;
    /**
     * The Handler is bound to the looper of the thread that creates the fragment, and the
     * auto-advance runnable is posted here.
     */
    private Handler mHandler = new Handler();
    /**
     * Page index used by the auto-advance runnable. Page selection overwrites it, and the
     * scroll-state handler resets it to 0.
     */
    private int itemPosition = 0;
    private List<BannerResult> mBanners;
    /**
     * Set by the scroll-state handler. It starts false, so the first idle state sends the pager
     * back to page 0.
     */
    private boolean isScroller = false;

    private float startX, startY, endX, endY;

    @Override
    protected BannerPresenter initPresenter() {
        return new BannerPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mBanners = new ArrayList<>();
        // The result comes back through loadBannerSuccess or loadBannerFail.
        mPresenter.findPicture();
        pagerContainer.setOverlapEnabled(true);
    }

    @Override
    public void loadBannerSuccess(List<BannerResult> bannerResults) {
        // With exactly one banner the dot row is hidden.
        if(bannerResults.size() == 1) {
            indicator.setVisibility(View.GONE);
        }

        // The list is cleared before refilling, so a repeated load replaces the old banners
        // instead of appending to them. The adapter reads this same list.
        mBanners.clear();
        if (CollectionUtil.isNotEmpty(bannerResults)) {
            mBanners.addAll(bannerResults);
            // Sets the dot total to the new list size and highlights the first dot.
            initIndicators();
            // Glide fetches the first picture into a target whose callback is empty, so the image
            // is loaded but not displayed here.
            Glide.with(mContext).load(bannerResults.get(0).getPicUrl())
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                        }
                    });
            pagerAdapter = new BannerFragmentPagerAdapter(getChildFragmentManager());

            // Setting the offscreen limit to the page count keeps every banner fragment alive. For
            // example, 4 banners give a limit of 4.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
            viewPager.setAdapter(pagerAdapter);
            //设置点击监听
            viewPager.setOnSingleTouchListener(new ChildViewPager.OnSingleTouchListener() {
                @Override
                public void onSingleTouch() {
                    // Both values are read from the item under the pager's current index at the
                    // moment of the tap.
                    String picLinkType = mBanners.get(viewPager.getCurrentItem()).getPicLinkType();
                    String picLink = mBanners.get(viewPager.getCurrentItem()).getPicLink();
                    if (!TextUtils.isEmpty(picLinkType)){
                        // Values other than "1", "2" and "3", and an empty link for "1" or "2",
                        // leave the tap with no effect.
                        switch (picLinkType){
                            case "3":
                                showMsg("当前图片只是展示作用");
                                break;
                            case "2":
                                //1 H5链接 2 商品ID 3 图片
                                if (!TextUtils.isEmpty(picLink)){
                                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext,picLink,0,""));
                                }
                                break;
                            case "1":
                                if (!TextUtils.isEmpty(picLink)){
                                    startActivity(ShowWebViewActivity.newIndexIntent(mContext,picLink));
                                }
                                break;
                        }
                    }
                }
            });
                // The cover-flow setup scales the side pages with factor 0.3 and spaces pages by
                // the overlap_pager_margin dimension, with no extra space.
                new CoverFlow.Builder()
                        .with(viewPager)
                        .scale(0.3f)
                        .pagerMargin(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin))
                        .spaceSize(0f)
                        .build();

                // Posting waits until the pager has laid out, so the page-0 fragment has a view
                // before its elevation is set to 8.
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        ViewCompat.setElevation(((Fragment) viewPager.getAdapter().instantiateItem(viewPager, 0)).getView(), 8.0f);
                    }
                });


                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    private int index = 0;

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {

                        index = position;
                        // Syncing itemPosition lets the auto-advance loop continue from the page
                        // the user chose rather than from its own count.
                        itemPosition = position;
                        setCurrentDot(position);
                        Glide.with(mContext).load(mBanners.get(position).getPicUrl())
                                .into(new SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    }
                                });


                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                        // ViewPager states 0, 1 and 2 are idle, dragging and settling. Idle
                        // reached straight from dragging, with no settling in between, leaves
                        // isScroller false and so jumps back to page 0. A drag that settles (1,
                        // then 2, then 0) keeps the current page.
                        switch (state) {
                            case 0:
                                /**
                                 * 没有滚动
                                 */
                                if (!isScroller) {
                                    itemPosition = 0;
                                    viewPager.setCurrentItem(itemPosition,true);
                                }
                                isScroller = true;
                                break;
                            case 1:
                                /**
                                 * 正在滚动
                                 */
                                isScroller = false;
                                break;
                            case 2:
                                /**
                                 * 正在滑向目标页
                                 */
                                isScroller = true;
                                break;
                        }
                    }
                });

        }

        // Removing before posting keeps repeated loads from stacking several advance loops. The
        // loop starts even when the list was empty.
        mHandler.removeCallbacks(runnableForViewPager);
        mHandler.postDelayed(runnableForViewPager, TIME);
    }

    private void initIndicators() {
        indicator.setTotal(mBanners.size());
        indicator.setCurrent(1);
    }

    private void setCurrentDot(int position) {
        // Positions outside the list are ignored. Dots are 1-based, so with 3 banners position 2
        // lights dot 3 and position 3 does nothing.
        if (position < 0 || position > mBanners.size() - 1) {
            return;
        }
        indicator.setCurrent(position + 1);
    }

    Runnable runnableForViewPager = new Runnable() {

        @Override
        public void run() {
            try {
                // Advance and wrap. For example, with a count of 3, itemPosition 2 becomes 3 and
                // then wraps to 0. If no adapter exists yet, getCount throws before the repost, so
                // the catch ends the loop.
                itemPosition = itemPosition + 1;
                if (pagerAdapter.getCount() != 0 && itemPosition == pagerAdapter.getCount()) {
                    itemPosition = 0;
                }
                // The next tick is scheduled before the page change, so an exception from
                // setCurrentItem does not stop the loop.
                mHandler.postDelayed(runnableForViewPager, TIME);
                viewPager.setCurrentItem(itemPosition, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void loadBannerFail(String info) {
        showMsg(info);
    }

    @Override
    public void onDestroyView() {
        // The loop is stopped before the views go away, because the runnable calls viewPager.
        mHandler.removeCallbacks(runnableForViewPager);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_banner_layout;
    }

    /**
     * Reads mBanners live. getCount must match the list, so the list must not change while this
     * adapter is attached unless the pager is told.
     */
    private class BannerFragmentPagerAdapter extends FragmentPagerAdapter {

        public BannerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment receives the picture URL, link and link type of its banner.
            return HomePageBannerOverlapFragment.newInstance(mBanners.get(position).getPicUrl(),mBanners.get(position).getPicLink(),mBanners.get(position).getPicLinkType());

        }

        @Override
        public int getCount() {
            return mBanners.size();
        }
    }

}
