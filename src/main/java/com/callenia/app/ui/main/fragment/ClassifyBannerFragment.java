/*
 * Shows a category's banner as a cover-flow pager inside a PagerContainer, with a dot indicator
 * for the selected page. The image string comes in through the fragment arguments. loadBanner
 * copies it into mBanners, and the nested adapter builds one ClassifyBannerOverlapFragment per
 * entry of mBanners. On setup, a banner request is also sent to BannerPresenter, and a failure
 * message from it is shown to the user.
 */
package com.callenia.app.ui.main.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.BannerResult;
import com.callenia.app.ui.widget.DotPagerIndicator;
import com.callenia.app.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

public class ClassifyBannerFragment extends RootFragment<BannerPresenter> implements BannerContract.View {
    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.guide_indicator)
    DotPagerIndicator indicator;
    @BindView(R.id.header_image)
    ImageView headerImage;
    /**
     * Rebuilt by each loadBanner call, and it holds only the codeImage string.
     */
    private List<String> result;
    /**
     * Backs both the pager adapter and the indicator: its size is the page count and the dot
     * total.
     */
    private List<String> mBanners;
    private String codeImage;

    /**
     * 提供一个静态方法，用于生成ClassifyBannerFragment实例
     */
    public static ClassifyBannerFragment newInstance(String codeImage) {
        ClassifyBannerFragment fragment = new ClassifyBannerFragment();
        Bundle bundle = new Bundle();
        // initEventAndData reads this key back, so the fragment must be created here. A fragment
        // built without arguments fails on getArguments().
        bundle.putString("codeImage", codeImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BannerPresenter initPresenter() {
        return new BannerPresenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.classify_banner_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        codeImage = getArguments().getString("codeImage");
        mBanners = new ArrayList<>();
        mPresenter.findPicture();
        pagerContainer.setOverlapEnabled(true);

        // mBanners must already exist here, because loadBanner clears and refills it.
        loadBanner();
    }


    /**
     * 初始化banner
     */
    private void loadBanner() {
        result = new ArrayList<>();
        result.add(codeImage);

        // One page needs no dots, so the indicator is hidden. With codeImage as the only entry,
        // this branch is always taken.
        if (result.size() == 1) {
            indicator.setVisibility(View.GONE);

        }
        // Clearing first keeps a repeated call from appending duplicate pages.
        mBanners.clear();
        if (CollectionUtil.isNotEmpty(result)) {
            mBanners.addAll(result);
            //初始化指示器
            initIndicators();
            ViewPager viewPager = pagerContainer.getViewPager();
            BannerFragmentPagerAdapter adapter = new BannerFragmentPagerAdapter(getChildFragmentManager());
            // Setting the off-screen limit to the page count keeps every page fragment alive once
            // it is created, so swiping back never rebuilds one.
            viewPager.setOffscreenPageLimit(adapter.getCount());
            // After the adapter is attached, the CoverFlow builder scales pages by 0.3 and uses
            // the overlap_pager_margin dimension as the page margin.
            viewPager.setAdapter(adapter);
            //Set some pager  param here
            new CoverFlow.Builder()
                    .with(viewPager)
                    .scale(0.3f)
                    .pagerMargin(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin))
                    .spaceSize(0f)
                    .build();
            // Keeps the dot indicator in step with the selected page. Only onPageSelected does any
            // work.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                private int index = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    index = position;
                    setCurrentDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }

            });
        }
    }


    /**
     * 初始化指示器
     */
    private void initIndicators() {
        // The indicator counts from 1, so the first page is marked with setCurrent(1).
        indicator.setTotal(mBanners.size());
        indicator.setCurrent(1);
    }

    /**
     * 设置当前红点
     *
     * @param position 当前viewpager position
     */
    private void setCurrentDot(int position) {
        // Ignores positions outside mBanners. For example, with 3 banners only positions 0 to 2
        // pass.
        if (position < 0 || position > mBanners.size() - 1) {
            return;
        }

        // Converts the 0-based pager position to the indicator's 1-based index, so position 2
        // becomes dot 3.
        indicator.setCurrent(position + 1);
    }


    @Override
    public void loadBannerFail(String msg) {
        // Shows the message from either a server refusal or a network error.
        showMsg(msg);
    }

    @Override
    public void loadBannerSuccess(List<BannerResult> result) {

    }

    /**
     * Serves one ClassifyBannerOverlapFragment per mBanners entry and passes only the image
     * string, so pages made here carry no goods id.
     */
    private class BannerFragmentPagerAdapter extends FragmentPagerAdapter {

        public BannerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return ClassifyBannerOverlapFragment.newInstance(mBanners.get(position));
        }

        @Override
        public int getCount() {
            return mBanners.size();
        }
    }

}
