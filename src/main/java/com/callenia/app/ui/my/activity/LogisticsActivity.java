/*
 * Shows shipment tracking for one order. The launch extras give the goods image, name, state,
 * express number and order object, which initEventAndData draws into the header. When an express
 * number exists, it then asks OrderDetailPresenter for tracking data. The result arrives in
 * loadExpressSuccess, which fills the LogisticsAdapter list or shows the server message; until
 * then the list shows an empty view. A completed order can be sent on to the exchange screen, and
 * the remaining contract callbacks only hide progress or show an error.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.Logistics;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.activities.cart.OrderDetailContract;
import com.callenia.app.ui.activities.cart.OrderDetailPresenter;
import com.callenia.app.ui.my.adapter.LogisticsAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;

import java.util.List;

/**
 * 查看物流：快递跟踪信息；已完成的订单可申请换货
 */
public class LogisticsActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailContract.View {

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static LogisticsActivity logisticsActivity;

    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_order_state)
    TextView tv_order_state;
    @BindView(R.id.tv_express_no)
    TextView tv_express_no;
    @BindView(R.id.rv_logistics)
    RecyclerView rv_logistics;
    @BindView(R.id.btn_exchange)
    Button btn_exchange;

    private LogisticsAdapter mAdapter;
    private GoodsSellOrderResult orderResult;

    /**
     * orderResult is optional; without it no state label is shown and the exchange button stays
     * hidden.
     */
    public static Intent newIndexIntent(Context context, String expressNo, String goodsImages, String goodsName, String orderState, GoodsSellOrderResult orderResult) {
        Intent intent = new Intent(context, LogisticsActivity.class);
        intent.putExtra("expressNo", expressNo);
        intent.putExtra("goodsImages", goodsImages);
        intent.putExtra("goodsName", goodsName);
        intent.putExtra("orderState", orderState);
        intent.putExtra("orderResult", orderResult);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logisticsActivity = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("查看物流");
        Intent intent = getIntent();
        String expressNo = intent.getStringExtra("expressNo");
        String goodsImages = intent.getStringExtra("goodsImages");
        String orderState = intent.getStringExtra("orderState");
        // Kept in a field rather than a local because doExchangeGoods passes it to the exchange
        // screen later.
        orderResult = (GoodsSellOrderResult) intent.getSerializableExtra("orderResult");

        Glide.with(mContext).load(goodsImages)
                .apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_goods_icon);
        tv_goods_name.setText(intent.getStringExtra("goodsName"));
        if (orderResult != null) {
            tv_order_state.setText(orderResult.getOrderStateLabel());
        }
        // A missing or empty express number shows 暂无 in place of the number; for example, SF123
        // shows as 运单编号：SF123.
        tv_express_no.setText(String.format("运单编号：%s", StringUtils.isNotEmpty(expressNo) ? expressNo : "暂无"));
        //已完成的订单可申请换货
        btn_exchange.setVisibility("99".equals(orderState) && orderResult != null ? View.VISIBLE : View.GONE);

        mAdapter = new LogisticsAdapter();
        rv_logistics.setLayoutManager(new LinearLayoutManager(mContext));
        rv_logistics.setAdapter(mAdapter);
        // The empty view fills the list area with the text 暂无物流信息 and status 1. It stays in place
        // when no express number is given, because no request is made then.
        LoadingLayout loadingLayout = new LoadingLayout(mContext);
        loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingLayout.setEmptyText("暂无物流信息").setStatus(1);
        mAdapter.setEmptyView(loadingLayout);

        if (StringUtils.isNotEmpty(expressNo)) {
            mPresenter.getExpress(expressNo, "auto");
        }
    }

    @OnClick(R.id.btn_exchange)
    public void doExchangeGoods(View view) {
        startActivity(ReturnGoodsActivity.newIndexIntent(mContext, orderResult));
    }

    @Override
    public void loadExpressSuccess(HttpExpressResponseData<List<ExpressResult>> responseData) {
        // Every callback hides progress, so an indicator shown for the request is removed whatever
        // the outcome.
        hideProgress();
        Logistics logistics = responseData.getShowapi_res_body();
        // A response with a null body or an empty data list is treated like a failure: only the
        // response message is shown, and the list keeps its empty view.
        if (logistics != null && CollectionUtil.isNotEmpty(logistics.getData())) {
            mAdapter.setNewData(logistics.getData());
        } else {
            showMsg(responseData.getMsg());
        }
    }

    @Override
    public void loadExpressFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    /**
     * The order-detail, cancel and pay callbacks come from the shared contract; here success only
     * hides progress, and failure also shows the message.
     */
    @Override
    public void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> responseData) {
        hideProgress();
    }

    @Override
    public void loadOrderDetailFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadCancelOrderSuccess(HttpResponseData responseData) {
        hideProgress();
    }

    @Override
    public void loadCancelOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadDoPayOrderSuccess(HttpResponseData responseData) {
        hideProgress();
    }

    @Override
    public void loadDoPayOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }
}
