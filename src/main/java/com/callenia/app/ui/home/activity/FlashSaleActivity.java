/*
 * Lists flash-sale goods in a paged, pull-to-refresh list and opens a product's detail page on
 * tap. The first start, a refresh and any String event on RxBus each reset pageNum to 1 before
 * calling findFlashSaleGoods. Load-more increments pageNum before its request, and the fail
 * callback takes that step back. The success callback replaces the rows for page 1 and appends
 * them otherwise, then compares the response's pagenum with pageNum to decide whether more pages
 * remain. A scroll listener sums vertical offsets to show a back-to-top button once the list has
 * moved far enough.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.AllGoodsContract;
import com.callenia.app.ui.home.AllGoodsPresenter;
import com.callenia.app.ui.home.adapter.AllCommodityAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.CommItemDecoration;
import com.callenia.app.widget.LoadingLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 限时抢购
 */
public class FlashSaleActivity extends RootActivity<AllGoodsPresenter> implements AllGoodsContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    private AllCommodityAdapter allCommodityAdapter;
    /**
     * Page last requested, 1-based; the callbacks read it to choose between replacing and
     * appending, so it must be set before each request.
     */
    private int pageNum = 1;
    /**
     * Row-count threshold passed into loadMoreEnd in the success callback.
     */
    private int defaultSize = 10;
    private int pageSize = defaultSize;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    private String token;
    /**
     * Running total of vertical scroll in pixels, built from each onScrolled dy.
     */
    private int overallXScroll = 0;
    /**
     * Scroll distance that drives the back-to-top button: hidden at this value or less, shown
     * beyond twice this value.
     */
    private int height = 640;

    public static Intent newIndexIntent(Context context, String id) {
        Intent intent = new Intent(context, FlashSaleActivity.class);
        return intent;
    }

    @Override
    protected AllGoodsPresenter initPresenter() {
        return new AllGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        allCommodityAdapter = new AllCommodityAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(allCommodityAdapter);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("限时首发");
        token = (String) Hawk.get("token");

        // Draws a 2-unit light grey divider between the rows.
        rvProperty.addItemDecoration(CommItemDecoration.createVertical(this, Color.parseColor("#f4f4f4"), 2));
        allCommodityAdapter.notifyDataSetChanged();

        allCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's own data list, which only the success
                // callback fills.
                GoodsDetailResult result = allCommodityAdapter.getData().get(position);
                if (result != null) {
                    String goodsId = result.getId();
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, ""));
                }
            }
        });

        pageNum = 1;
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Page numbers are sent as strings, for example "1".
                mPresenter.findFlashSaleGoods(pageNum + "");
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the success callback sees the page being
                // loaded; loadFlashSaleGoodsFail undoes the step if the request fails.
                pageNum++;
                mPresenter.findFlashSaleGoods(pageNum + "");
            }
        });
        pageSize = allCommodityAdapter.getData().size() > pageSize ? allCommodityAdapter.getData().size() : pageSize;

        mPresenter.findFlashSaleGoods(pageNum + "");

        // Any String posted on RxBus reloads page 1, whatever its content; the subscription is
        // stored in mSubscription on the base activity.
        mSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                pageNum = 1;
                mPresenter.findFlashSaleGoods(pageNum + "");
            }
        });

        ivTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rvProperty.smoothScrollToPosition(0);//滑到顶部
            }
        });

        rvProperty.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int bgres[] = {R.color.banner_bg, R.color.banner_bg_9,
                        R.color.banner_bg_8, R.color.banner_bg_7, R.color.banner_bg_6,
                        R.color.banner_bg_5, R.color.banner_bg_4,
                        R.color.banner_bg_3, R.color.banner_bg_2,
                        R.color.banner_bg_1};

                // Scrolling up gives a negative dy, so the total falls back toward 0 as the list
                // returns to the top.
                overallXScroll = overallXScroll + dy;//累加y值
                // With height 640 the button is hidden at totals of 640 or less and shown above
                // 1280. Between 641 and 1280 it keeps its current state, so it does not flicker
                // around a single threshold.
                if (overallXScroll <= 0) {
                    ivTop.setVisibility(View.GONE);
                } else if (overallXScroll > 0 && overallXScroll <= height) {
                    ivTop.setVisibility(View.GONE);
                } else if (overallXScroll > height * 2) {
                    ivTop.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashsale;
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> listHttpResponsePage) {

    }

    @Override
    public void loadAllGoodsFail(String s) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(s);
    }

    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> listHttpResponsePage) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int pagenum = listHttpResponsePage.getPagenum();
        List<GoodsDetailResult> data = listHttpResponsePage.getData();
        // On page 1 replaceData swaps in the new rows, and on later pages addData appends them.
        if (data != null && data.size() > 0) {
            if (pageNum == 1) {
                allCommodityAdapter.replaceData(data);
            } else {
                allCommodityAdapter.addData(data);
            }
        } else {
            // A null page becomes an empty list, so an empty first page still clears old rows
            // through replaceData, while an empty later page appends nothing.
            if (data == null) {
                data = new ArrayList<GoodsDetailResult>();
            }
            if (pageNum == 1) {
                allCommodityAdapter.replaceData(data);
            } else {
                allCommodityAdapter.addData(data);
            }
        }

        // If the response's pagenum exceeds the requested page, for example 3 against 2, load-more
        // stays open. Otherwise loading ends, and loadMoreEnd gets true when the list holds
        // defaultSize (10) rows or fewer.
        if (pagenum > pageNum) {
            allCommodityAdapter.loadMoreComplete();
        } else {
            allCommodityAdapter.loadMoreEnd(allCommodityAdapter.getData().size() <= defaultSize ? true : false);
        }
        allCommodityAdapter.notifyDataSetChanged();
        if (allCommodityAdapter != null) {
            // A new empty-state view is built on every success; the adapter shows it in place of
            // rows when it holds none.
            LoadingLayout loadingLayout = new LoadingLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            loadingLayout.setLayoutParams(layoutParams);
            loadingLayout.setEmptyText("还没有商品哦").setStatus(1);
            allCommodityAdapter.setEmptyView(loadingLayout);
        }
    }

    @Override
    public void loadFlashSaleGoodsFail(String s) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // Undoes the load-more increment so the next load-more asks for the same page again; page
        // 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        showMsg(s);
    }

    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> listHttpResponseBean) {

    }

    @Override
    public void loadGoodsSearchFail(String s) {

    }
}
