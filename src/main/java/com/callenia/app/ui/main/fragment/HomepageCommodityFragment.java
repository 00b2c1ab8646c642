/*
 * Shows a cover-flow pager of goods loaded through HomePresenter.findGoods, with one blank item
 * appended after the fetched goods, and a dot indicator. The fragment registers on EventBus during
 * setup and unregisters in onDestroy. An Integer event equal to 666 reloads the goods, and every
 * page selection posts the selected position as an Integer on the same bus. Of the view callbacks,
 * only loadGoodsSuccess does any work. pagerGeneration changes the item ids on each reload, so the
 * pager builds fresh page fragments instead of reusing old ones.
 */
package com.callenia.app.ui.main.fragment;

import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.InfoMessageResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.widget.DotPagerIndicator;
import com.callenia.app.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.CoverFlow;
import me.crosswall.lib.coverflow.core.PagerContainer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomepageCommodityFragment extends RootFragment<HomePresenter> implements HomeContract.View {


    @BindView(R.id.pager_container)
    PagerContainer pagerContainer;
    @BindView(R.id.guide_indicator)
    DotPagerIndicator indicator;

    /**
     * Not bound by ButterKnife; it is taken from pagerContainer each time goods load successfully.
     */
    ViewPager viewPager;
    BannerFragmentPagerAdapter pagerAdapter;
    private Handler mHandler = new Handler();
    private int itemPosition = 0;
    /**
     * Incremented on each successful load and combined with the position in getItemId.
     */
    private int pagerGeneration = 0;
    private List<GoodsDetailResult> mBanners;
    private static final int TIME = 3000;

    Runnable runnableForViewPager = new Runnable() {

        @Override
        public void run() {
            try {
                itemPosition = itemPosition + 1;
                mHandler.postDelayed(runnableForViewPager, TIME);
                viewPager.setCurrentItem(itemPosition % pagerAdapter.getCount());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mBanners = new ArrayList<>();
        // Called while the list is still empty, so the dot total starts at 0.
        initIndicators();
        mPresenter.findGoods();
        pagerContainer.setOverlapEnabled(true);
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_page_commodity_layout;
    }

    @Subscribe
    public void getEventBus(Integer itemPosition) {
        // Only the value 666 reloads. EventBus also delivers the page positions this fragment
        // posts itself, and those are ignored unless a position equals 666.
        if (itemPosition == 666) {
            mPresenter.findGoods();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadInfoMessageSuccess(HttpResponseData<List<InfoMessageResult>> infoMessages) {

    }

    @Override
    public void loadInfoMessageFail(String info) {

    }

    @Override
    public void loadGoodsSuccess(HttpResponseData<List<GoodsDetailResult>> listHttpResponseData) {
        List<GoodsDetailResult> goods = listHttpResponseData.getData();
        // A null list is checked before size, and exactly one good hides the dot row.
        if (goods != null && goods.size() == 1) {
            indicator.setVisibility(View.GONE);
        }
        mBanners.clear();
        if (CollectionUtil.isNotEmpty(goods)) {
            mBanners.addAll(goods);
            initIndicators();
            // The blank item is added after initIndicators, so the dots count only the fetched
            // goods while the pager has one page more. For example, 3 goods give 3 dots and 4
            // pages.
            GoodsDetailResult data = new GoodsDetailResult();
            mBanners.add(data);
            viewPager = pagerContainer.getViewPager();
            // The generation is bumped before the new adapter is created, so its item ids differ
            // from those of the previous adapter's fragments.
            pagerGeneration++;
            pagerAdapter = new BannerFragmentPagerAdapter(getChildFragmentManager());
            // The offscreen limit covers every page, including the blank one, so all page
            // fragments stay alive.
            viewPager.setOffscreenPageLimit(mBanners.size());
            viewPager.setAdapter(pagerAdapter);
            new CoverFlow.Builder()
                    .with(viewPager)
                    .scale(0.3f)
                    .pagerMargin(getResources().getDimensionPixelSize(R.dimen.overlap_pager_margin_two))
                    .spaceSize(0f)
                    .build();
            // With more than 2 pages, meaning at least 2 goods plus the blank, the pager opens on
            // the second page and lights dot 2. For example, 2 goods give 3 pages and start at
            // item 1.
            if (mBanners.size() > 2) {
                viewPager.setCurrentItem(1);
                indicator.setCurrent(2);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // The selected index is broadcast to every Integer subscriber, this fragment
                    // included.
                    EventBus.getDefault().post(position);
                    setCurrentDot(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initIndicators() {
        indicator.setTotal(mBanners.size());
        indicator.setCurrent(1);
    }

    private void setCurrentDot(int position) {
        if (position < 0 || position > mBanners.size() - 1) {
            return;
        }
        indicator.setCurrent(position + 1);
    }

    @Override
    public void loadGoodsFail(String info) {

    }

    @Override
    public void loadSellOrderSuccess(HttpResponsePage<List<GoodsDetailResult>> goods) {

    }

    @Override
    public void loadSellOrderFail(String message) {

    }

    @Override
    public void loadSelectCodeSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> goods) {

    }

    @Override
    public void loadSelectCodeSubjectFail(String message) {

    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> goods) {

    }

    @Override
    public void loadAllGoodsFail(String message) {

    }

    @Override
    public void loadSelectBrandSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> goods) {

    }

    @Override
    public void loadSelectBrandSubjectFail(String message) {

    }

    @Override
    public void loadselectActivitySuccess(HttpResponseBean<List<GoodsSellOrderResult>> goods) {

    }


    @Override
    public void loadselectActivityFail(String message) {

    }

    @Override
    public void loadtakeDeliveryrQRcodeSuccess(HttpResponseData goods) {

    }


    @Override
    public void loadtakeDeliveryrQRcodeFail(String message) {

    }


    private class BannerFragmentPagerAdapter extends FragmentPagerAdapter {

        public BannerFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets its item, its index and the total page count, which includes the
            // blank item.
            return HomePageBannerCommodityFragment.newInstance(mBanners.get(position), position, mBanners.size());

        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public long getItemId(int position) {
            // The generation goes into the high 32 bits and the position into the low bits. For
            // example, generation 2 and position 1 give (2 << 32) + 1 = 8589934593.
            // FragmentPagerAdapter uses this id to tag the fragments it creates.
            return ((long) pagerGeneration << 32) + position;
        }
    }

}
