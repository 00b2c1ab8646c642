/*
 * Shows one category's goods, optionally limited by a createTime, as a paged list loaded ten at a
 * time through AllGoodsPresenter.findAllGoods. The first page loads during setup. Refresh resets
 * pageNum to 1, load-more increments it, and a String arriving on RxBus replaces codeId and
 * reloads from page 1. The result callbacks replace or append adapter data according to pageNum
 * and undo a failed load-more, and tapping an item opens its detail screen.
 */
package com.callenia.app.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.adapter.AllCommodityAdapter;
import com.callenia.app.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.functions.Action1;

/**
 * 某一分类（可限定上新日期）的商品列表
 */
public class AllCommodityFragment extends RootFragment<AllGoodsPresenter> implements AllGoodsContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    private AllCommodityAdapter allCommodityAdapter;
    /**
     * Page last requested, starting at 1; refresh, load-more, the RxBus handler and both result
     * callbacks all read or change it.
     */
    private int pageNum = 1;
    /**
     * Equals the page size of 10 sent with every request; its only use is to decide the flag
     * passed to loadMoreEnd.
     */
    private int defaultSize = 10;
    private String codeId;
    /**
     * Null when the one-argument newInstance was used, since the key is then absent from the
     * arguments.
     */
    private String createTime;

    public static AllCommodityFragment newInstance(String id) {
        AllCommodityFragment fragment = new AllCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("codeId",id);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static AllCommodityFragment newInstance(String id, String createTime) {
        AllCommodityFragment fragment = new AllCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putString("codeId",id);
        bundle.putString("createTime",createTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected AllGoodsPresenter initPresenter() {
        return new AllGoodsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_commodity_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        codeId = getArguments().getString("codeId");
        createTime = getArguments().getString("createTime");
        allCommodityAdapter = new AllCommodityAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(allCommodityAdapter);
        allCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailResult listBean = allCommodityAdapter.getData().get(position);
                if (listBean != null) {
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, listBean.getId(), 0, ""));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Arguments in order: page, size 10, an empty string, createTime, codeId, three
                // empty strings, then "0" twice.
                mPresenter.findAllGoods(pageNum, 10, "", createTime, codeId, "", "", "", "0", "0");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; loadAllGoodsFail rolls it back if the request
                // fails.
                pageNum++;
                mPresenter.findAllGoods(pageNum, 10, "", createTime, codeId, "", "", "", "0", "0");
            }
        });
        mPresenter.findAllGoods(pageNum, 10, "", createTime, codeId, "", "", "", "0", "0");

        //首页选中的分类（或其子分类）的 codeId
        mSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                // Any String posted on the bus becomes the new category without filtering, and
                // paging restarts at 1 so the list is replaced.
                codeId = s;
                pageNum = 1;
                mPresenter.findAllGoods(pageNum, 10, "", createTime, codeId, "", "", "", "0", "0");
            }
        });
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int pagenum = data.getPagenum();
        List<GoodsDetailResult> goodsListResults = data.getData();
        // Page 1 replaces the adapter data, so refreshes and category switches drop the old items;
        // later pages append.
        if (pageNum == 1) {
            allCommodityAdapter.replaceData(goodsListResults);
        } else {
            allCommodityAdapter.addData(goodsListResults);
        }
        // Example: a server pagenum of 3 with page 2 requested means more pages remain, so
        // load-more stays on; at page 3, loadMoreEnd runs instead.
        if (pagenum > pageNum) {
            allCommodityAdapter.loadMoreComplete();
        } else {
            // loadMoreEnd gets true when the list holds at most 10 items in total; for example, 7
            // items give true and 23 give false.
            allCommodityAdapter.loadMoreEnd(allCommodityAdapter.getData().size() <= defaultSize);
        }
    }

    @Override
    public void loadAllGoodsFail(String msg) {
        // Only a failed load-more is undone, so the same page is requested again next time; page 1
        // never drops to 0.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(msg);
    }

    /**
     * This screen calls only findAllGoods, so the search and flash-sale callbacks of the shared
     * contract do nothing.
     */
    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> data) {

    }

    @Override
    public void loadGoodsSearchFail(String msg) {

    }

    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {

    }

    @Override
    public void loadFlashSaleGoodsFail(String msg) {

    }
}
