/*
 * Lets the user pay for one order by Alipay, WeChat Pay or a password-protected third option, then
 * opens the order success screen. On start it asks the presenter for the order, and the reply
 * fills the order id, number and price that every later step reads. Tapping an option sets
 * clickType, and the settle button turns that choice into one presenter call. Each presenter reply
 * returns through a matching success or fail callback. Alipay runs on a worker thread and reports
 * back through mHandler, while an Integer 100 on EventBus or a code-1 reply for the third option
 * also leads to the success screen.
 */
package com.callenia.app.ui.activities.cart;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.OrderStr;
import com.callenia.app.model.bean.PayResult;
import com.callenia.app.model.bean.RequestPayResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponseOrder;
import com.callenia.app.ui.my.activity.SettingPayPwdActivity;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.fizzer.doraemon.passwordinputdialog.PassWordDialog;
import com.fizzer.doraemon.passwordinputdialog.impl.DialogCompleteListener;
import com.orhanobut.hawk.Hawk;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.compress.StringUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class PayOrderActivity extends RootActivity<PayOrderPresenter> implements PayOrderContract.View {
    /**
     * Message.what tag that mHandler uses to recognise the Alipay result posted by doAlipay.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.ll_payment_alipay)
    LinearLayout ll_payment_alipay;
    @BindView(R.id.ll_payment_wchat)
    LinearLayout ll_payment_wchat;
    @BindView(R.id.ll_payment_money)
    LinearLayout ll_payment_money;
    @BindView(R.id.tv_goods_num)
    TextView mTvGoodsNum;
    @BindView(R.id.tv_pay_amount)
    TextView mTvPayAmount;

    private PopupWindow popupWindow;

    /**
     * Order id taken from the server reply, not from the intent extra; it stays null until
     * loadPayOrderSuccess runs, and every payment call and the success screen read it.
     */
    private String mOrderId;
    private String mWaitDayCount;
    private String goodsType;
    /**
     * Copied from the loaded order and passed on to the success screen; it is 0 until the order
     * loads.
     */
    private int needIdentityCard = 0;

    /**
     * Price string as the server sends it; shown after DigitUtils.convert in the amount label and
     * the password dialog, and passed unconverted to the success screen.
     */
    private String mOrderPayPrice;
    private Button mBtnSendCode;
    /**
     * Chosen payment option: 0 none, 1 Alipay, 2 WeChat, 3 the ll_payment_money option; onClick
     * sets it and doSettle reads it.
     */
    private int clickType = 0;
    private String mPhone;
    private CountDownTimer mCloseCountDownTimer;
    private int code = 0;
    /**
     * Pay type sent to the presenter and the success screen; doSettle overwrites it with the
     * chosen option before each payment.
     */
    private String mOrderPayType = "1";
    private String vcode = "";
    private IWXAPI api;
    private static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    private String mOrderNo;
    private String addressId = "";

    /**
     * Builds the launch intent; initEventAndData reads the same four extra keys back, so renaming
     * a key here needs the same change there.
     */
    public static Intent newIndexIntent(Context context, String orderId, String waitDayCount, String goodsType, String addressId) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("waitDayCount", waitDayCount);
        intent.putExtra("goodsType", goodsType);
        intent.putExtra("addressId", addressId);
        return intent;
    }

    /**
     * Created on the main thread together with the activity, so handleMessage runs on the UI
     * thread even though doAlipay posts from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as paid; every other status shows the failure
                    // message and keeps the user on this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showMsg("支付成功");
                        startActivity(OrderPaySuccessActivity.newIndexIntent(mContext, mOrderNo, mOrderPayType, mOrderPayPrice, mWaitDayCount, goodsType, mOrderId, needIdentityCard, addressId));
                        // Finishing removes this screen so back navigation does not return to an
                        // order that is already paid.
                        finish();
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
    protected PayOrderPresenter initPresenter() {
        return new PayOrderPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(PayOrderActivity.this, R.color.white);
        EventBus.getDefault().register(this);
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("支付订单");
        // Kept final so both RxBus callbacks below can reload the same order after a login event.
        final String orderId = getIntent().getStringExtra("orderId");
        mWaitDayCount = getIntent().getStringExtra("waitDayCount");
        goodsType = getIntent().getStringExtra("goodsType");
        addressId = getIntent().getStringExtra("addressId");
        // The reply arrives in loadPayOrderSuccess and fills mOrderId, mOrderNo and
        // mOrderPayPrice, which the payment buttons rely on.
        mPresenter.toPayOrder(orderId);
        // The third argument turns on signature checking in the WeChat SDK; registerApp has to run
        // before doWechat sends a request.
        api = WXAPIFactory.createWXAPI(PayOrderActivity.this, WECHAT_APPID, true);
        api.registerApp(WECHAT_APPID);
        //用户登录成功
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        mPresenter.toPayOrder(orderId);
                    }
                });

        // A cancelled login closes this screen through the App activity stack instead of leaving
        // an order that could not load.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        App.getInstance().finishActivity(PayOrderActivity.class);
                    }
                });
    }

    /**
     * Any Integer posted on the default EventBus arrives here while the activity is registered;
     * only 100 opens the success screen, and other values are ignored.
     */
    @Subscribe
    public void getEventBus(Integer code) {
        if (code == 100) {
            startActivity(OrderPaySuccessActivity.newIndexIntent(mContext, mOrderNo, mOrderPayType, mOrderPayPrice, mWaitDayCount, goodsType, mOrderId, needIdentityCard, addressId));
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_order_pay;
    }

    /**
     * Turns clickType into a payment: 1 and 2 ask the presenter for Alipay or WeChat order data, 3
     * pays by password, and 0 only prompts the user to choose an option.
     */
    @OnClick(R.id.btn_settle)
    public void doSettle(View view) {
        if (clickType == 1) {
            mOrderPayType = "1";
            mPresenter.doPayOrder(mOrderId, mOrderPayType);
        } else if (clickType == 2) {
            mOrderPayType = "2";
            mPresenter.doPayWeChatOrder(mOrderId, mOrderPayType);
        } else if (clickType == 3) {
            mOrderPayType = "3";
            // Only the exact stored string "true" opens the password dialog; null, empty or any
            // other value sends the user to set a pay password first.
            String isSetPayPwd = (String) Hawk.get("is_setpaypwd");
            if (StringUtils.isNotEmpty(isSetPayPwd)) {
                if (isSetPayPwd.equals("true")) {
                    PassWordDialog passDialog = new PassWordDialog(PayOrderActivity.this, new PassWordDialog.OnClickListener() {
                        @Override
                        public void onForgetCilck() {
                            startActivity(SettingPayPwdActivity.newIndexIntent(PayOrderActivity.this, "修改支付密码"));
                        }
                    });
                    passDialog.setTitle("请输入支付密码")
                            .setSubTitle("支付金额(元)")
                            .setMoney(String.format("%.2f", DigitUtils.convert(mOrderPayPrice)))
                            .setCompleteListener(new DialogCompleteListener() {
                                @Override
                                public void dialogCompleteListener(String money, String password) {
                                    // The entered password goes into the presenter's verifyCode
                                    // argument; the reply arrives in loadDoPayMoneyOrderSuccess.
                                    mPresenter.daPayMoenyOrder(mOrderId, password);
                                }
                            }).show();
                } else {
                    showMsg("请设置支付密码");
                    startActivity(new Intent(PayOrderActivity.this, SettingPayPwdActivity.class));
                }
            } else {
                showMsg("请设置支付密码");
                startActivity(new Intent(PayOrderActivity.this, SettingPayPwdActivity.class));
            }
        } else {
            showMsg("请选择支付方式");
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Opens a focusable popup where the user requests an SMS code for the stored phone and pays
     * with it; it also creates mBtnSendCode and mCloseCountDownTimer, which loadSendSmsSuccess
     * uses.
     */
    public void showQuestion() {
        View popupWindow_view = LayoutInflater.from(PayOrderActivity.this).inflate(R.layout.ppw_input_paycode, null);
        TextView tvPhone = popupWindow_view.findViewById(R.id.tv_phone);
        final EditText et_code = popupWindow_view.findViewById(R.id.et_code);
        Button btnPay = popupWindow_view.findViewById(R.id.btn_pay);
        ImageView ivBack = popupWindow_view.findViewById(R.id.iv_back);
        mBtnSendCode = popupWindow_view.findViewById(R.id.btn_send_code);
        final TextView tv_warn = popupWindow_view.findViewById(R.id.tv_warn);

        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        backgroundAlpha(0.4f);
        // mTvGoodsNum only supplies the window token; the popup is centred on the screen.
        popupWindow.showAtLocation(mTvGoodsNum, Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1);//0.0-1.0
            }
        });

        mPhone = (String) Hawk.get("phone");
        // Runs for 60 seconds and ticks once a second; the send button stays disabled from
        // loadSendSmsSuccess until onFinish enables it again.
        mCloseCountDownTimer = new CountDownTimer(60000, 1000) {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTick(long millisUnitFinished) {
                // Converts the remaining milliseconds to whole seconds by truncation, so 59,400 ms
                // shows as 59.
                long millisUntilFinished = millisUnitFinished / 1000;
                mBtnSendCode.setText(String.format("获取验证码(%d)", millisUntilFinished));
                mBtnSendCode.setTextColor(Color.parseColor("#cdcdcd"));
                Drawable drawable = getResources().getDrawable(R.drawable.login_edit_bg);
                mBtnSendCode.setBackground(drawable);
                tv_warn.setVisibility(View.VISIBLE);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onFinish() {
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setText("获取验证码");
                mBtnSendCode.setTextColor(Color.parseColor("#ea047b"));
                Drawable drawable = getResources().getDrawable(R.drawable.login_edits_bg);
                mBtnSendCode.setBackground(drawable);
                tv_warn.setVisibility(View.GONE);
            }
        };

        if (StringUtils.isNotEmpty(mPhone)) {
            tvPhone.setText(mPhone);
        } else {
            tvPhone.setText("获取手机号失败，请重新登陆试试");
        }

        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the password dialog, the SMS code goes through daPayMoenyOrder; an empty
                // field only shows a prompt.
                vcode = et_code.getText().toString();
                if (StringUtils.isNotEmpty(vcode)) {
                    mPresenter.daPayMoenyOrder(mOrderId, vcode);
                } else {
                    showMsg("请先输入验证码");
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        mBtnSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("PAYORDER", "mphone:"+mPhone);
                // Without a stored phone no SMS is requested; the phone label already asks the
                // user to log in again.
                if (StringUtils.isNotEmpty(mPhone)) {
                    mPresenter.toSendSms(mPhone);
                } else {
                    showMsg("暂未获取到您的手机号，请重新登陆试试");
                }
            }
        });
    }

    /**
     * Records the chosen option and highlights its row with bg_goods_tip while resetting the other
     * two, so after a tap only the chosen row is highlighted.
     */
    @OnClick({R.id.ll_payment_alipay, R.id.ll_payment_wchat, R.id.ll_payment_money})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_payment_alipay:
                clickType = 1;
                ll_payment_alipay.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_goods_tip));
                ll_payment_wchat.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                ll_payment_money.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                break;
            case R.id.ll_payment_wchat:
                clickType = 2;
                ll_payment_wchat.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_goods_tip));
                ll_payment_alipay.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                ll_payment_money.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                break;
            case R.id.ll_payment_money:
                clickType = 3;
                ll_payment_money.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_goods_tip));
                ll_payment_alipay.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                ll_payment_wchat.setBackgroundDrawable(getResources().getDrawable(R.drawable.order_detail_payment_bg));
                break;
        }
    }

    /**
     * Reply codes follow the pattern every handler here uses: -1 forces a new login, 0 shows the
     * server message, 1 is success, and any other code is ignored.
     */
    @Override
    public void loadPayOrderSuccess(HttpResponseData<RequestPayResult> requestData) {
        hideProgress();
        int code = requestData.getCode();
        String msg = requestData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                RequestPayResult data = requestData.getData();
                // These fields are read by all later payment calls and by every route to the
                // success screen.
                mOrderId = data.getOrderId();
                mOrderNo = data.getOrderNo();
                needIdentityCard = data.getNeedIdentityCard();
                Log.e("PAYORDERACTIVITY", "needIdentityCard:" + needIdentityCard);
                String goodsBuyNum = data.getGoodsBuyNum();
                mOrderPayPrice = data.getOrderPayPrice();

                // A fresh RequestPayResult carrying the order number, wait days and price is
                // broadcast on EventBus for other subscribers.
                RequestPayResult requestPayResult = new RequestPayResult();
                requestPayResult.setOrderNo(mOrderNo);
                requestPayResult.setmWaitDayCount(mWaitDayCount);
                requestPayResult.setOrderPayPrice(mOrderPayPrice);
                EventBus.getDefault().post(requestPayResult);


                mTvGoodsNum.setText(String.format("共：%s件", goodsBuyNum));
                // The price goes through DigitUtils.convert and two-decimal formatting, so a
                // converted 99 shows as 99.00 after the currency sign.
                mTvPayAmount.setText(String.format("总金额：￥%s", String.format("%.2f", DigitUtils.convert(mOrderPayPrice))));
                break;
            default:
                break;
        }
    }

    /**
     * Fail callbacks only hide the progress indicator and show the error, so the user stays here
     * and can try again.
     */
    @Override
    public void loadPayOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadDoPayOrderSuccess(HttpResponseData responseData) {
        hideProgress();
        int code = responseData.getCode();
        String msg = responseData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                String orderStr = responseData.getOrderStr();
                // An empty order string on a code-1 reply does nothing and shows no message.
                if (StringUtils.isNotEmpty(orderStr)) {
                    doAlipay(orderStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDoPayOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadDoPayMoneyOrderSuccess(HttpResponseData responseData) {
        hideProgress();
        int code = responseData.getCode();
        String msg = responseData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                // Besides showing the message, a server text that contains the unset-pay-password
                // phrase opens the password setup screen.
                if (msg.contains("未设置支付密码")) {
                    startActivity(new Intent(PayOrderActivity.this, SettingPayPwdActivity.class));
                }
                break;
            case 1:
                // popupWindow exists only after showQuestion has run, so the null check covers the
                // password-dialog path.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                startActivity(OrderPaySuccessActivity.newIndexIntent(mContext, mOrderNo, mOrderPayType, mOrderPayPrice, mWaitDayCount, goodsType, mOrderId, needIdentityCard, addressId));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDoPayMoneyOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadDoPayWechatOrderSuccess(HttpResponseOrder responseData) {
        hideProgress();
        int code = responseData.getCode();
        String msg = responseData.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                OrderStr orderStr = responseData.getOrderStr();
                // WeChat is launched only when the reply carries order data with a non-empty
                // prepay id; otherwise nothing happens.
                if (orderStr != null && !StringUtil.isEmpty(orderStr.getPrepayid())) {
                    doWechat(orderStr);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void loadDoPayWechatOrderFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    /**
     * Depends on showQuestion having created mBtnSendCode and mCloseCountDownTimer; code 1
     * disables the button and starts the 60-second countdown, and any other code shows the server
     * message.
     */
    @Override
    public void loadSendSmsSuccess(HttpResponseData data) {
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                mBtnSendCode.setEnabled(false);
                mCloseCountDownTimer.start();
                break;
            default:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadSendSmsFail(String errorMsg) {
        showMsg(errorMsg);
    }

    /**
     * 支付宝支付业务
     *
     * @param payInfo
     */
    public void doAlipay(final String payInfo) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map goes to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(mActivity);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     *
     * @param orderStr
     */
    public void doWechat(OrderStr orderStr) {
        // Copies the server-signed fields into a WeChat PayReq, with packageValue set to the fixed
        // value that the WeChat app-pay API expects; sendReq only hands the request to WeChat, and
        // no result comes back to this method.
        PayReq request = new PayReq();
        request.appId = orderStr.getAppid();
        request.partnerId = orderStr.getPartnerid();
        request.prepayId = orderStr.getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = orderStr.getNoncestr();
        request.timeStamp = orderStr.getTimestamp();
        request.sign = orderStr.getSign();//签名
        api.sendReq(request);
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the register call in initEventAndData, and cancelling the timer
        // stops its ticks from updating popup views after the screen is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mCloseCountDownTimer != null) {
            mCloseCountDownTimer.cancel();
        }
    }
}
