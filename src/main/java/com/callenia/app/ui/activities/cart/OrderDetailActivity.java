/*
 * Displays one order fetched by its id and lets the user cancel it, go on to payment, open the
 * goods page or open the logistics screen. On start it reads the intent extras and asks the
 * presenter for the detail; the presenter answers through the load…Success and load…Fail
 * callbacks. The detail callback copies the response into orderResult and the m-prefixed fields,
 * sets view visibility by order state, and, when an express number is present, requests tracking,
 * whose callback fills the shipping row. The click handlers and the Alipay result handler read
 * those fields, so they hold real values only after a detail response with code 1. RxBus
 * subscriptions reload the detail after a successful re-login and close the screen on a cancelled
 * login or on an EventFinish.
 */
package com.callenia.app.ui.activities.cart;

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
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.my.activity.LogisticsActivity;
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
 * 订单详情
 */
public class OrderDetailActivity extends RootActivity<OrderDetailPresenter> implements OrderDetailContract.View {
    /**
     * Status block with the state icon and labels; it is visible by default and hidden only for
     * state "01".
     */
    @BindView(R.id.ll_order_status)
    RelativeLayout ll_order_status;

    @BindView(R.id.iv_pay_status)
    ImageView iv_pay_status;

    /**
     * Wait-day count taken from the detail response and forwarded to both PayOrderActivity and the
     * payment-success screen.
     */
    private String mWaitDayCount;
    /**
     * Pay price kept as the string the server sent, forwarded unchanged to the payment-success
     * screen.
     */
    private String mOrderPayPrice;
    /**
     * Payment type handed to the payment-success screen; this class assigns it only here, so that
     * screen receives "1".
     */
    private String mOrderPayType="1";
    /**
     * Starts as the intent extra, then is replaced by the id in each detail response, so later
     * reloads and cancellation use the server's id.
     */
    private String mOrderId;
    /**
     * State code from the intent, replaced by the detail response; it drives the visibility switch
     * and is passed to LogisticsActivity.
     */
    private String mOrderState;
    /**
     * Order number set from the detail response and from doPay, read by the payment-success
     * screen.
     */
    private String mOrderNo;
    /**
     * Goods id from the intent until a detail response replaces it; used to open the goods page.
     */
    private String mGoodsId;
/**
 * Replaced by the tracking response body whenever loadExpressSuccess runs.
 */
private Logistics logistics = new Logistics();
    /**
     * Image and name stay empty strings until the detail loads, then travel to LogisticsActivity
     * on a click on the shipping row.
     */
    private String productImg="";
    private String productName="";

    //快递单号
    private String expressNo = "";
    /**
     * Read from an "addressId" extra that neither factory below sets, then overwritten by the
     * detail response.
     */
    private String addressId;
    /**
     * Goods type from the detail response, forwarded to both the pay screen and the
     * payment-success screen.
     */
    private String goodsType;
    /**
     * Integer flag from the detail response, forwarded only to the payment-success screen.
     */
    private int needIdentityCard;
    /**
     * Created once here and never reassigned; each detail load overwrites its fields, and the
     * whole object goes to LogisticsActivity.
     */
    private GoodsSellOrderResult orderResult = new GoodsSellOrderResult();
    @BindView(R.id.tv_pay_status)
    TextView mTvPayStatus;

    @BindView(R.id.tv_pay_status_content)
    TextView tv_pay_status_content;

    @BindView(R.id.rl_shipping_data)
    RelativeLayout rl_shipping_data;

    @BindView(R.id.tv_shop_name)
    TextView tv_order_no;
    /**
     * Builds the launch intent with order id, state and goods id; the state and goods id are
     * replaced anyway once the detail response arrives.
     */
    public static  Intent newIndexIntent(Context context, String orderId, String orderState,String goodsId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderState", orderState);
        intent.putExtra("goodsId",goodsId);
        return intent;
    }

    /**
     * Builds an intent with only the order id; state and goods id stay null until the first detail
     * response sets them.
     */
    public static  Intent newIndexIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        return intent;
    }

    @BindView(R.id.rl_address)
    RelativeLayout rl_address;

    @BindView(R.id.rl_remark)
    RelativeLayout rl_remark;

    @BindView(R.id.rl_desc)
    RelativeLayout rl_desc;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Supplies the presenter that RootActivity stores in mPresenter, which every request below
     * goes through.
     */
    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter();
    }

    @BindView(R.id.tv_shipping_tip)
    TextView tv_shipping_tip;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.tv_shipping_address)
    TextView tv_tv_shipping_address;


    @BindView(R.id.tv_shipping_time)
    TextView tv_shipping_time;

    @BindView(R.id.iv_shop_icon)
    ImageView iv_shop_icon;

    @BindView(R.id.tv_goods_name)
    TextView tv_shop_name;

    @BindView(R.id.tv_shop_pre_amount)
    TextView tv_shop_pre_amount;



    @BindView(R.id.tv_shop_old_amount)
    TextView tv_shop_old_amount;

    @BindView(R.id.tv_number)
    TextView tv_number;

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.ll_wait_time)
    LinearLayout ll_wait_time;
    @BindView(R.id.tv_wait_time)
    TextView tv_wait_time;


    @BindView(R.id.tv_today_amount)
    TextView tv_today_amount;

    @BindView(R.id.tv_shipping_method)
    TextView tv_shipping_method;

    @BindView(R.id.tv_postage)
    TextView tv_postage;

    @BindView(R.id.et_remark)
    EditText et_remark;

    @BindView(R.id.tv_payment)
    TextView tv_payment;

    @BindView(R.id.tv_realmoney)
    TextView tv_realmoney;

   @BindView(R.id.tv_check_time)
   TextView tv_check_time;

   @BindView(R.id.rl_payment)
    RelativeLayout rl_payment;

   @BindView(R.id.rl_postage)
    RelativeLayout rl_postage;

   @BindView(R.id.rl_realy_moeny)
    RelativeLayout rl_realy_moeny;


    @BindView(R.id.rl_shipping_method)
    RelativeLayout rl_shipping_method;

    @BindView(R.id.ll_repay)
    RelativeLayout ll_repay;

    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;

    @BindView(R.id.tv_today_amount_tip)
    TextView tv_today_amount_tip;

    @BindView(R.id.rl_order_no)
    RelativeLayout rl_order_no;

    @BindView(R.id.rl_check_time)
    RelativeLayout rl_check_time;

    @BindView(R.id.rl_goods_detail)
    RelativeLayout rl_goods_detail;

    @BindView(R.id.iv_sign_icon)
    ImageView iv_sign_icon;
    @BindView(R.id.tv_sign_status)
    TextView tv_sign_status;
    @BindView(R.id.tv_sign_time)
    TextView tv_sign_time;

    //定时器
    @BindView(R.id.tv_remaining_time)
    SnapUpCountDownTimerView snapUpCountDownTimerView;

    @Override
    protected void initEventAndData() {
        // Called first so the base class can set up whatever mTitle and mPresenter need before
        // they are used below.
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(this, R.color.white);
        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("订单详情");
        // Defaults shown before any data arrives: status block visible, pay and repay buttons
        // hidden; only the "01" branch flips them.
        ll_order_status.setVisibility(View.VISIBLE);
        ll_repay.setVisibility(View.GONE);
        ll_pay.setVisibility(View.GONE);


        // Extras may be null with the single-argument factory; the fields stay null until
        // loadOrderDetailSuccess fills them.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mOrderState = intent.getStringExtra("orderState");
        mGoodsId = intent.getStringExtra("goodsId");
        this.addressId=intent.getStringExtra("addressId");

        // The listener reads expressNo, productImg, productName, mOrderState and orderResult at
        // click time, so it always passes the latest loaded values; the row is disabled whenever
        // no tracking is shown.
        rl_shipping_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(LogisticsActivity.newIndexIntent(OrderDetailActivity.this,expressNo,productImg,productName,mOrderState,orderResult));
            }
        });


        //请求订单详情
        mPresenter.toOrderDetail(mOrderId);

        //重新登录成功
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    // After re-login succeeds the detail is requested again with the current
                    // mOrderId, which retries a call that earlier returned code -1.
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        mPresenter.toOrderDetail(mOrderId);
                    }
                });
        //重新登录取消
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // Closes every open instance of this screen when the user abandons
                        // re-login, since the order cannot load without a session.
                        App.getInstance().finishActivity(OrderDetailActivity.class);
                    }
                });
        // Lets another screen close this one by posting EventFinish on the bus.
        mSubscription=RxBus.getInstance().toObservable(EventFinish.class).subscribe(new Action1<EventFinish>() {
            @Override
            public void call(EventFinish eventFinish) {
                finish();
            }
        });
    }



    /**
     * Sends the cancel request for the current order id; the answer arrives in
     * loadCancelOrderSuccess or loadCancelOrderFail.
     */
    @OnClick(R.id.ll_cancel)
    public void doCancelOrder(View view) {
        //取消订单
        mPresenter.doCancelOrder(mOrderId);
    }

    /**
     * Opens the pay screen with values from orderResult, so before a detail load the order id and
     * wait-day count are whatever the new object held.
     */
    @OnClick(R.id.ll_pay)
    public void doPay(View v) {

        if(orderResult!=null){
            String orderId=orderResult.getId();
            mOrderNo=orderResult.getOrderNo();
            mOrderPayPrice=orderResult.getOrderPayPrice();
            mWaitDayCount=orderResult.getWaitDayCount();
            startActivity(PayOrderActivity.newIndexIntent(mContext,orderId,mWaitDayCount,goodsType,addressId));
        }
    }

    /**
     * Uses mGoodsId, which is the intent value until the detail response replaces it.
     */
    @OnClick(R.id.rl_goods_detail)
    public void doGoodsDetail(View view) {
        startActivity(CommodityDetailsActivity.newIndexIntent(mContext,mGoodsId,0,""));
    }

    /**
     * Fills every view from the detail response; the code is compared as a string, where "1"
     * renders the order, "0" shows the server message, "-1" starts re-login, and any other code
     * changes nothing.
     */
    @Override
    public void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> responseData) {
        hideProgress();
        String state = String.valueOf(responseData.getCode());
        String msg = responseData.getMsg();
        switch (state) {
            case "1": {
                OrderDetailResult orderDetailResult = responseData.getData();
                // A success code with no data returns early, leaving all views and fields as they
                // were.
                if (orderDetailResult == null) {
                    return;
                }
              if(orderDetailResult!=null){
                  // Copies the detail into orderResult field by field, so LogisticsActivity and
                  // doPay see the same data that is displayed.
                  orderResult.setId(orderDetailResult.getId());
                  orderResult.setOrderNo(orderDetailResult.getOrderNo());
                  orderResult.setOrderState(orderDetailResult.getOrderState());
                  orderResult.setOrderPayPrice(orderDetailResult.getOrderPayPrice());
                  orderResult.setOrderPayType(orderDetailResult.getOrderPayType());
                  orderResult.setOrderRemarks(orderDetailResult.getOrderRemarks());
                  // Profit arrives as a number and is stored as its string form, e.g. 1.5 becomes
                  // "1.5".
                  orderResult.setOrderSellProfit(orderDetailResult.getOrderSellProfit()+"");
                  orderResult.setAddress(orderDetailResult.getAddress());
                  orderResult.setCreatetime(orderDetailResult.getCreatetime());
                  orderResult.setExpressNo(orderDetailResult.getExpressNo());
                  // The buy count must be integer text when present; an empty value keeps the
                  // count from the previous load.
                  if(!TextUtils.isEmpty(orderDetailResult.getGoodsBuyNum())){
                    orderResult.setGoodsBuyNum(Integer.parseInt(orderDetailResult.getGoodsBuyNum()));
                  }
                  orderResult.setGoodsId(orderDetailResult.getGoodsId());
                  orderResult.setGoodsImages(orderDetailResult.getGoodsImages());
                  orderResult.setGoodsModel(orderDetailResult.getGoodsModel());
                  orderResult.setGoodsName(orderDetailResult.getGoodsName());
                  orderResult.setGoodsParm(orderDetailResult.getGoodsParm());
                  orderResult.setHour(orderDetailResult.getHour());
                  orderResult.setWaitDayCount(orderDetailResult.getWaitDayCount());
                  orderResult.setInWaitDay(orderDetailResult.getInWaitDay());
                  orderResult.setMin(orderDetailResult.getMin());
                  orderResult.setNewDatePrice(orderDetailResult.getNewDatePrice());
                  orderResult.setReceivingAddress(orderDetailResult.getReceivingAddress());
                  orderResult.setReceivingPeople(orderDetailResult.getReceivingPeople());
                  orderResult.setReceivingPhone(orderDetailResult.getReceivingPhone());
                  orderResult.setS(orderDetailResult.getS());
                  orderResult.setGoodsType(orderDetailResult.getGoodsType());
                  orderResult.setOrderStateLabel(orderDetailResult.getOrderStateLabel());
                  orderResult.setOrderStateDescLabel(orderDetailResult.getOrderStateDescLabel());
                  Log.i("HAHAHAHHA","DESC:"+orderDetailResult.getOrderStateDescLabel());
              }

                //获取订单基本信息
                this.mOrderId=orderDetailResult.getId();
                // These fields feed the click handlers and the Alipay result handler, which run
                // after this method returns.
                this.mOrderNo=orderDetailResult.getOrderNo();
                // Replaces the intent value of addressId with the address id from the order.
                this.addressId = orderDetailResult.getAddressId();
                this.goodsType=orderDetailResult.getGoodsType();
                this.needIdentityCard=orderDetailResult.getNeedIdentityCard();
                mGoodsId=orderDetailResult.getGoodsId();
                mOrderState=orderDetailResult.getOrderState();
                // The tracking row is hidden for state "01" and shown for every other state,
                // including unknown ones.
                rl_shipping_data.setVisibility(mOrderState.equals("01")?View.GONE:View.VISIBLE);
                //1为支付宝 2为微信 3为余额
                mOrderPayPrice=orderDetailResult.getOrderPayPrice();
                // Remaining wait days, shown later as "还需等待N天".
                String mInWaitDay = orderDetailResult.getInWaitDay();
                mWaitDayCount=orderDetailResult.getWaitDayCount();
                // The description label comes from orderResult, which was just filled from the
                // same response.
                tv_pay_status_content.setText(orderResult.getOrderStateDescLabel());
                // Sets icon and button visibility per state code; codes not listed leave the icon
                // and the defaults from initEventAndData untouched.
                switch (mOrderState) {
                    // State "00" restores the default layout: status block visible, pay and repay
                    // hidden.
                    case "00"-> {
                        ll_order_status.setVisibility(View.VISIBLE);
                        ll_repay.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    // State "01" hides the status block and the paid-amount row, shows the pay and
                    // repay buttons, and starts the countdown.
                    case "01" ->{
                        ll_order_status.setVisibility(View.GONE);
                        ll_repay.setVisibility(View.VISIBLE);
                        ll_pay.setVisibility(View.VISIBLE);
                        rl_realy_moeny.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        // Hour, minute and second arrive as strings and must be integer text for
                        // the parse to succeed, e.g. "1", "05", "30" start the timer at 1:05:30.
                        String hour = orderDetailResult.getHour();
                        String min = orderDetailResult.getMin();
                        String s = orderDetailResult.getS();
                        //开始倒计时
                        snapUpCountDownTimerView.setTime(Integer.parseInt(hour),Integer.parseInt(min),Integer.parseInt(s));
                        snapUpCountDownTimerView.start();
                    }
                    // State "99" uses the finished icon and hides both pay buttons.
                    case "99" -> {
                        ll_order_status.setVisibility(View.VISIBLE);
                        ll_repay.setVisibility(View.GONE);
                        ll_pay.setVisibility(View.GONE);
                        iv_pay_status.setImageResource(R.mipmap.ic_order_finish);
                    }
                    // States "02" to "09" only change the icon; visibility keeps the defaults.
                    case "02"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "03"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "04"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "05"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "06"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "07"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "08"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    case "09"->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                    }
                    // State "10" additionally shows the description row whose text is built from
                    // the profit fields further down.
                    case "10" ->{
                        iv_pay_status.setImageResource(R.drawable.icon_order_wait);
                        rl_desc.setVisibility(View.VISIBLE);
                    }
                }
                // The state label is set after the switch, so it appears for every state code,
                // known or not.
                mTvPayStatus.setText(orderResult.getOrderStateLabel());

                String orderReceivingPeople = orderDetailResult.getReceivingPeople();
                String orderReceivingPhone = orderDetailResult.getReceivingPhone();
                String orderAddress = orderDetailResult.getReceivingAddress();
                String mGoodsImages = orderDetailResult.getGoodsImages();
                String orderNo = orderDetailResult.getOrderNo();
                String goodsName = orderDetailResult.getGoodsName();
                orderDetailResult.getGoodsSalePrice();
                double goodsShowPrice = orderDetailResult.getGoodsShowPrice();

                //收益
                double orderIncomeprice = orderDetailResult.getOrderSellProfit();
                double newDatePrice = orderDetailResult.getNewDatePrice();
                String remarks = orderDetailResult.getOrderRemarks();
                String orderCreateTime = orderDetailResult.getCreatetime();
                productImg = mGoodsImages;
                productName = goodsName;
                // The raw count string is shown, so "2" becomes "*2件".
                tv_number.setText("*"+orderDetailResult.getGoodsBuyNum()+"件");
                tv_name.setText(orderReceivingPeople);
                // Masks the middle of the phone number, keeping the first three and last four
                // characters, e.g. "12345678901" becomes "123****8901"; numbers of four characters
                // or fewer leave the previous text.
                if(StringUtils.isNotEmpty(orderReceivingPhone)&&orderReceivingPhone.length()>4){
                     tv_phone.setText(String.format("%s****%s",orderReceivingPhone.substring(0,3),orderReceivingPhone.substring(orderReceivingPhone.length()-4,orderReceivingPhone.length())));
                }

                tv_tv_shipping_address.setText(orderAddress);
                // The delivery-time text is set and then hidden, so it never shows.
                tv_shipping_time.setText("周一至周五收货");
                tv_shipping_time.setVisibility(View.GONE);
                tv_shipping_tip.setText("物流信息");
                iv_sign_icon.setImageResource(R.drawable.icon_wuliu_logo);
                tv_order_no.setText(String.format("订单编号：%s",orderNo));
                // Loads the goods image with a placeholder while loading; an empty URL shows the
                // default icon directly.
                if(StringUtils.isNotEmpty(mGoodsImages)){
                    Glide.with(mContext).load(mGoodsImages).apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_shop_icon);
                }else{
                    iv_shop_icon.setImageResource(R.drawable.icon_list_default);
                }
                tv_shop_name.setText(goodsName);
                // Builds the spec line from parameter and model: both present give "规格：A,B", only
                // one gives just that one, and neither gives "规格：无".
                if(StringUtils.isNotEmpty(orderDetailResult.getGoodsParm())&&StringUtils.isNotEmpty(orderDetailResult.getGoodsModel())){
                    tv_shop_pre_amount.setText("规格："+orderDetailResult.getGoodsParm()+","+orderDetailResult.getGoodsModel());
                }else if(StringUtils.isNotEmpty(orderDetailResult.getGoodsParm())&&StringUtils.isEmpty(orderDetailResult.getGoodsModel())){
                    tv_shop_pre_amount.setText("规格："+orderDetailResult.getGoodsParm());
                }else if(StringUtils.isEmpty(orderDetailResult.getGoodsParm())&&StringUtils.isNotEmpty(orderDetailResult.getGoodsModel())){
                    tv_shop_pre_amount.setText("规格："+orderDetailResult.getGoodsModel());
                }else{
                    tv_shop_pre_amount.setText("规格：无");
                }

                // The converted price is rounded to two decimals by %.2f, so a result of 12.5
                // prints as "原价 ￥12.50".
                tv_shop_old_amount.setText(String.format("原价 ￥%.2f",DigitUtils.convert(goodsShowPrice)));
                // The income text is filled but then hidden, while the wait-time row is shown
                // instead.
                tv_tip.setText(String.format("收益\n%.2f元/日", DigitUtils.convert(orderIncomeprice)));
                tv_tip.setVisibility(View.GONE);
                ll_wait_time.setVisibility(View.VISIBLE);
                tv_wait_time.setText(String.format("还需等待%s天",mInWaitDay));
                // Today's price is formatted with two decimals without conversion, e.g. 3.456
                // shows as "3.46".
                tv_today_amount.setText(String.format("%.2f",newDatePrice));
                tv_postage.setText("免邮");
                tv_shipping_method.setText("快递配送");
                // The remark box is read-only here and shows a placeholder when the order has no
                // remark.
                et_remark.setEnabled(false);
                if(StringUtils.isNotEmpty(remarks)){
                    et_remark.setText(remarks);
                }else{
                    et_remark.setText("暂无留言哦");
                }

                // Maps the pay type string to a label; any value other than "1", "2" or "3",
                // including null, shows "其它".
                String payment_type = orderDetailResult.getOrderPayType();
                if ("1".equals(payment_type)) {
                    tv_payment.setText("支付宝");
                }else if("2".equals(payment_type)){
                    tv_payment.setText("微信");
                }else if("3".equals(payment_type)){
                    tv_payment.setText("余额");
                }else{
                    tv_payment.setText("其它");
                }
                // The pay price string is shown as received, only prefixed with the currency sign.
                tv_realmoney.setText("￥"+orderDetailResult.getOrderPayPrice());
                tv_check_time.setText(orderCreateTime);
                // Text for the description row, which only state "10" makes visible.
                tv_desc.setText("该订单被其他用户以"+orderDetailResult.getChildOrderPayPrice()+"元购买。根据您当时设置的折扣比例"+orderDetailResult.getOrderProfitDiscount()+"；您的收益为"+orderDetailResult.getOrderIncomePrice()+"元。");
                String mExpressNo = orderDetailResult.getExpressNo();
                // Stored so the shipping-row click can hand the express number to
                // LogisticsActivity.
                this.expressNo=mExpressNo;
                Log.i("ORDER","EXPRESSNO:"+mExpressNo);
                // With an express number the row is enabled and tracking is requested with the
                // literal "auto" as the second argument; loadExpressSuccess or loadExpressFail
                // then updates the row.
                if(StringUtils.isNotEmpty(mExpressNo)){
                    rl_shipping_data.setEnabled(true);
                    mPresenter.getExpress(mExpressNo, "auto");
                }else{
                    // Without an express number the row is disabled and shows the placeholder with
                    // the current time.
                    rl_shipping_data.setEnabled(false);
                    tv_sign_status.setText("暂无物流信息");
                    tv_sign_time.setText(DateUtil.getCurrentDateTime());
                }
            }
                break;
            case "0":
                showMsg(msg);
                break;
            // Starts re-login; on success the EventLoginSuccess subscription reloads this order.
            case "-1":
                doReLogin(msg);
                break;
        }
    }

    /**
     * Only hides progress, so the screen keeps its default layout with no order data.
     */
    @Override
    public void loadOrderDetailFail(String errorMsg) {
        hideProgress();
    }

    /**
     * Handles the cancel answer with the same code scheme as the detail load.
     */
    @Override
    public void loadCancelOrderSuccess(HttpResponseData responseData) {
        hideProgress();
        String state = String.valueOf(responseData.getCode());
        String msg = responseData.getMsg();
        switch (state) {
            case "1":
                showMsg(msg);
                //通知刷新订单列表
                RxBus.getInstance().post(new EventRefreshOrderData());
                // Closing happens after the refresh event is posted, so the list updates even
                // though this screen goes away.
                finish();
                break;
            case "0":
                showMsg(msg);
                break;
            case "-1":
                doReLogin(msg);
                break;
        }
    }

    /**
     * Network or parse failures of the cancel request show the error text and keep the screen
     * open.
     */
    @Override
    public void loadCancelOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    /**
     * A code of "1" with an order string starts Alipay; an empty order string does nothing and
     * shows no message.
     */
    @Override
    public void loadDoPayOrderSuccess(HttpResponseData responseData) {
        hideProgress();
        String state = String.valueOf(responseData.getCode());
        String msg = responseData.getMsg();
        switch (state) {
            case "1":
                String orderStr = responseData.getOrderStr();
                if (StringUtils.isNotEmpty(orderStr)) {
                    doAlipay(orderStr);
                }
                break;
            case "0":
                showMsg(msg);
                break;
            case "-1":
                doReLogin(msg);
                break;
        }
    }

    /**
     * Pay-order failure only hides progress and shows nothing to the user.
     */
    @Override
    public void loadDoPayOrderFail(String errorMsg) {
        hideProgress();
    }



    /**
     * Shows the first tracking entry's text and time and enables the row; an empty list falls back
     * to the placeholder.
     */
    @Override
    public void loadExpressSuccess(HttpExpressResponseData<List<ExpressResult>> responseData) {
        hideProgress();
        String state = String.valueOf(responseData.getCode());
        String msg = responseData.getMsg();
        List<ExpressResult> expressResults = responseData.getShowapi_res_body().getData();
        // Keeps the whole tracking body in the logistics field.
        logistics = responseData.getShowapi_res_body();
        if(expressResults.size()>0){
            tv_sign_status.setText(expressResults.get(0).getContext());
            tv_sign_time.setText(expressResults.get(0).getTime());
            rl_shipping_data.setEnabled(true);
        }else{
            rl_shipping_data.setEnabled(false);
            tv_sign_status.setText("暂无物流信息");
            tv_sign_time.setText(DateUtil.getCurrentDateTime());
        }


    }

    /**
     * Tracking failure shows the same placeholder state as an order with no express number.
     */
    @Override
    public void loadExpressFail(String errorMsg) {
        hideProgress();
        rl_shipping_data.setEnabled(false);
        tv_sign_status.setText("暂无物流信息");
        tv_sign_time.setText(DateUtil.getCurrentDateTime());
    }

    /*
     * use alipay sdk pay. 使用支付宝支付
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * handles payment results there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // Only SDK_PAY_FLAG messages are handled; any other message is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Status "9000" counts as success: the user is told, the order list is
                        // told to refresh, and the success screen opens.
                        showMsg("支付成功");

                        //通知刷新订单列表
                        RxBus.getInstance().post(new EventRefreshOrderData());
                        // Passes fields set by the last detail load, so a payment that completes
                        // before any detail load would forward nulls.
                        startActivity(OrderPaySuccessActivity.newIndexIntent(mContext,mOrderNo,mOrderPayType,mOrderPayPrice,mWaitDayCount,goodsType,mOrderId,needIdentityCard,addressId));
                    } else {
                        // Any status other than "9000" is reported as a failed payment.
                        showMsg("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };



    /**
     * 调用支付宝支付
     */
    public void doAlipay(final String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread and hands the
        // result back through mHandler.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // The SDK task is bound to this activity so it can show its own payment screens.
                PayTask alipay = new PayTask(mActivity);
                java.util.Map<String, String> result = alipay.payV2(orderInfo, true);
                // The message carries the flag and the raw result map for handleMessage to unpack.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Posting the message moves the result onto the handler's thread, where the toasts
                // and startActivity run.
                mHandler.sendMessage(msg);
            }
        };

        // A new thread is started for each payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Maps a carrier display name to its express company code; the map is rebuilt on every call,
     * the key equals the first constructor argument, and two different names share the code HTKY.
     */
    private String getExpressType(String name) {
        Map<String, ExpressCompanyData> map = new HashMap<String, ExpressCompanyData>();
        map.put("AAE", new ExpressCompanyData("AAE", "AAEWEB"));
        map.put("Aramex", new ExpressCompanyData("Aramex", "ARAMEX"));
        map.put("DHL", new ExpressCompanyData("DHL", "DHL"));
        map.put("DPEX", new ExpressCompanyData("DPEX", "DPEX"));
        map.put("D速", new ExpressCompanyData("D速", "DEXP"));
        map.put("EMS", new ExpressCompanyData("EMS", "EMS"));
        map.put("EWE", new ExpressCompanyData("EWE", "EWE"));
        map.put("FedEx", new ExpressCompanyData("FedEx", "FEDEX"));
        map.put("FedEx国际", new ExpressCompanyData("FedEx国际", "FEDEXIN"));
        map.put("PCA", new ExpressCompanyData("PCA", "PCA"));
        map.put("TNT", new ExpressCompanyData("TNT", "TNT"));
        map.put("UPS", new ExpressCompanyData("UPS", "UPS"));
        map.put("安捷", new ExpressCompanyData("安捷", "ANJELEX"));
        map.put("安能", new ExpressCompanyData("安能", "ANE"));
        map.put("安能快递", new ExpressCompanyData("安能快递", "ANEEX"));
        map.put("安信达", new ExpressCompanyData("安信达", "ANXINDA"));
        map.put("百福东方", new ExpressCompanyData("百福东方", "EES"));
        map.put("百世快递", new ExpressCompanyData("百世快递", "HTKY"));
        map.put("百世快运", new ExpressCompanyData("百世快运", "BSKY"));
        map.put("程光", new ExpressCompanyData("程光", "FLYWAYEX"));
        map.put("大田", new ExpressCompanyData("大田", "DTW"));
        map.put("德邦", new ExpressCompanyData("德邦", "DEPPON"));
        map.put("飞洋", new ExpressCompanyData("飞洋", "GCE"));
        map.put("凤凰", new ExpressCompanyData("凤凰", "PHOENIXEXP"));
        map.put("富腾达", new ExpressCompanyData("富腾达", "FTD"));
        map.put("共速达", new ExpressCompanyData("共速达", "GSD"));
        map.put("国通", new ExpressCompanyData("国通", "GTO"));
        map.put("黑狗", new ExpressCompanyData("黑狗", "BLACKDOG"));
        map.put("恒路", new ExpressCompanyData("恒路", "HENGLU"));
        map.put("鸿远", new ExpressCompanyData("鸿远", "HYE"));
        map.put("华企", new ExpressCompanyData("华企", "HQKY"));
        map.put("急先达", new ExpressCompanyData("急先达", "JOUST"));
        map.put("加运美", new ExpressCompanyData("加运美", "TMS"));
        map.put("佳吉", new ExpressCompanyData("佳吉", "JIAJI"));
        map.put("佳怡", new ExpressCompanyData("佳怡", "JIAYI"));
        map.put("嘉里物流", new ExpressCompanyData("嘉里物流", "KERRY"));
        map.put("锦程快递", new ExpressCompanyData("锦程快递", "HREX"));
        map.put("晋越", new ExpressCompanyData("晋越", "PEWKEE"));
        map.put("京东", new ExpressCompanyData("京东", "JD"));
        map.put("京广", new ExpressCompanyData("京广", "KKE"));
        map.put("九曳", new ExpressCompanyData("九曳", "JIUYESCM"));
        map.put("跨越", new ExpressCompanyData("跨越", "KYEXPRESS"));
        map.put("快捷", new ExpressCompanyData("快捷", "FASTEXPRESS"));
        map.put("蓝天", new ExpressCompanyData("蓝天", "BLUESKY"));
        map.put("联昊通", new ExpressCompanyData("联昊通", "LTS"));
        map.put("龙邦", new ExpressCompanyData("龙邦", "LBEX"));
        map.put("壹米滴答", new ExpressCompanyData("壹米滴答", "YIMIDIDA"));
        map.put("日日顺物流", new ExpressCompanyData("日日顺物流", "RRS"));
        map.put("民航", new ExpressCompanyData("民航", "CAE"));
        map.put("能达", new ExpressCompanyData("能达", "ND56"));
        map.put("配思航宇", new ExpressCompanyData("配思航宇", "PEISI"));
        map.put("平安快递", new ExpressCompanyData("平安快递", "EFSPOST"));
        map.put("秦远物流", new ExpressCompanyData("秦远物流", "CHINZ56"));
        map.put("全晨", new ExpressCompanyData("全晨", "QCKD"));
        map.put("全峰", new ExpressCompanyData("全峰", "QFKD"));
        map.put("全一", new ExpressCompanyData("全一", "APEX"));
        map.put("如风达", new ExpressCompanyData("如风达", "RFD"));
        map.put("三态", new ExpressCompanyData("三态", "SFC"));
        map.put("申通", new ExpressCompanyData("申通", "STO"));
        map.put("盛丰", new ExpressCompanyData("盛丰", "SFWL"));
        map.put("盛辉", new ExpressCompanyData("盛辉", "SHENGHUI"));
        map.put("顺达快递", new ExpressCompanyData("顺达快递", "SDEX"));
        map.put("顺丰", new ExpressCompanyData("顺丰", "SFEXPRESS"));
        map.put("苏宁", new ExpressCompanyData("苏宁", "SUNING"));
        map.put("速尔", new ExpressCompanyData("速尔", "SURE"));
        map.put("天地华宇", new ExpressCompanyData("天地华宇", "HOAU"));
        map.put("天天", new ExpressCompanyData("天天", "TTKDEX"));
        map.put("万庚", new ExpressCompanyData("万庚", "VANGEN"));
        map.put("万家物流", new ExpressCompanyData("万家物流", "WANJIA"));
        map.put("万象", new ExpressCompanyData("万象", "EWINSHINE"));
        map.put("文捷航空", new ExpressCompanyData("文捷航空", "GZWENJIE"));
        map.put("新邦", new ExpressCompanyData("新邦", "XBWL"));
        map.put("信丰", new ExpressCompanyData("信丰", "XFEXPRESS"));
        map.put("亚风", new ExpressCompanyData("亚风", "BROADASIA"));
        map.put("宜送", new ExpressCompanyData("宜送", "YIEXPRESS"));
        map.put("易达通", new ExpressCompanyData("易达通", "QEXPRESS"));
        map.put("易通达", new ExpressCompanyData("易通达", "ETD"));
        map.put("优速", new ExpressCompanyData("优速", "UC56"));
        map.put("邮政包裹", new ExpressCompanyData("邮政包裹", "CHINAPOST"));
        map.put("原飞航", new ExpressCompanyData("原飞航", "YFHEX"));
        map.put("圆通", new ExpressCompanyData("圆通", "YTO"));
        map.put("源安达", new ExpressCompanyData("源安达", "YADEX"));
        map.put("远成", new ExpressCompanyData("远成", "YCGWL"));
        map.put("越丰", new ExpressCompanyData("越丰", "YFEXPRESS"));
        map.put("运通", new ExpressCompanyData("运通", "YTEXPRESS"));
        map.put("韵达", new ExpressCompanyData("韵达", "YUNDA"));
        map.put("宅急送", new ExpressCompanyData("宅急送", "ZJS"));
        map.put("芝麻开门", new ExpressCompanyData("芝麻开门", "ZMKMEX"));
        map.put("中国东方", new ExpressCompanyData("中国东方", "COE"));
        map.put("中铁快运", new ExpressCompanyData("中铁快运", "CRE"));
        map.put("中铁物流", new ExpressCompanyData("中铁物流", "ZTKY"));
        map.put("中通", new ExpressCompanyData("中通", "ZTO"));
        map.put("中通快运", new ExpressCompanyData("中通快运", "ZTO56"));
        map.put("中邮", new ExpressCompanyData("中邮", "CNPL"));
        map.put("品俊快递", new ExpressCompanyData("品俊快递", "PJKD"));
        map.put("汇通快递", new ExpressCompanyData("汇通快递", "HTKY"));
        // Only exact key matches count; an unknown name or null returns an empty string.
        if (map.containsKey(name)) {
            return map.get(name).getExpressCompanyType();
        }
        return "";
    }

    /**
     * Layout inflated by the base class for this screen.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }
}
