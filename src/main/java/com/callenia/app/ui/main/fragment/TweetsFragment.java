/*
 * Shows a two-column staggered feed of GoodsSellOrderResult items with a header carousel of
 * Comment banners, and loads both through TweetsPresenter. On setup, initHeader builds the list
 * adapter and the header, and then the banner list is requested; only its success callback asks
 * for the first feed page and builds the carousel. Pull-to-refresh resets the page counter to 1
 * and load-more advances it; success replaces or appends items, and failure rolls the counter
 * back. RxBus traffic goes both ways: EventTweets messages update an item's DoZan flag and Zan
 * count, and carousel page changes are posted as EventComment.
 */
package com.callenia.app.ui.main.fragment;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.EventComment;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseList;
import com.callenia.app.ui.main.activity.TweetsDetailActivity;
import com.callenia.app.ui.main.adapter.CascadeFlowAdapter;
import com.callenia.app.ui.widget.ZoomOutPageTransformer;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import me.crosswall.lib.coverflow.core.PagerContainer;

import rx.functions.Action1;

/**
 * A simple {@link Fragment} subclass.
 */
public class TweetsFragment extends RootFragment<TweetsPresenter> implements TweetsContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout srl_carts;

    /**
     * Created only in selectArticleClassifyListSuccess, after the banner list comes back
     * non-empty.
     */
    BannerFragmentAdapter pagerAdapter;
    /**
     * Backing list for BannerFragmentAdapter; it is cleared and refilled on every banner success.
     */
    private List<Comment> mBanners;
    /**
     * One-based index of the last feed page requested: load-more raises it before the request, and
     * a failed request lowers it again.
     */
    private int page=1;
    /**
     * The one list shared by the adapter, the click handler and the EventTweets handler, so a
     * position in any of them indexes this list.
     */
    private List<GoodsSellOrderResult> cascFlowList=new ArrayList<>();
    ViewPager viewPager;
    /**
     * Taken from the inflated header in initHeader; the ViewPager inside it is fetched only once
     * banners arrive.
     */
    PagerContainer pagerContainer;
    private CascadeFlowAdapter commodityAdapter;

    public TweetsFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // Must run before the banner request, because the success callback uses pagerContainer and
        // commodityAdapter.
        initHeader();
        mBanners = new ArrayList<>();
        // The first feed page is requested from selectArticleClassifyListSuccess and not here, so
        // if this call fails the feed stays empty until the user refreshes.
        mPresenter.selectArticleClassifyList();
        srl_carts.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If this page fails, selectRecommendArticlePageFail lowers the counter again. For
                // example, a failed page 3 sets it back to 2, so the next load-more asks for 3
                // again.
                page++;
                mPresenter.selectRecommendArticlePage(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success handler clear the list before adding, so a refresh
                // replaces the items.
                page=1;
                mPresenter.selectRecommendArticlePage(page);
            }
        });
        mSubscription= RxBus.getInstance().toObservable(EventTweets.class).subscribe(new Action1<EventTweets>() {
            @Override
            public void call(EventTweets eventTweets) {
                // Handles only events tagged "TweetsFragment", the same tag passed to
                // TweetsDetailActivity on click. The event position indexes cascFlowList, and Zan
                // moves by one, e.g. 10 becomes 11 when isCollect is true and 9 when false.
                if(eventTweets.getType().equals("TweetsFragment")){
                    cascFlowList.get(eventTweets.getPosition()).setDoZan(eventTweets.isCollect());
                    if(eventTweets.isCollect()){
                        cascFlowList.get(eventTweets.getPosition()).setZan(cascFlowList.get(eventTweets.getPosition()).getZan()+1);
                    }else{
                        cascFlowList.get(eventTweets.getPosition()).setZan(cascFlowList.get(eventTweets.getPosition()).getZan()-1);
                    }
                    commodityAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    protected TweetsPresenter initPresenter() {
        return new TweetsPresenter();
    }

    @Override
    public void selectArticleClassifyListSuccess(HttpResponseList<DataModel> httpResponseList) {
        // Asks for the current page whether or not any banners came back.
        mPresenter.selectRecommendArticlePage(page);
        List<Comment> list = httpResponseList.getData().getDataList();
        mBanners.clear();
        if (CollectionUtil.isNotEmpty(list)) {
            mBanners.addAll(list);
            viewPager = pagerContainer.getViewPager();
            pagerAdapter = new BannerFragmentAdapter(getChildFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // A limit equal to the banner count keeps every banner fragment alive; with 5 banners
            // the limit is 5.
            viewPager.setOffscreenPageLimit(mBanners.size());
            // A negative margin of 40 dp pulls the neighbouring pages under the current one,
            // which, together with setOverlapEnabled, shows the side pages.
            viewPager.setPageMargin(ScreenUtils.dip2px(getActivity(), -40));//间距
            viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
            // Posts the starting position so subscribers learn the selection before any swipe,
            // because onPageSelected does not fire for the first page.
            EventComment eventComment=new EventComment();
            eventComment.setSelectPosition(viewPager.getCurrentItem());
            RxBus.getInstance().post(eventComment);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Log.e("88888888","selectPositionssss:"+position);
                    EventComment eventComment=new EventComment();
                    eventComment.setSelectPosition(position);
                    RxBus.getInstance().post(eventComment);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    private void initHeader() {
       commodityAdapter = new CascadeFlowAdapter();
        // Two columns, scrolling vertically, with item heights free to differ.
        rvProperty.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        rvProperty.setHasFixedSize(true);
        commodityAdapter.addData(cascFlowList);
        rvProperty.setAdapter(commodityAdapter);
        // Inflated without a parent, so layout params are set explicitly below before the header
        // is attached.
        View headerView = getLayoutInflater().inflate(
                R.layout.fragment_tweets_header, null);
        headerView.setBackgroundColor(Color.TRANSPARENT);
        pagerContainer=headerView.findViewById(R.id.pager_container);
        pagerContainer.setOverlapEnabled(true); //显示两边
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commodityAdapter.addHeaderView(headerView);
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //跳转详情
                startActivity(TweetsDetailActivity.newIndexIntent(mActivity, cascFlowList.get(i).getId(),i,"TweetsFragment"));
            }
        });
    }

    @Override
    public void selectArticleClassifyListFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void selectRecommendArticlePageSuccess(HttpResponseBean httpResponseBean) {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        srl_carts.finishRefresh();
        srl_carts.finishLoadMore();
        int code=httpResponseBean.getCode();
        String msg=httpResponseBean.getMsg();
        // Only code 1 shows data, and any other code shows the server message.
        switch (code){
            default://返回错误
                showMsg(msg);
                break;
            case 1://成功
                List<GoodsSellOrderResult> cascadeFlowList = httpResponseBean.getData().getPage().getDataList();
                // Page 1 clears the list and later pages append to it. For example, 10 items plus
                // a 10-item page 2 gives 20.
                if(page==1) {
                    cascFlowList.clear();
                }
                cascFlowList.addAll(cascadeFlowList);
                commodityAdapter.replaceData(cascFlowList);
                commodityAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void selectRecommendArticlePageFail(String msg) {
        srl_carts.finishRefresh();
        srl_carts.finishLoadMore();
        hideProgress();
        // Keeps the counter at 1 or more, so a failed refresh does not drop it to 0.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tweets;
    }

    /**
     * Makes one TweetsBannerFragment per banner, passing the banner, its index and the total
     * count.
     */
    private class BannerFragmentAdapter extends FragmentPagerAdapter {
        public BannerFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return TweetsBannerFragment.newInstance(mBanners.get(position), position, mBanners.size());
        }

        @Override
        public int getCount() {
            return mBanners.size();
        }

        @Override
        public float getPageWidth(int position) {
            // Uses the default width, so each page fills the pager.
            return super.getPageWidth(position);
        }
    }

}
