/*
 * Shows one order's details. It reads the order id and goods type from its launching intent, asks
 * its presenter for the order, and fills the bound views when the reply arrives. The reply's code
 * chooses between re-login, a message, or filling the views. A login-success event repeats the
 * request, and a login-cancel event closes the screen. A click on btn_cancel opens
 * SellOrderBuyActivity for the same order, passing the stored goods type on.
 */
package com.callenia.app.ui.activities.cart;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;

import rx.functions.Action1;

public class SellOrderDetailActivity extends RootActivity<SellOrderDetailPresenter> implements SellOrderDetailContract.View {


    @BindView(R.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R.id.iv_goods_icon)
    ImageView iv_goods_icon;
    @BindView(R.id.tv_profits)
    TextView tv_profits;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_sale_price)
    TextView tv_goods_sale_price;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_params)
    TextView tv_goods_params;
    @BindView(R.id.tv_goods_models)
    TextView tv_goods_models;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_goods_wait_day_count)
    TextView tv_goods_wait_day_count;
    @BindView(R.id.ll_remaining_days)
    LinearLayout ll_remaining_days;

    @BindView(R.id.tv_remaining_days)
    TextView tv_remaining_days;
    @BindView(R.id.tv_new_date_price)
    TextView tv_new_date_price;
    @BindView(R.id.tv_postage)
    TextView tv_postage;
    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;
    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.tv_check_time)
    TextView tv_check_time;

    /**
     * Both are read from the intent in initEventAndData and reused by the login-success reload and
     * the click handler; each is null if the launching intent lacked that extra.
     */
    private String mOrderId;
    private String goodsType;

    /**
     * The extra keys set here must match those read in initEventAndData.
     */
    public static Intent newIndexIntent(Context context, String orderId, String goodsType) {
        Intent intent = new Intent(context, SellOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsType", goodsType);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_order_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("订单详情");
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        goodsType = intent.getStringExtra("goodsType");
        // First detail request; the reply comes back through loadOrderDetailSuccess or
        // loadOrderDetailFail, and both call hideProgress.
        mPresenter.toOrderDetail(mOrderId);
        //登录成功事件
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        // After a successful login the same order is fetched again, covering the
                        // case where an earlier reply asked for re-login.
                        mPresenter.toOrderDetail(mOrderId);
                    }
                });
        //登录取消事件
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // Cancelling login leaves nothing to show, so the screen is closed through
                        // App.finishActivity.
                        App.getInstance().finishActivity(SellOrderDetailActivity.class);
                    }
                });
    }

    @Override
    protected SellOrderDetailPresenter initPresenter() {
        return new SellOrderDetailPresenter();
    }

    @Override
    public void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> data) {
        hideProgress();
        // Code -1 sends the user to re-login, 0 shows the server message, 1 fills the views, and
        // any other code only hides the progress indicator.
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                OrderDetailResult orderDetail = data.getData();
                // A success code with no payload leaves the views as they were.
                if (null == orderDetail) {
                    return;
                }
                String goodsImages = orderDetail.getGoodsImages();
                String orderNo = orderDetail.getOrderNo();
                String waitDayCount = orderDetail.getWaitDayCount();
                String inWaitDay = orderDetail.getInWaitDay();
                String goodsName = orderDetail.getGoodsName();
                double goodsSalePrice = orderDetail.getGoodsSalePrice();
                double goodsShowPrice = orderDetail.getGoodsShowPrice();
                double orderSellProfit = orderDetail.getOrderSellProfit();
                String goodsParm = orderDetail.getGoodsParm();
                String goodsModel = orderDetail.getGoodsModel();
                double newDatePrice = orderDetail.getNewDatePrice();
                String orderPayType = orderDetail.getOrderPayType();
                String createtime = orderDetail.getCreatetime();

                tv_number.setText(orderDetail.getGoodsBuyNum() + "件");
                tv_order_no.setText(String.format("订单编号：%s", orderNo));
                if (StringUtils.isNotEmpty(goodsImages)) {
                    Glide.with(mContext).load(goodsImages)
                            .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                            .into(iv_goods_icon);
                }
                // The profit line is formatted to two decimals from the converted value and then
                // hidden at once, so it is filled but not shown.
                tv_profits.setText(String.format("收益\n%.2f元/日", DigitUtils.convert(orderSellProfit)));
                tv_profits.setVisibility(View.GONE);
                tv_goods_name.setText(goodsName);
                tv_goods_sale_price.setText(String.format("预售价 ￥%.2f", DigitUtils.convert(goodsSalePrice)));
                tv_goods_price.setText(String.format("原价 ￥%.2f", DigitUtils.convert(goodsShowPrice)));
                // setFlags replaces all paint flags with strike-through plus anti-aliasing, so the
                // original price is drawn crossed out.
                tv_goods_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Spec and model merge into one line: both empty gives the fixed no-spec text, one
                // present shows it alone, and both present are joined with a comma, e.g. Red and
                // XL become Red,XL.
                if (StringUtils.isEmpty(goodsParm) && StringUtils.isEmpty(goodsModel)) {
                    tv_goods_params.setText("规格：暂无");
                } else if (StringUtils.isNotEmpty(goodsParm) && StringUtils.isEmpty(goodsModel)) {
                    tv_goods_params.setText(goodsParm + "");
                } else if (StringUtils.isEmpty(goodsParm) && StringUtils.isNotEmpty(goodsModel)) {
                    tv_goods_params.setText(goodsModel + "");
                } else {
                    tv_goods_params.setText(goodsParm + "," + goodsModel);
                }
                // The model already appears in the combined line above; its own view is filled and
                // then hidden.
                tv_goods_models.setText(goodsModel);
                tv_goods_models.setVisibility(View.GONE);

                tv_goods_wait_day_count.setText(String.format("等待%s天", waitDayCount));
                tv_remaining_days.setText(String.format("%s天", inWaitDay));

                // Unlike the prices above, this value is formatted without DigitUtils.convert, so
                // 12.5 shows as 12.50.
                tv_new_date_price.setText(String.format("%.2f", newDatePrice));

                tv_postage.setText("免邮");
                tv_shipping_method.setText("快递配送");
                // Pay type strings 1, 2 and 3 map to three fixed payment labels; null or any other
                // value gets the catch-all label.
                if ("1".equals(orderPayType)) {
                    tv_payment.setText("支付宝");
                } else if ("2".equals(orderPayType)) {
                    tv_payment.setText("微信");
                } else if ("3".equals(orderPayType)) {
                    tv_payment.setText("余额");
                } else {
                    tv_payment.setText("其它");
                }
                tv_check_time.setText(createtime);
                break;
            default:
                break;
        }
    }

    /**
     * Hides progress like the success path, then shows the failure text as given.
     */
    @Override
    public void loadOrderDetailFail(String error) {
        hideProgress();
        showMsg(error);
    }

    @OnClick(R.id.btn_cancel)
    public void onViewClicked() {

        // Passes the fixed string 02, this order id and the goods type from the launching intent;
        // nothing here checks that the detail has loaded first.
        startActivity(SellOrderBuyActivity.newIndexIntent(mContext, "02", mOrderId, goodsType));
    }
}
