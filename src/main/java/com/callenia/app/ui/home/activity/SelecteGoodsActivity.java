/*
 * Shows curated goods as one flat list in which each group's header row is followed by its goods
 * rows, and opens a product page when a goods row is tapped. The first start and pull-to-refresh
 * both request page 1 with 10 entries. The success callback clears and refills
 * mSelecteGoodsResults, the list the adapter was built with, and then notifies the adapter. When
 * the refilled list is empty, the refresh layout is hidden and an empty-state view is shown
 * instead.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.SelecteGoodsItem;
import com.callenia.app.model.bean.SelecteGoodsItemResult;
import com.callenia.app.model.bean.SelecteGoodsResult;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.adapter.SelecteGoodsAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选好货
 */
public class SelecteGoodsActivity extends RootActivity<SelecteGoodsPresenter> implements SelecteGoodsContract.View, SelecteGoodsAdapter.OnSelecteGoodsItenClickListener {

    @BindView(R.id.srl_selecte_goods)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_selecte_goods)
    RecyclerView rv_selecte_goods;
    @BindView(R.id.linear_empty)
    LinearLayout linear_empty;

    private SelecteGoodsAdapter mAdapter;
    /**
     * Filled only by loadChoiceGoodsSuccess and read by position in onItemClick, so click
     * positions line up with the rows built there.
     */
    private List<SelecteGoodsItem> mSelecteGoodsResults;


    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, SelecteGoodsActivity.class);
        return intent;
    }

    @Override
    protected SelecteGoodsPresenter initPresenter() {
        return new SelecteGoodsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("精选好货");
        mSelecteGoodsResults = new ArrayList<>();
        mAdapter = new SelecteGoodsAdapter(mSelecteGoodsResults, mContext);
        mAdapter.setOnItemClickListener(this);
        rv_selecte_goods.setLayoutManager(new LinearLayoutManager(mContext));
        rv_selecte_goods.setAdapter(mAdapter);
        // No load-more listener is set, so page 1 with 10 entries is the only request this screen
        // sends.
        mPresenter.findChoiceGoods(1, 10);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findChoiceGoods(1, 10);
            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_selecte_goods;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onItemClick(View view, int position, boolean onClick) {
        // Header rows are built without a goodsId, and the emptiness check below stops an empty id
        // from opening a detail page.
        if (onClick) {
            SelecteGoodsItem item = mSelecteGoodsResults.get(position);
            if (item != null) {
                String goodsId = item.getGoodsId();
                if (StringUtils.isNotEmpty(goodsId)) {
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, ""));
                }
            }

        }
    }

    @Override
    public void loadChoiceGoodsSuccess(HttpResponsePage<List<SelecteGoodsResult>> listHttpResponseBean) {
        refreshLayout.finishRefresh();
        hideProgress();
        // Clearing first makes each response replace the whole list, so a refresh does not
        // duplicate groups.
        mSelecteGoodsResults.clear();
        List<SelecteGoodsResult> data = listHttpResponseBean.getData();
        if (CollectionUtil.isNotEmpty(data)) {
            for (SelecteGoodsResult element : data) {
                // Null groups and null goods entries are skipped, adding no row.
                if (element == null) {
                    continue;
                }
                // 分组标题项
                SelecteGoodsItem sectionItem = new SelecteGoodsItem();
                sectionItem.setItemType(16);
                sectionItem.setId(element.getId());
                sectionItem.setName(element.getName());
                sectionItem.setImages(element.getImages());
                mSelecteGoodsResults.add(sectionItem);

                List<SelecteGoodsItemResult> list = element.getList();
                if (CollectionUtil.isNotEmpty(list)) {
                    for (int i = 0; i < list.size(); i++) {
                        SelecteGoodsItemResult itemResult = list.get(i);
                        if (itemResult == null) {
                            continue;
                        }
                        // 商品项
                        SelecteGoodsItem item = new SelecteGoodsItem();
                        item.setItemType(17);
                        item.setGoodsId(itemResult.getGoodsId());
                        item.setGoodsImages(itemResult.getGoodsImages());
                        item.setGoodsSalePrice(itemResult.goodsSalePrice);
                        item.setGoodsPrice(itemResult.getGoodsPrice());
                        item.setGoodsName(itemResult.getGoodsName());
                        // Ranking counts from 1 within each group by index in the source list, so
                        // a skipped null still uses its number: entries [a, null, b] are labelled
                        // TOP1 and TOP3.
                        item.setRanking(String.format("TOP%d", i + 1));
                        mSelecteGoodsResults.add(item);
                    }
                }
            }

        }
        mAdapter.notifyDataSetChanged();


        // A null list, an empty list or a list of only null groups hides the refresh layout and
        // adds a new empty-state view to linear_empty.
        if (mSelecteGoodsResults.isEmpty()) {
            LoadingLayout loadingLayout = new LoadingLayout(mContext);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
            loadingLayout.setLayoutParams(layoutParams);
            loadingLayout.setEmptyText("还没有精品好货哦").setStatus(1);
            refreshLayout.setVisibility(View.GONE);
            linear_empty.setVisibility(View.VISIBLE);
            linear_empty.addView(loadingLayout);
        } else {
            // A later non-empty result shows the list again and hides the empty area.
            refreshLayout.setVisibility(View.VISIBLE);
            linear_empty.setVisibility(View.GONE);
        }
    }


    @Override
    public void loadChoiceGoodsFail(String s) {
        // On failure the rows already shown stay, since the list is cleared only on success.
        refreshLayout.finishRefresh();
        hideProgress();
        showMsg(s);
    }
}
