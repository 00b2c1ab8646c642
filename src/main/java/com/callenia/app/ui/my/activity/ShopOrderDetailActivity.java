/*
 * Shows the details of one shop order and lets the user cancel it, pay it again, open the product,
 * or open its shipping track. initEventAndData reads the launch extras and asks
 * OrderDetailPresenter for the order. loadOrderDetailSuccess copies the response into orderResult
 * and the mOrder* fields, then sets every section's views from the order state code. When the
 * order has an express number, it starts a tracking request that loadExpressSuccess or
 * loadExpressFail completes. Click handlers and the Alipay result handler read the fields that the
 * latest detail load left behind, so they act on whatever order data is current.
 */
package com.callenia.app.ui.my.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.ExpressCompanyData;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.Logistics;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.bean.PayResult;
import com.callenia.app.model.event.EventFinish;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventRefreshOrderData;
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.activities.cart.OrderDetailContract;
import com.callenia.app.ui.activities.cart.OrderDetailPresenter;
import com.callenia.app.ui.activities.cart.OrderPaySuccessActivity;
import com.callenia.app.ui.activities.cart.PayOrderActivity;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.SnapUpCountDownTimerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The screen acts as the view of OrderDetailContract. It renders presenter callbacks, each of
 * which first hides the progress indicator and then branches on the response code: 1 means
 * success, 0 shows the server message, -1 starts re-login, and any other code is ignored.
 */
public class ShopOrderDetailActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;
    @BindView(R.id.tv_pay_status_content)
    TextView tv_pay_status_content;
    /**
     * Counts down the time left to pay. It is started only for orders in state "01", with the
     * hour, minute and second values taken from the response.
     */
    @BindView(R.id.tv_remaining_time)
    SnapUpCountDownTimerView snapUpCountDownTimerView;
    /**
     * 物流信息
     */
    @BindView(R.id.rl_shipping_data) RelativeLayout rl_shipping_data;
    @BindView(R.id.rl_desc) RelativeLayout rl_desc;

    @BindView(R.id.iv_sign_icon) ImageView iv_sign_icon;
    @BindView(R.id.tv_sign_status) TextView tv_sign_status;
    @BindView(R.id.tv_sign_time) TextView tv_sign_time;
    @BindView(R.id.tv_shipping_tip) TextView tv_shipping_tip;
    @BindView(R.id.rl_address) RelativeLayout rl_address;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_shipping_address) TextView tv_tv_shipping_address;
    @BindView(R.id.tv_shipping_time) TextView tv_shipping_time;

    /**
     * 订单
     */
    @BindView(R.id.iv_shop_icon) ImageView iv_shop_icon;
    @BindView(R.id.tv_goods_name) TextView tv_shop_name;
    @BindView(R.id.tv_number) TextView tv_number;
    @BindView(R.id.tv_shop_pre_amount) TextView tv_shop_pre_amount;
    @BindView(R.id.tv_shop_old_amount) TextView tv_shop_old_amount;
    @BindView(R.id.tv_tip) TextView tv_tip;
    @BindView(R.id.tv_wait_time) TextView tv_wait_time;
    @BindView(R.id.ll_wait_time) LinearLayout ll_wait_time;
    /**
     * This row and ll_pay are hidden by default and are shown only for state "01", the state in
     * which the order can still be cancelled or paid.
     */
    @BindView(R.id.ll_repay) RelativeLayout ll_repay;   //重新支付
    @BindView(R.id.ll_pay) LinearLayout ll_pay;
    /**
     * 订单状态信息
     * */
    @BindView(R.id.ll_order_status) RelativeLayout ll_order_status;  //普通状态展示
    @BindView(R.id.tv_desc) TextView tv_desc;
    @BindView(R.id.tv_shop_name) TextView tv_order_no;
    @BindView(R.id.tv_today_amount) TextView tv_today_amount;  //今日总收益
    @BindView(R.id.tv_today_amount_tip) TextView tv_today_amount_tip;  //提示收益即将到账
    @BindView(R.id.tv_postage) TextView tv_postage;  //邮费
    @BindView(R.id.tv_shipping_method) TextView tv_shipping_method; //配送方式
    @BindView(R.id.et_remark) EditText et_remark; //卖家留言
    @BindView(R.id.tv_payment) TextView tv_payment;  //支付方式
    @BindView(R.id.tv_realmoney) TextView tv_realmoney;  //实付款
    @BindView(R.id.tv_check_time) TextView tv_check_time;  // 验机时间
    @BindView(R.id.rl_order_no) RelativeLayout rl_order_no;
    @BindView(R.id.rl_shipping_method) RelativeLayout rl_shipping_method;
    @BindView(R.id.rl_check_time) RelativeLayout rl_check_time;
    @BindView(R.id.rl_realy_moeny) RelativeLayout rl_realy_moeny;
    @BindView(R.id.rl_remark) RelativeLayout rl_remark;
    @BindView(R.id.rl_payment) RelativeLayout rl_payment;
    @BindView(R.id.rl_postage) RelativeLayout rl_postage;
    @BindView(R.id.rl_goods_detail) RelativeLayout rl_goods_detail;


    /**
     * Message code that links the Alipay worker thread to mHandler. handleMessage acts only on
     * messages with this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Taken from the intent first, then replaced by the id in each detail response. Later cancel,
     * reload and success-screen calls use the server's value.
     */
    private String mOrderId;
    /**
     * mOrderNo, mOrderPayPrice and mWaitDayCount are filled by loadOrderDetailSuccess and again by
     * doPay. mHandler reads them when it opens the payment success screen.
     */
    private String mOrderNo;
    private String mOrderPayPrice;//支付价格
    private String mWaitDayCount;//等待期天数
    private String mGoodsId;//商品ID
    private String mOrderState;
    /**
     * Never reassigned in this class, so the success screen always receives "1". The payment label
     * code below shows "1" as the Alipay label, which matches the only payment path started here.
     */
    private String mOrderPayType = "1";
    private String goodsType,addressId;
    /**
     * Read from each detail response and passed on unchanged to the payment success screen.
     */
    private int needIdentityCard;

    /**
     * Replaced by the whole tracking response body on each successful lookup. It starts as an
     * empty instance, so it is never null.
     */
    private Logistics logistics = new Logistics();
    private String productImg = "";
    private String productName = "";
    private String expressNo = "";
    /**
     * Created once and never replaced, so the null check in doPay always passes. Before the first
     * detail load finishes, its getters return whatever a fresh GoodsSellOrderResult holds.
     */
    private GoodsSellOrderResult orderResult = new GoodsSellOrderResult();


    /**
     * Builds a launch intent with the order state and goods id known in advance. Both values are
     * overwritten by the detail response anyway.
     */
    public static Intent newIndexIntent(Context context, String orderId, String orderState, String goodsId) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", orderState);
        intent.putExtra("goodsId", goodsId);
        return intent;
    }

    /**
     * Builds a launch intent with only the order id. mOrderState and mGoodsId stay null until the
     * detail response sets them, so the product and tracking clicks should not rely on them before
     * then.
     */
    public static Intent newIndexIntent(Context context, String orderId) {
        Intent intent = new Intent(context, ShopOrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }


    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Sets up the screen and requests the order. The later load-success handler depends on these
     * defaults being set first.
     */
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("订单详情");
        // Default layout before any data arrives: the status block is shown and both pay rows are
        // hidden. loadOrderDetailSuccess switches them only for state "01".
        ll_order_status.setVisibility(View.VISIBLE);
        ll_repay.setVisibility(View.GONE);
        ll_pay.setVisibility(View.GONE);
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mOrderState = intent.getStringExtra("orderState");
        mGoodsId = intent.getStringExtra("goodsId");
        // Neither newIndexIntent overload puts an addressId extra. Through them, addressId is null
        // until loadOrderDetailSuccess reads it from the response.
        addressId = intent.getStringExtra("addressId");

        //查看物流
        rl_shipping_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read when the tap happens, not when the listener is registered.
                // The tracking screen therefore gets the express number, product image and name,
                // state and order bean from the most recent detail load.
                startActivity(LogisticsActivity.newIndexIntent(ShopOrderDetailActivity.this, expressNo, productImg, productName, mOrderState, orderResult));
            }
        });
        // The first detail request. Its callback fills every view and may start the tracking
        // request.
        mPresenter.toOrderDetail(mOrderId);

        // After a successful login, the same order is requested again. A -1 response routes
        // through doReLogin, and this is how the screen then recovers.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                mPresenter.toOrderDetail(mOrderId);
            }
        });
        //取消登录时关闭页面
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                App.getInstance().finishActivity(ShopOrderDetailActivity.class);
            }
        });


        //收到结束事件时关闭页面
        mSubscription = RxBus.getInstance().toObservable(EventFinish.class).subscribe(new Action1<EventFinish>() {
            @Override
            public void call(EventFinish eventFinish) {
                finish();
            }
        });


    }


    /**
     * Asks the server to cancel the current order id. The outcome arrives in
     * loadCancelOrderSuccess or loadCancelOrderFail.
     */
    @OnClick(R.id.tv_cancel)
    public void doCancelOrder(View view) {
        mPresenter.doCancelOrder(mOrderId);
    }

    /**
     * 重新支付
     *
     * @param view
     */
    @OnClick(R.id.tv_pay)
    public void doPay(View view) {
        if (orderResult != null) {
            String id = orderResult.getId();
            mOrderNo = orderResult.getOrderNo();
            mOrderPayPrice = orderResult.getOrderPayPrice();
            mWaitDayCount = orderResult.getWaitDayCount();
            startActivity(PayOrderActivity.newIndexIntent(mContext, id, mWaitDayCount,goodsType,addressId));
        }

    }


    @OnClick(R.id.rl_goods_detail)
    public void doGoodsDetail(View View){
        startActivity(CommodityDetailsActivity.newIndexIntent(mContext, mGoodsId, 0, ""));

    }


    @Override
    public void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                OrderDetailResult value = data.getData();
                if (value == null) return;
                if (value != null) {
                    orderResult.setId(value.getId());
                    orderResult.setOrderNo(value.getOrderNo());//订单号
                    orderResult.setOrderState(value.getOrderState());//订单状态
                    orderResult.setOrderPayPrice(value.getOrderPayPrice() );//支付价格
                    orderResult.setOrderPayType(value.getOrderPayType());//支付类型
                    orderResult.setOrderRemarks(value.getOrderRemarks());//备注
                    // The profit is a double and is stored as its string form, so 3.5 becomes
                    // "3.5".
                    orderResult.setOrderSellProfit(""+value.getOrderSellProfit());//卖出收益
                    orderResult.setAddress(value.getAddress());//地址
                    orderResult.setCreatetime(value.getCreatetime());//订单时间
                    orderResult.setExpressNo(value.getExpressNo());//物流单号
                    // The purchase count is parsed only when it is non-empty. A non-numeric count
                    // would throw NumberFormatException here, before any view is updated.
                    if(!TextUtils.isEmpty(value.getGoodsBuyNum()))orderResult.setGoodsBuyNum(Integer.parseInt(value.getGoodsBuyNum()));//购买商品数量
                    orderResult.setGoodsId(value.getGoodsId());//商品ID
                    orderResult.setGoodsImages(value.getGoodsImages());//商品图片
                    orderResult.setGoodsModel(value.getGoodsModel());//商品型号
                    orderResult.setGoodsName(value.getGoodsName());//商品名称
                    orderResult.setGoodsParm(value.getGoodsParm());//商品参数
                    orderResult.setHour(value.getHour());
                    orderResult.setWaitDayCount(value.getWaitDayCount());
                    orderResult.setInWaitDay(value.getInWaitDay());
                    orderResult.setMin(value.getMin());
                    orderResult.setNewDatePrice(value.getNewDatePrice());  //总收益
                    orderResult.setReceivingAddress(value.getReceivingAddress());//收货地址详细
                    orderResult.setReceivingPeople(value.getReceivingPeople());  //收货人
                    orderResult.setReceivingPhone(value.getReceivingPhone());//手机号码
                    orderResult.setS(value.getS());//秒
                    orderResult.setGoodsType(value.getGoodsType());
                    orderResult.setOrderStateLabel(value.getOrderStateLabel());//订单状态 如：待支付
                    orderResult.setOrderStateDescLabel(value.getOrderStateDescLabel());//订单更详细的提示描述
                }
                mOrderId = value.getId();
                addressId = value.getAddressId();
                goodsType =value.getGoodsType();
                mOrderNo = value.getOrderNo();
                needIdentityCard = value.getNeedIdentityCard();//是否需要身份证
                mGoodsId = value.getGoodsId();
                mOrderState = value.getOrderState();
                tv_pay_status_content.setText(orderResult.getOrderStateDescLabel());
                // mOrderState must be non-null here. The tracking row is hidden only for state
                // "01", so unpaid orders have no shipping section.
                if (mOrderState.equals("01")) {
                    rl_shipping_data.setVisibility(View.GONE);

                } else {
                    rl_shipping_data.setVisibility(View.VISIBLE);
                }
                mOrderPayPrice = value.getOrderPayPrice();
                String inWaitDay = value.getInWaitDay();
                mWaitDayCount = value.getWaitDayCount();

                // Picks the status icon and layout by state code. "99" gets the finished icon.
                // "00" and "01" through "10" get the waiting icon, "01" also swaps in the pay rows
                // and starts the countdown, and "10" reveals the resale description row. Any other
                // code leaves the icon as it was.
                switch (mOrderState) {
                    case "99":
                        ll_order_status.setVisibility(View.VISIBLE);
                        ll_repay.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.mipmap.ic_order_finish);
                        break;
                    case "00":
                        ll_order_status.setVisibility(View.VISIBLE);
                        ll_repay.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "01":

                        ll_order_status.setVisibility(View.GONE);
                        ll_repay.setVisibility(View.VISIBLE);
                        ll_pay.setVisibility(View.VISIBLE);
                        // The amount-paid row is hidden for an unpaid order.
                        rl_realy_moeny.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        String hour = value.getHour();
                        String min = value.getMin();
                        String s = value.getS();
                        // Each of hour, min and s must be a decimal integer string.
                        // Integer.parseInt throws NumberFormatException on null or non-numeric
                        // input, so the server must send all three for state "01".
                        snapUpCountDownTimerView.setTime(Integer.parseInt(hour), Integer.parseInt(min), Integer.parseInt(s));
                        snapUpCountDownTimerView.start();
                        break;
                    case "02":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "03":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "04":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "05":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "06":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "07":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "08":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "09":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        break;
                    case "10":
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        rl_desc.setVisibility(View.VISIBLE);
                        break;
                }
                // The header texts come from the server's labels rather than from the state code.
                mTvPayStatus.setText(orderResult.getOrderStateLabel());

                String receivingPeople = value.getReceivingPeople();
                String receivingPhone = value.getReceivingPhone();
                String receivingAddress = value.getReceivingAddress();
                String goodsImages = value.getGoodsImages();
                String orderNo = value.getOrderNo();
                String goodsName = value.getGoodsName();
                double goodsSale = value.getGoodsSalePrice();
                double goodsShowPrice = value.getGoodsShowPrice();
                double goodsCoun = value.getOrderSellProfit();
                double newDatePrice = value.getNewDatePrice();
                String message = value.getOrderRemarks();
                String createtime = value.getCreatetime();

                productImg = goodsImages;
                productName = goodsName;
                // For a buy count of "2", this shows "*2件". The raw string is used, so an empty
                // count shows "*件".
                tv_number.setText("*" + value.getGoodsBuyNum() + "件");

                tv_name.setText(receivingPeople);
                // The phone is masked only when the recipient name is non-empty and the phone has
                // more than 4 characters. It keeps the first 3 and last 4 characters, so
                // "13812345678" becomes "138****5678". Otherwise tv_phone keeps its layout text.
                if (StringUtils.isNotEmpty(receivingPeople)) {
                    if (receivingPhone.length() > 4) {
                        tv_phone.setText(String.format("%s****%s", receivingPhone.substring(0, 3), receivingPhone.substring(receivingPhone.length() - 4, receivingPhone.length())));
                    }
                }
                tv_tv_shipping_address.setText(receivingAddress);
                //物流信息
                tv_shipping_time.setText("周一至周五收货");
                tv_shipping_time.setVisibility(View.GONE);
                tv_shipping_tip.setText("物流信息");
                iv_sign_icon.setImageResource(R.drawable.icon_wuliu_logo);

                tv_order_no.setText(String.format("订单编号：%s", orderNo));
                // With no image URL, the default icon is set directly. With a URL, the same icon
                // is only a placeholder while Glide loads the image into iv_shop_icon.
                if (StringUtils.isNotEmpty(goodsImages)) {
                    Glide.with(mContext)
                            .load(goodsImages)
                            .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                            .into(iv_shop_icon);
                } else {
                    iv_shop_icon.setImageResource(R.drawable.icon_list_default);
                }
                tv_shop_name.setText(goodsName);
                // Joins whichever of parameter and model are present. For "128G" and "black" it
                // shows "规格：128G,black", one of them alone is shown by itself, and neither gives
                // "规格：无".
                if (StringUtils.isNotEmpty(value.getGoodsParm()) && StringUtils.isNotEmpty(value.getGoodsModel())) {
                    tv_shop_pre_amount.setText("规格：" + value.getGoodsParm() + "," + value.getGoodsModel());
                } else if (StringUtils.isNotEmpty(value.getGoodsParm()) && StringUtils.isEmpty(value.getGoodsModel())) {
                    tv_shop_pre_amount.setText("规格：" + value.getGoodsParm());

                } else if (StringUtils.isEmpty(value.getGoodsParm()) && StringUtils.isNotEmpty(value.getGoodsModel())) {
                    tv_shop_pre_amount.setText("规格：" + value.getGoodsModel());
                } else {
                    tv_shop_pre_amount.setText("规格：无");
                }

                // Prices are formatted to two decimals, so 99.5 would appear as 99.50. The tip and
                // wait-days rows are filled but stay hidden.
                tv_shop_old_amount.setText(String.format("原价 ￥%.2f", DigitUtils.convert(goodsShowPrice)));
                tv_tip.setText(String.format("收益\n%.2f元/日", DigitUtils.convert(goodsCoun)));
                tv_tip.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.GONE);
                tv_wait_time.setText(String.format("还需等待%s天", inWaitDay));

                // The total return is shown to two decimals, so 12.5 is shown as "12.50".
                tv_today_amount.setText(String.format("%.2f", newDatePrice));
                tv_postage.setText("免邮");
                tv_shipping_method.setText("快递配送");
                // The remark field only displays text here: it is disabled, and an empty remark is
                // replaced with a fixed placeholder.
                et_remark.setEnabled(false);
                if (StringUtils.isNotEmpty(message)) {
                    et_remark.setText(message);
                } else {
                    et_remark.setText("暂无留言哦");
                }

                String orderPayType = value.getOrderPayType();
                // Codes "1", "2" and "3" map to fixed labels. Any other value, including null,
                // falls to the last branch, because "1".equals(null) is false.
                if ("1".equals(orderPayType)) {
                    tv_payment.setText("支付宝");
                } else if ("2".equals(orderPayType)) {
                    tv_payment.setText("微信");
                } else if ("3".equals(orderPayType)) {
                    tv_payment.setText("余额");
                } else {
                    tv_payment.setText("其它");
                }


                tv_realmoney.setText("￥" + value.getOrderPayPrice());
                tv_check_time.setText(createtime);
                // This text is shown only when state "10" has made rl_desc visible. It joins the
                // resale price, discount and income values as returned, with no formatting.
                tv_desc.setText("该订单被其他用户以" + value.getChildOrderPayPrice() + "元购买。根据您当时设置的折扣比例" + value.getOrderProfitDiscount() + "；您的收益为" + value.getOrderIncomePrice() + "元。");

                String expressNo = value.getExpressNo();
                /**
                 * 获取物流信息
                 * */
                this.expressNo = expressNo;
                Log.i("ORDER", "EXPRESSNO:" + expressNo);
                if (StringUtils.isNotEmpty(expressNo)) {
                    rl_shipping_data.setEnabled(true);
                    // The carrier argument "auto" is passed as is. The reply arrives in
                    // loadExpressSuccess or loadExpressFail.
                    mPresenter.getExpress(expressNo, "auto");
                } else {
                    rl_shipping_data.setEnabled(false);
                    tv_sign_status.setText("暂无物流信息");
                    tv_sign_time.setText(DateUtil.getCurrentDateTime());
                }
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadOrderDetailFail(String error) {
        hideProgress();
    }

    @Override
    public void loadCancelOrderSuccess(HttpResponseData result) {
        hideProgress();
        int code = result.getCode();
        String msg = result.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                RxBus.getInstance().post(new EventRefreshOrderData());
                finish();
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadCancelOrderFail(String error) {
        hideProgress();
        showMsg(error);
    }

    @Override
    public void loadDoPayOrderSuccess(HttpResponseData result) {
        hideProgress();
        int code = result.getCode();
        String msg = result.getMsg();
        switch (code) {
            case 1:
                String orderStr = result.getOrderStr();
                if (StringUtils.isNotEmpty(orderStr)) {
                    doAlipay(orderStr);
                }
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadDoPayOrderFail(String error) {
        hideProgress();
    }

    @Override
    public void loadExpressSuccess(HttpExpressResponseData<List<ExpressResult>> result) {
        hideProgress();
        int code = result.getCode();
        String msg = result.getMsg();
        List<ExpressResult> body = result.getShowapi_res_body().getData();
        logistics = result.getShowapi_res_body();
        if (body.size() > 0) {
            tv_sign_status.setText(body.get(0).getContext());
            tv_sign_time.setText(body.get(0).getTime());
            rl_shipping_data.setEnabled(true);
        } else {
            rl_shipping_data.setEnabled(false);
            tv_sign_status.setText("暂无物流信息");
            tv_sign_time.setText(DateUtil.getCurrentDateTime());
        }
    }

    @Override
    public void loadExpressFail(String error) {
        hideProgress();
        rl_shipping_data.setEnabled(false);
        tv_sign_status.setText("暂无物流信息");
        tv_sign_time.setText(DateUtil.getCurrentDateTime());
    }


    /**
     * 支付宝支付业务
     */
    public void doAlipay(final String orderStr) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderStr, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialisation on the main thread, so this Handler uses the main
     * looper. handleMessage can therefore show toasts and start activities.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg("支付成功");
                        //刷新订单状态
                        RxBus.getInstance().post(new EventRefreshOrderData());
                        // Refreshes other order lists and opens the success screen. It uses the
                        // order fields from the latest detail load or doPay, plus the fixed pay
                        // type "1".
                        startActivity(OrderPaySuccessActivity.newIndexIntent(mContext, mOrderNo, mOrderPayType, mOrderPayPrice, mWaitDayCount,goodsType,mOrderId,needIdentityCard,addressId));

                    } else {
                        showMsg("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_order_detail;
    }

    // 将物流公司名称转换为物流公司编码
    private String getExpressType(String name) {
        Map<String, ExpressCompanyData> comMap = new HashMap<String, ExpressCompanyData>();
        comMap.put("AAE", new ExpressCompanyData("AAE", "AAEWEB"));
        comMap.put("Aramex", new ExpressCompanyData("Aramex", "ARAMEX"));
        comMap.put("DHL", new ExpressCompanyData("DHL", "DHL"));
        comMap.put("DPEX", new ExpressCompanyData("DPEX", "DPEX"));
        comMap.put("D速", new ExpressCompanyData("D速", "DEXP"));
        comMap.put("EMS", new ExpressCompanyData("EMS", "EMS"));
        comMap.put("EWE", new ExpressCompanyData("EWE", "EWE"));
        comMap.put("FedEx", new ExpressCompanyData("FedEx", "FEDEX"));
        comMap.put("FedEx国际", new ExpressCompanyData("FedEx国际", "FEDEXIN"));
        comMap.put("PCA", new ExpressCompanyData("PCA", "PCA"));
        comMap.put("TNT", new ExpressCompanyData("TNT", "TNT"));
        comMap.put("UPS", new ExpressCompanyData("UPS", "UPS"));
        comMap.put("安捷", new ExpressCompanyData("安捷", "ANJELEX"));
        comMap.put("安能", new ExpressCompanyData("安能", "ANE"));
        comMap.put("安能快递", new ExpressCompanyData("安能快递", "ANEEX"));
        comMap.put("安信达", new ExpressCompanyData("安信达", "ANXINDA"));
        comMap.put("百福东方", new ExpressCompanyData("百福东方", "EES"));
        comMap.put("百世快递", new ExpressCompanyData("百世快递", "HTKY"));
        comMap.put("百世快运", new ExpressCompanyData("百世快运", "BSKY"));
        comMap.put("程光", new ExpressCompanyData("程光", "FLYWAYEX"));
        comMap.put("大田", new ExpressCompanyData("大田", "DTW"));
        comMap.put("德邦", new ExpressCompanyData("德邦", "DEPPON"));
        comMap.put("飞洋", new ExpressCompanyData("飞洋", "GCE"));
        comMap.put("凤凰", new ExpressCompanyData("凤凰", "PHOENIXEXP"));
        comMap.put("富腾达", new ExpressCompanyData("富腾达", "FTD"));
        comMap.put("共速达", new ExpressCompanyData("共速达", "GSD"));
        comMap.put("国通", new ExpressCompanyData("国通", "GTO"));
        comMap.put("黑狗", new ExpressCompanyData("黑狗", "BLACKDOG"));
        comMap.put("恒路", new ExpressCompanyData("恒路", "HENGLU"));
        comMap.put("鸿远", new ExpressCompanyData("鸿远", "HYE"));
        comMap.put("华企", new ExpressCompanyData("华企", "HQKY"));
        comMap.put("急先达", new ExpressCompanyData("急先达", "JOUST"));
        comMap.put("加运美", new ExpressCompanyData("加运美", "TMS"));
        comMap.put("佳吉", new ExpressCompanyData("佳吉", "JIAJI"));
        comMap.put("佳怡", new ExpressCompanyData("佳怡", "JIAYI"));
        comMap.put("嘉里物流", new ExpressCompanyData("嘉里物流", "KERRY"));
        comMap.put("锦程快递", new ExpressCompanyData("锦程快递", "HREX"));
        comMap.put("晋越", new ExpressCompanyData("晋越", "PEWKEE"));
        comMap.put("京东", new ExpressCompanyData("京东", "JD"));
        comMap.put("京广", new ExpressCompanyData("京广", "KKE"));
        comMap.put("九曳", new ExpressCompanyData("九曳", "JIUYESCM"));
        comMap.put("跨越", new ExpressCompanyData("跨越", "KYEXPRESS"));
        comMap.put("快捷", new ExpressCompanyData("快捷", "FASTEXPRESS"));
        comMap.put("蓝天", new ExpressCompanyData("蓝天", "BLUESKY"));
        comMap.put("联昊通", new ExpressCompanyData("联昊通", "LTS"));
        comMap.put("龙邦", new ExpressCompanyData("龙邦", "LBEX"));
        comMap.put("壹米滴答", new ExpressCompanyData("壹米滴答", "YIMIDIDA"));
        comMap.put("日日顺物流", new ExpressCompanyData("日日顺物流", "RRS"));
        comMap.put("民航", new ExpressCompanyData("民航", "CAE"));
        comMap.put("能达", new ExpressCompanyData("能达", "ND56"));
        comMap.put("配思航宇", new ExpressCompanyData("配思航宇", "PEISI"));
        comMap.put("平安快递", new ExpressCompanyData("平安快递", "EFSPOST"));
        comMap.put("秦远物流", new ExpressCompanyData("秦远物流", "CHINZ56"));
        comMap.put("全晨", new ExpressCompanyData("全晨", "QCKD"));
        comMap.put("全峰", new ExpressCompanyData("全峰", "QFKD"));
        comMap.put("全一", new ExpressCompanyData("全一", "APEX"));
        comMap.put("如风达", new ExpressCompanyData("如风达", "RFD"));
        comMap.put("三态", new ExpressCompanyData("三态", "SFC"));
        comMap.put("申通", new ExpressCompanyData("申通", "STO"));
        comMap.put("盛丰", new ExpressCompanyData("盛丰", "SFWL"));
        comMap.put("盛辉", new ExpressCompanyData("盛辉", "SHENGHUI"));
        comMap.put("顺达快递", new ExpressCompanyData("顺达快递", "SDEX"));
        comMap.put("顺丰", new ExpressCompanyData("顺丰", "SFEXPRESS"));
        comMap.put("苏宁", new ExpressCompanyData("苏宁", "SUNING"));
        comMap.put("速尔", new ExpressCompanyData("速尔", "SURE"));
        comMap.put("天地华宇", new ExpressCompanyData("天地华宇", "HOAU"));
        comMap.put("天天", new ExpressCompanyData("天天", "TTKDEX"));
        comMap.put("万庚", new ExpressCompanyData("万庚", "VANGEN"));
        comMap.put("万家物流", new ExpressCompanyData("万家物流", "WANJIA"));
        comMap.put("万象", new ExpressCompanyData("万象", "EWINSHINE"));
        comMap.put("文捷航空", new ExpressCompanyData("文捷航空", "GZWENJIE"));
        comMap.put("新邦", new ExpressCompanyData("新邦", "XBWL"));
        comMap.put("信丰", new ExpressCompanyData("信丰", "XFEXPRESS"));
        comMap.put("亚风", new ExpressCompanyData("亚风", "BROADASIA"));
        comMap.put("宜送", new ExpressCompanyData("宜送", "YIEXPRESS"));
        comMap.put("易达通", new ExpressCompanyData("易达通", "QEXPRESS"));
        comMap.put("易通达", new ExpressCompanyData("易通达", "ETD"));
        comMap.put("优速", new ExpressCompanyData("优速", "UC56"));
        comMap.put("邮政包裹", new ExpressCompanyData("邮政包裹", "CHINAPOST"));
        comMap.put("原飞航", new ExpressCompanyData("原飞航", "YFHEX"));
        comMap.put("圆通", new ExpressCompanyData("圆通", "YTO"));
        comMap.put("源安达", new ExpressCompanyData("源安达", "YADEX"));
        comMap.put("远成", new ExpressCompanyData("远成", "YCGWL"));
        comMap.put("越丰", new ExpressCompanyData("越丰", "YFEXPRESS"));
        comMap.put("运通", new ExpressCompanyData("运通", "YTEXPRESS"));
        comMap.put("韵达", new ExpressCompanyData("韵达", "YUNDA"));
        comMap.put("宅急送", new ExpressCompanyData("宅急送", "ZJS"));
        comMap.put("芝麻开门", new ExpressCompanyData("芝麻开门", "ZMKMEX"));
        comMap.put("中国东方", new ExpressCompanyData("中国东方", "COE"));
        comMap.put("中铁快运", new ExpressCompanyData("中铁快运", "CRE"));
        comMap.put("中铁物流", new ExpressCompanyData("中铁物流", "ZTKY"));
        comMap.put("中通", new ExpressCompanyData("中通", "ZTO"));
        comMap.put("中通快运", new ExpressCompanyData("中通快运", "ZTO56"));
        comMap.put("中邮", new ExpressCompanyData("中邮", "CNPL"));
        comMap.put("品俊快递", new ExpressCompanyData("品俊快递", "PJKD"));
        comMap.put("汇通快递", new ExpressCompanyData("汇通快递", "HTKY"));

        String expressCompanyType = "";
        if (comMap.containsKey(name)) {
            expressCompanyType = comMap.get(name).getExpressCompanyType();
        }

        return expressCompanyType;

    }


}
