/*
 * Shows the sell orders for one goods id, with a header price and day count, and lets the user
 * sort by price or by wait days and filter by values picked in a GuaMaiPopWindow. Every list
 * request goes through mPresenter.findGoodsSellOrder with the shared state mGoodsId, priceSort,
 * waitDaySort, page and parameterStr. Each trigger (start, pull-to-refresh, load more, a sort
 * click, filter confirm, login success) first adjusts that state and then makes the call. The
 * presenter answers through the load*Success and load*Fail callbacks, which stop the loaders,
 * branch on the response code and fill the adapter or header views. The goods detail reply
 * supplies skuVOSList, which the popup needs before the filter can open.
 */
package com.callenia.app.ui.commodity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.commodity.adapter.CommoditySellingAdapter;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;
import com.callenia.app.ui.widget.GuaMaiPopWindow;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CommoditySellingFragment extends RootFragment<CommoditySellingPresenter> implements CommoditySellingContract.View {


    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    private List<GoodsSellOrderResult> listSell;
    private CommoditySellingAdapter commoditySellingAdapter;
    private String mGoodsId;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvDays)
    TextView tvDays;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.ivDays)
    ImageView ivDays;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.line)
    View line;

    /**
     * Sort directions sent to the server are "asc", "desc", or empty when that sort is off; each
     * header click clears the other header's direction, so after a click at most one of the two is
     * non-empty.
     */
    private String priceSort = "";
    private String waitDaySort = "";
    /**
     * priceType and daysType hold each header's state: -1 inactive, 0 ascending, 1 descending; the
     * next click reads this to pick the arrow icon and the sort string.
     */
    private int priceType = -1; // 默认
    private int daysType = -1; // 默认
    /**
     * This is the 1-based page of the sell order list. Every trigger that replaces the list resets
     * it to 1, and only load more increments it.
     */
    private int page = 1;
    /**
     * Holds the parameter groups from the goods detail reply, which are fed to the popup; it stays
     * empty until loadGoodsDetailSuccess runs, so the filter click shows nothing before then.
     */
    private List<ParameterNameVOS> skuVOSList = new ArrayList<>();
    /**
     * Holds the picked values joined by commas and sent as the filter argument; an empty string
     * means no filter.
     */
    private String parameterStr = "";
    private GuaMaiPopWindow guaMaiPopWindow;

    /**
     * Stores the goods id under the "goodsId" key, which initEventAndData reads back from the
     * arguments.
     */
    public static CommoditySellingFragment newInstance(String goodsId) {
        CommoditySellingFragment fragment = new CommoditySellingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodsId", goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CommoditySellingPresenter initPresenter() {
        return new CommoditySellingPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Bundle bundle = getArguments();
        // The first list request is sent only when arguments exist; without them mGoodsId stays
        // null, and every later request passes null.
        if (bundle != null) {
            mGoodsId = bundle.getString("goodsId");
            mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
        }
        // Starts empty; a first-page reply replaces it with the server's list, and later pages are
        // appended to that list.
        listSell = new ArrayList<>();
        guaMaiPopWindow = new GuaMaiPopWindow(getActivity(), new GuaMaiPopWindow.GuaMaiPopWindowCallback() {
            @Override
            public void onclick(List<String> downList) {
                // Joins the picked values with commas and appends them to parameterStr, e.g.
                // ["a","b"] added to "" gives "a,b". The rlChooses branch empties parameterStr
                // before the popup opens.
                for (int i = 0; i < downList.size(); i++) {
                    if (i == downList.size() - 1) {
                        parameterStr += downList.get(i);
                    } else {
                        parameterStr += downList.get(i) + ",";
                    }
                }
                Log.e("9999999999", "parameterStr:" + parameterStr);
            }

            @Override
            public void onSureClick() {
                // Confirming the filter reloads from page 1 with the new parameterStr.
                page = 1;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
            }

            @Override
            public void onReset() {
                // Reset hands the popup the stored parameter groups again and redraws it.
                guaMaiPopWindow.setStringList(skuVOSList);
                guaMaiPopWindow.refresh();
            }
        });


        // The header values and the parameter groups are fetched once here. Their callbacks fill
        // tv_price, tv_days and skuVOSList.
        mPresenter.findGoodsSellPrice(mGoodsId);
        mPresenter.findGoodsDetail(mGoodsId, "");

        commoditySellingAdapter = new CommoditySellingAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(commoditySellingAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; on failure, loadGoodsSellOrderFail steps page back so
                // the next attempt asks for the same page.
                page++;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                // After an EventLoginSuccess, the list reloads from page 1 with the current sort
                // and filter.
                page = 1;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                // An EventLoginCancel closes CommodityDetailsActivity through the App instance.
                App.getInstance().finishActivity(CommodityDetailsActivity.class);
            }
        });
    }

    /**
     * The two sort headers exclude each other: a click greys out and clears the other header, then
     * cycles its own state.
     */
    @OnClick({R.id.rlPrice, R.id.rlDays, R.id.rlChooses})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlPrice:
                daysType = -1;
                waitDaySort = "";
                ivDays.setImageResource(R.drawable.icon_guamai_gray);
                tv_days.setTextColor(getResources().getColor(R.color.color_666666));
                tv_price.setTextColor(getResources().getColor(R.color.red_cf));
                // The cycle runs -1 → 0 asc → 1 desc → 0 asc, so the first click sorts ascending
                // and each later click flips the direction.
                if (priceType == 0) {
                    priceType = 1;
                    ivPrice.setImageResource(R.drawable.icon_guamai_down);
                    priceSort = "desc";
                } else if (priceType == 1) {
                    priceType = 0;
                    ivPrice.setImageResource(R.drawable.icon_guamai_up);
                    priceSort = "asc";
                } else if (priceType == -1) {
                    priceType = 0;
                    ivPrice.setImageResource(R.drawable.icon_guamai_up);
                    priceSort = "asc";
                }
                // a new sort order starts again from the first page
                page = 1;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
                break;
            case R.id.rlDays:
                priceType = -1;
                priceSort = "";
                ivPrice.setImageResource(R.drawable.icon_guamai_gray);
                tv_price.setTextColor(getResources().getColor(R.color.color_666666));
                tv_days.setTextColor(getResources().getColor(R.color.red_cf));
                // Uses the same cycle as the price header, applied to daysType and waitDaySort.
                if (daysType == 0) {
                    daysType = 1;
                    ivDays.setImageResource(R.drawable.icon_guamai_down);
                    waitDaySort = "desc";
                } else if (daysType == 1) {
                    daysType = 0;
                    ivDays.setImageResource(R.drawable.icon_guamai_up);
                    waitDaySort = "asc";
                } else if (daysType == -1) {
                    daysType = 0;
                    ivDays.setImageResource(R.drawable.icon_guamai_up);
                    waitDaySort = "asc";
                }
                // a new sort order starts again from the first page
                page = 1;
                mPresenter.findGoodsSellOrder(mGoodsId, priceSort, waitDaySort, page, parameterStr);
                break;


            case R.id.rlChooses:  // 属性
                // Clears the previous filter text before the popup opens, so onclick builds
                // parameterStr from scratch; the list reloads only on onSureClick.
                parameterStr = "";

                // An empty list makes the click do nothing; the message shows only when the detail
                // reply set skuVOSList to null.
                if (skuVOSList != null) {
                    if (skuVOSList.size() > 0) {
                        guaMaiPopWindow.setStringList(skuVOSList);
                        guaMaiPopWindow.showPopupWindow(line);
                    }
                } else {
                    showMsg("当前商品没有筛选功能");
                }
                break;
        }
    }

    /**
     * 商品在售列表
     *
     * @param resultHttpResponseBean
     */
    @Override
    public void loadGoodsSellOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> resultHttpResponseBean) {
        // Both the refresh and the load-more animation are ended, whichever one started the
        // request and whatever code came back.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int code = resultHttpResponseBean.getCode();
        String msg = resultHttpResponseBean.getMsg();
        // Code -1 sends the user to log in again, 0 shows the server message and 1 carries data.
        // Any other code changes nothing beyond stopping the loaders.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Page 1 replaces the list with the server's page, and later pages are appended.
                // For example, page 2 with 10 rows after 10 rows gives 20.
                if (page == 1) {
                    listSell.clear();
                    listSell = resultHttpResponseBean.getData().getPage().getDataList();
                } else {
                    listSell.addAll(resultHttpResponseBean.getData().getPage().getDataList());
                }
                commoditySellingAdapter.setNewData(listSell);
                commoditySellingAdapter.notifyDataSetChanged();

                if (commoditySellingAdapter != null) {
                    // A new empty-state view with its text is attached to the adapter on every
                    // successful reply.
                    LoadingLayout emptyView = new LoadingLayout(mContext);
                    emptyView.setLayoutParams(
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    emptyView.setEmptyText("还没有商品哦").setStatus(1);
                    commoditySellingAdapter.setEmptyView(emptyView);
                }
                break;
        }
    }

    /**
     * 失败
     *
     * @param msg
     */
    @Override
    public void loadGoodsSellOrderFail(String msg) {
        // Undoes the page++ made by load more so a retry requests the same page; this keeps page
        // at 1 or above.
        if (page > 1) {
            page--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        showMsg(msg);
    }

    /**
     * 价格
     *
     * @param resultHttpResponseBean
     */
    @Override
    public void loadGoodsSellPriceSuccess(HttpResponseBean<List<GoodsSellOrderResult>> resultHttpResponseBean) {
        hideProgress();
        int code = resultHttpResponseBean.getCode();
        String msg = resultHttpResponseBean.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // The header values are read from the response data through getNewDatePrice and
                // getInWaitDay. A currency sign goes before the price and a day suffix after the
                // count.
                tv_price.setText("￥" + resultHttpResponseBean.getData().getNewDatePrice());
                tv_days.setText(resultHttpResponseBean.getData().getInWaitDay() + "天");
                break;
        }
    }

    @Override
    public void loadGoodsSellPriceFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * 商品详情
     *
     * @param resultHttpResponseData
     */
    @Override
    public void loadGoodsDetailSuccess(HttpResponseData<GoodsDetailResult> resultHttpResponseData) {
        hideProgress();
        int code = resultHttpResponseData.getCode();
        resultHttpResponseData.getMsg();
        // Only code 1 with non-null data updates skuVOSList. Unlike the other success callbacks,
        // this one ignores every other code without any message.
        if (code == 1) {
            GoodsDetailResult goodsDetailResult = resultHttpResponseData.getData();
            if (goodsDetailResult != null) {
                skuVOSList = goodsDetailResult.getParameterNameVOS();
            }
        }
    }

    /**
     * 失败
     *
     * @param msg
     */
    @Override
    public void loadGoodsDetailFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every @BindView id above and the rlPrice, rlDays and rlChooses
        // click targets.
        return R.layout.commodity_selling_layout;
    }
}
