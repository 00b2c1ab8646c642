/*
 * Shows a paged, pull-to-refresh list of goods for one category code. The presenter fetches each
 * page, and the view renders it when loadAllGoodsSuccess or loadAllGoodsFail is called back.
 * initEventAndData reads the category id and title from the launching intent, sends item clicks to
 * the detail screen, and requests page 1. Refresh, load-more and any String posted on RxBus all
 * reset or advance the shared pageNum before calling findAllGoods. The callbacks read that same
 * field to decide whether to replace, append or roll back.
 */
package com.callenia.app.ui.home.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.AllCommodityFragment;
import com.callenia.app.ui.home.AllGoodsContract;
import com.callenia.app.ui.home.AllGoodsPresenter;
import com.callenia.app.ui.home.adapter.AllCommodityAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import rx.functions.Action1;

public class AllCommodityGoodsActivity extends RootActivity<AllGoodsPresenter> implements AllGoodsContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AllCommodityAdapter allCommodityAdapter;
    /**
     * Page the activity believes it is showing. It is set before each request and read back in the
     * callbacks, so it must change before findAllGoods is called.
     */
    private int pageNum = 1;
    private int defaultSize = 10;
    /**
     * Starts at 10 and is raised in initEventAndData only if the adapter already holds more rows.
     */
    private int pageSize = defaultSize;
    /**
     * Never assigned here, so every findAllGoods call passes null for this argument.
     */
    private String createTime;

    private String codeId;
    private String title;

    /**
     * Both factories build an AllCommodityFragment, not this activity. They store the id under
     * "codeId" in its arguments, and the second also stores createTime.
     */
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
    public int getLayoutId() {
        return R.layout.all_commodity_layout;
    }

    @Override
    protected AllGoodsPresenter initPresenter() {
        return new AllGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
         // The category id comes from the "goodsCodeResultId" extra. A later RxBus event can
         // overwrite it.
         codeId = getIntent().getStringExtra("goodsCodeResultId");
         title = getIntent().getStringExtra("title");
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(title);
        toolbar.setVisibility(View.VISIBLE);
        allCommodityAdapter = new AllCommodityAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(allCommodityAdapter);
        allCommodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's own list, so it matches what is on screen after
                // replaceData or addData.
                GoodsDetailResult listBean= allCommodityAdapter.getData().get(position);
                if(listBean!=null){
                    String commodityDetailId=listBean.getId();
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext,commodityDetailId,0,""));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so loadAllGoodsSuccess replaces the list instead of
                // appending to it.
                pageNum = 1;
                mPresenter.findAllGoods(1,  10, "", createTime, codeId, "", "", "", "0", "0");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request; loadAllGoodsFail steps it back if this page fails,
                // so the next load-more asks for the same page again.
                pageNum++;
                mPresenter.findAllGoods(pageNum,  10, "", createTime, codeId, "", "", "", "0", "0");
            }
        });
        pageNum = 1;
        // The adapter was just created and holds no rows, so pageSize stays 10 here.
        pageSize = allCommodityAdapter.getData().size() > pageSize ? allCommodityAdapter.getData().size() : pageSize;
        mPresenter.findAllGoods(1,  10, "", createTime, codeId, "", "", "", "0", "0");

        // Any String posted on the RxBus is taken as a new category id. It replaces codeId, so
        // later refreshes and load-mores use it too, and page 1 is reloaded.
        mSubscription = RxBus.getInstance().toObservable(String.class).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                pageNum = 1;
                codeId = s;
                mPresenter.findAllGoods(1,  10, "", createTime, s, "", "", "", "0", "0");
            }
        });
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        // Both indicators are stopped, whichever gesture started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // The local pageNum is the page number the server reports; this.pageNum is the page that
        // was requested.
        int pageNum = data.getPagenum();
        List<GoodsDetailResult> goodsListResults = data.getData();
        // Page 1 replaces the rows and later pages append. For example, after two load-mores
        // this.pageNum is 3 and the new rows go after the first 20.
        if (goodsListResults != null && goodsListResults.size() > 0) {
            if (this.pageNum == 1) {
                allCommodityAdapter.replaceData(goodsListResults);
            } else {
                allCommodityAdapter.addData(goodsListResults);
            }
        } else {
            // An empty first page clears the old rows; an empty later page leaves the list
            // unchanged.
            if (this.pageNum == 1) {
                allCommodityAdapter.getData().clear();
            }
            allCommodityAdapter.notifyDataSetChanged();
        }
        // More pages are assumed only while the server's page number is ahead of the requested
        // one. Otherwise loadMoreEnd gets true while the list holds 10 rows or fewer (8 rows gives
        // true, 15 gives false).
        if (pageNum > this.pageNum) {
            allCommodityAdapter.loadMoreComplete();
        } else {
            allCommodityAdapter.loadMoreEnd(allCommodityAdapter.getData().size() > defaultSize ? false : true);
        }

    }

    @Override
    public void loadAllGoodsFail(String message) {
        // Undoes the increment from onLoadMore so the next load-more retries the failed page; page
        // 1 is never decremented.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(message);
    }

    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {

    }

    @Override
    public void loadFlashSaleGoodsFail(String message) {

    }

    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> data) {

    }

    @Override
    public void loadGoodsSearchFail(String message) {

    }
}
