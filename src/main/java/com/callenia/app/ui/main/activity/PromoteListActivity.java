/*
 * Shows the goods of one promotion. It reads the activity id, banner image, background color,
 * title and rules URL from the launching Intent, then asks AllGoodsPresenter for goods filtered by
 * that activity id, 10 per request. Results come back through loadAllGoodsSuccess or
 * loadAllGoodsFail, which stop the refresh spinners and either replace or extend mAllGoodsResults.
 * That same list feeds both the GridView and PromoteListAdapter, and taps on either open the goods
 * detail page. The page field is shared between the refresh/load-more listeners and the result
 * callbacks, so each listener must set it before its request returns.
 */
package com.callenia.app.ui.main.activity;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.base.ShowWebViewActivity;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.home.AllGoodsContract;
import com.callenia.app.ui.home.AllGoodsPresenter;
import com.callenia.app.ui.main.adapter.ActivityGridViewAdapter;
import com.callenia.app.ui.main.adapter.PromoteListAdapter;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销优惠列表页面
 */

public class PromoteListActivity extends RootActivity<AllGoodsPresenter> implements AllGoodsContract.View {



    /**
     * Hosts pull-to-refresh and load-more; its two listeners set the page number and start each
     * request after the first.
     */
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_banner)
    ImageView iv_banner;

    @BindView(R.id.linear_bg)
    LinearLayout linear_bg;

    @BindView(R.id.gv_banner)
    GridView gv_banner;

    @BindView(R.id.tv_right)
    CenterTextView tv_right;

    @BindView(R.id.iv_top)
    ImageView ivTop;


    private ActivityGridViewAdapter gridViewAdapter;


    /**
     * Built once in initEventAndData with an inflated header view, then refilled from
     * mAllGoodsResults after every successful response.
     */
    private PromoteListAdapter mClassifyGoodsAdapter;

    /**
     * Accumulated goods across pages: replaced on page 1, appended to on later pages, and indexed
     * by click position in both item listeners.
     */
    private List<GoodsDetailResult> mAllGoodsResults = new ArrayList<>();

    /**
     * 1-based page number of the latest request: refresh resets it to 1, load more adds one, and a
     * failed request above page 1 steps it back.
     */
    private int page = 1;


    private String activityId =  "";

    private String activityImage = "";

    private String activityColor = "";

    private String title = "";

    private String activityUrl = "";

    private int overallXScroll = 0;

    private int height = 640;


    @Override
    protected AllGoodsPresenter initPresenter() {
        return new AllGoodsPresenter();
    }


    @Override
    protected void initEventAndData() {
        super.initEventAndData();



        mClassifyGoodsAdapter = new PromoteListAdapter();
        // Inflated with a null parent, so no layout params come from the XML root; the next line
        // sets full width and wrap-content height explicitly.
        View view = getLayoutInflater().inflate(R.layout.header_promote_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mClassifyGoodsAdapter.addHeaderView(view);
        mClassifyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into mAllGoodsResults; a null
                // entry opens nothing.
                GoodsDetailResult goods = mAllGoodsResults.get(position);
                if (null != goods) {
                    String goodId = goods.getId(); //商品id
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodId, 0, ""));
                }
            }
        });

        // Every screen setting comes from Intent extras; an extra that was not passed yields null.
        activityId =  getIntent().getStringExtra("activityId");
        activityImage = getIntent().getStringExtra("activityImage");
        activityColor = getIntent().getStringExtra("activityColor");
        title = getIntent().getStringExtra("title");
        activityUrl = getIntent().getStringExtra("activityUrl");


        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(title);

        // The rules button only gets its text and click handler when a rules URL was passed;
        // otherwise tv_right is left as the layout defines it.
        if (StringUtils.isNotEmpty(activityUrl)) {

            tv_right.setText("活动规则");

            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(ShowWebViewActivity.newIndexIntent(mContext,activityUrl));
                }
            });
        }

        StatusBarUtil.setStatusBarColor(this, R.color.white);

        if (StringUtils.isNotEmpty(activityImage)) {
            Glide.with(PromoteListActivity.this).load(activityImage).into(iv_banner);
        }

        // Color.parseColor needs a color string such as "#RRGGBB" and throws
        // IllegalArgumentException on an unknown format.
        linear_bg.setBackgroundColor(Color.parseColor(activityColor));

        // Initial load of page 1 with page size 10; only activityId filters the query, and the
        // other arguments are empty strings or "0".
        mPresenter.findAllGoods(1, 10, "", "", "", "", activityId, "", "0", "0");


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so that loadAllGoodsSuccess replaces the list instead
                // of appending to it.
                page = 1;
                mPresenter.findAllGoods(page, 10, "", "", "", "", activityId, "", "0", "0");
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request so the success callback sees page > 1 and
                // appends; a failure undoes this in loadAllGoodsFail.
                page = page + 1;
                mPresenter.findAllGoods(page, 10, "", "", "", "", activityId, "", "0", "0");
            }
        });


        gv_banner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Grid positions index the same list the grid adapter was built from; the detail
                // page gets this item's goods id.
                GoodsDetailResult allGoodsResult = mAllGoodsResults.get(position);

                startActivity(CommodityDetailsActivity.newIndexIntent(PromoteListActivity.this, allGoodsResult.getGoodsId(), 0, ""));


            }
        });
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_promote_sales;
    }



    @Override
    public void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> cartResult) {


        // Both spinners are stopped because the callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();

        List<GoodsDetailResult> list = cartResult.getData();
        // Example: after page 1 returns 10 items, a page 2 response of 10 items is appended, so
        // the grid and the list both show 20.
        if (page == 1) {
            mAllGoodsResults = list;
        } else {
            mAllGoodsResults.addAll(list);
        }

        // A new grid adapter over the whole list is built on every response.
        gridViewAdapter = new ActivityGridViewAdapter(PromoteListActivity.this, mAllGoodsResults);
        gridViewAdapter.notifyDataSetChanged();
        gv_banner.setAdapter(gridViewAdapter);



        // replaceData hands the list adapter the same accumulated items the grid shows.
        mClassifyGoodsAdapter.replaceData(mAllGoodsResults);
        mClassifyGoodsAdapter.notifyDataSetChanged();
        mClassifyGoodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadAllGoodsFail(String e) {
        // Steps back so the next load-more asks for the page that just failed again; e.g. a failed
        // page 3 sets page to 2, and the next load-more requests 3.
        if (page > 1) {
            page = page - 1;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(e);
    }

    /**
     * The remaining contract callbacks are left empty, since this screen only calls findAllGoods.
     */
    @Override
    public void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> cartResult) {

    }

    @Override
    public void loadFlashSaleGoodsFail(String e) {

    }

    @Override
    public void loadGoodsSearchSuccess(HttpResponseBean<List<String>> cartResult) {

    }

    @Override
    public void loadGoodsSearchFail(String e) {

    }


}
