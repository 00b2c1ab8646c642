/*
 * Shows one category's goods in a two-column grid, optionally filtered by a minimum price, reusing
 * AllGoodsPresenter.findAllGoods and the AllGoodsContract.View callbacks. The category code, title
 * and minimum price are read from intent extras during setup. Refresh, load-more and the result
 * handlers follow the same paging as the other goods lists, and pageNum is rolled back after a
 * failed load-more. Only findAllGoods is called here, so the contract's flash-sale and search
 * callbacks are left empty.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.callenia.app.ui.home.AllGoodsContract;
import com.callenia.app.ui.home.AllGoodsPresenter;
import com.callenia.app.ui.home.adapter.ClassifyGoodsAdapter;
import com.callenia.app.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 分类商品列表（可按最低价格筛选）
 */
public class ClassifyGoodsActivity extends RootActivity<AllGoodsPresenter> implements AllGoodsContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private ClassifyGoodsAdapter mClassifyGoodsAdapter;
    /**
     * Page last requested, starting at 1; read and changed by both listeners and both callbacks.
     */
    private int pageNum = 1;
    private int defaultSize = 10;

    private String codeId;
    private String title;
    private String minimumPrice;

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
        // This class has no intent factory, so the launching code must put goodsCodeResultId,
        // title and minimumPrice itself; any that are missing read as null.
        codeId = getIntent().getStringExtra("goodsCodeResultId");
        title = getIntent().getStringExtra("title");
        minimumPrice = getIntent().getStringExtra("minimumPrice");
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(title);
        toolbar.setVisibility(View.VISIBLE);
        mClassifyGoodsAdapter = new ClassifyGoodsAdapter();
        // Two columns per row, unlike the single-column lists that share this layout.
        rvProperty.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvProperty.setAdapter(mClassifyGoodsAdapter);
        mClassifyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsDetailResult goodsDetailResult = mClassifyGoodsAdapter.getData().get(position);
                if (goodsDetailResult != null) {
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsDetailResult.getId(), 0, ""));
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Compared with AllCommodityFragment, createTime is an empty string here and
                // minimumPrice fills the eighth position.
                mPresenter.findAllGoods(pageNum, 10, "", "", codeId, "", "", minimumPrice, "0", "0");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced first so loadAllGoodsFail can step it back if the request fails.
                pageNum++;
                mPresenter.findAllGoods(pageNum, 10, "", "", codeId, "", "", minimumPrice, "0", "0");
            }
        });
        // Initial load of page 1 with the same filters as refresh.
        mPresenter.findAllGoods(pageNum, 10, "", "", codeId, "", "", minimumPrice, "0", "0");
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int pagenum = data.getPagenum();
        List<GoodsDetailResult> goodsListResults = data.getData();
        // Page 1 replaces the grid contents; higher pages append to them.
        if (pageNum == 1) {
            mClassifyGoodsAdapter.replaceData(goodsListResults);
        } else {
            mClassifyGoodsAdapter.addData(goodsListResults);
        }
        // Example: a server pagenum of 5 with page 5 requested ends loading; with page 4
        // requested, load-more stays enabled.
        if (pagenum > pageNum) {
            mClassifyGoodsAdapter.loadMoreComplete();
        } else {
            // The flag is true when the grid holds 10 or fewer items in total, for example 8 after
            // one short page.
            mClassifyGoodsAdapter.loadMoreEnd(mClassifyGoodsAdapter.getData().size() <= defaultSize);
        }
    }

    @Override
    public void loadAllGoodsFail(String message) {
        // A failed load-more is undone so the same page is retried; a failed first page keeps
        // pageNum at 1.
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
