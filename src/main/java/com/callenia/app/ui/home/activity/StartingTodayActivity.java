/*
 * Lists goods first offered on one date taken from the launching intent, ten per page, through
 * StartingTodayPresenter.findTodayGoods. The date appears in the title and goes unchanged into
 * every request. Refresh restarts at page 1 and load-more advances pageNum. The result callbacks
 * replace or append the adapter data, stop the refresh and load-more animations, and roll pageNum
 * back after a failed load-more. Tapping an item opens its detail screen.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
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
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.adapter.AllCommodityAdapter;
import com.callenia.app.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 某一天（yyyy-MM-dd）上新的商品
 */
public class StartingTodayActivity extends RootActivity<StartingTodayPresenter> implements StartingTodayContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private AllCommodityAdapter allCommodityAdapter;
    /**
     * Page last requested, starting at 1; shared by both listeners and both callbacks.
     */
    private int pageNum = 1;
    /**
     * Same value as the page size of 10 in each request; its only use is to feed the loadMoreEnd
     * flag.
     */
    private int defaultSize = 10;
    private String date;

    public static Intent newIndexIntent(Context context, String date) {
        Intent intent = new Intent(context, StartingTodayActivity.class);
        intent.putExtra("date", date);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_commodity_layout;
    }

    @Override
    protected StartingTodayPresenter initPresenter() {
        return new StartingTodayPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        // Null if the extra is missing, and string concatenation then turns it into the literal
        // title "null 上新".
        date = getIntent().getStringExtra("date");
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(date + " 上新");
        // The toolbar is made visible explicitly here; the same layout also backs
        // AllCommodityFragment and ClassifyGoodsActivity.
        toolbar.setVisibility(View.VISIBLE);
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
                mPresenter.findTodayGoods(pageNum, 10, date);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request so loadTodayGoodsFail can step it back on failure.
                pageNum++;
                mPresenter.findTodayGoods(pageNum, 10, date);
            }
        });
        mPresenter.findTodayGoods(pageNum, 10, date);
    }

    @Override
    public void loadTodayGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int pagenum = data.getPagenum();
        List<GoodsDetailResult> goodsListResults = data.getData();
        // Page 1 replaces the list, so a refresh discards earlier pages; later pages append.
        if (pageNum == 1) {
            allCommodityAdapter.replaceData(goodsListResults);
        } else {
            allCommodityAdapter.addData(goodsListResults);
        }
        // Example: a server pagenum of 4 after requesting page 2 keeps load-more on; once the
        // requested page reaches pagenum, loadMoreEnd is called.
        if (pagenum > pageNum) {
            allCommodityAdapter.loadMoreComplete();
        } else {
            // The flag is true when the whole list holds 10 or fewer items, for example a single
            // page of 6.
            allCommodityAdapter.loadMoreEnd(allCommodityAdapter.getData().size() <= defaultSize);
        }
    }

    @Override
    public void loadTodayGoodsFail(String message) {
        // Only load-more failures are undone, so the failed page is requested again; pageNum never
        // drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(message);
    }
}
