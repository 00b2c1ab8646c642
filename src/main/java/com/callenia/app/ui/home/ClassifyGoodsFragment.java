/*
 * Shows one category's goods in a two-column grid that supports pull-to-refresh, and opens a goods
 * detail screen when an item is tapped. newInstance stores the category id in the arguments.
 * initEventAndData reads it back and asks AllGoodsPresenter for the first page, and the refresh
 * listener repeats that same request. The findAllGoods callbacks stop the refresh animation and
 * hide progress, then either replace the grid contents or show the error message. The search and
 * flash-sale callbacks are empty because this screen never starts those requests.
 */
package com.callenia.app.ui.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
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
import com.callenia.app.ui.home.adapter.ClassifyGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassifyGoodsFragment extends RootFragment<AllGoodsPresenter> implements AllGoodsContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    /**
     * Holds the goods currently shown, in the adapter's order. Item clicks index into this list,
     * so it must always be replaced together with the adapter data.
     */
    private List<GoodsDetailResult> mAllGoodsResults;
    private ClassifyGoodsAdapter mClassifyGoodsAdapter;
    /**
     * 获取实例
     */
    public static ClassifyGoodsFragment newInstance(String categoryid) {
        ClassifyGoodsFragment fragment = new ClassifyGoodsFragment();
        Bundle bundle = new Bundle();
        // The key "codeId" must match the one read back in initEventAndData.
        bundle.putString("codeId", categoryid);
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
        // Created before any request, so the clear() in loadAllGoodsSuccess has a list to act on
        // at the first load.
        mAllGoodsResults=new ArrayList<>();
        mClassifyGoodsAdapter = new ClassifyGoodsAdapter();
       rvProperty.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvProperty.setAdapter(mClassifyGoodsAdapter);
        mClassifyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, which was given this same list, so the
                // index lines up with the tapped item.
                GoodsDetailResult goodsDetailResult=  mAllGoodsResults.get(position);
                if(null!=goodsDetailResult){
                    // Opens the detail screen with an empty campId and the goods id of the tapped
                    // entry.
                    String campId="";
                    String goodsid=goodsDetailResult.getId();
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsid,0,campId));
                }
            }
        });
        String codeId=getArguments().getString("codeId");
        // Requests page 1 with 10 items, filtered only by category. Both price bounds are "0" and
        // every other filter is empty.
        mPresenter.findAllGoods(1, 10, "", "", codeId,"","","","0","0");

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refreshing reloads page 1 with the same filters; this screen never requests any
                // later page.
                mPresenter.findAllGoods(1, 10, "", "", codeId,"","","","0","0");
            }
        });
    }

    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult) {
        // Called on both success and failure, so the refresh indicator stops however the load
        // ends.
        refreshLayout.finishRefresh();
        hideProgress();
        mAllGoodsResults.clear();
        // The field now points at the response's own list rather than a copy, so the field and the
        // adapter hold the same new data.
        mAllGoodsResults=allGoodsResult.getData();
        mClassifyGoodsAdapter.replaceData(mAllGoodsResults);
    }

    @Override
    public void loadAllGoodsFail(String msg) {
        refreshLayout.finishRefresh();
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> allGoodsResult) {

    }

    @Override
    public void loadGoodsSearchFail(String msg) {

    }

    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult) {

    }

    @Override
    public void loadFlashSaleGoodsFail(String msg) {

    }
}
