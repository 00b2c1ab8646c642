/*
 * Lets the user enter an amount and pay it through the Alipay SDK. The button handler validates
 * the entry and builds an order string. doAlipay runs the blocking payment call on a new thread,
 * and the result comes back to the main thread through mHandler, tagged with SDK_PAY_FLAG. On
 * success a data-refresh event is posted on RxBus and the screen closes.
 */
package com.callenia.app.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.PayResult;
import com.callenia.app.model.event.EventUpdateData;
import com.callenia.app.utils.RxBus;

import java.util.Map;

/**
 * 充值：支付宝支付，支付成功（resultStatus 9000）后刷新余额
 */
public class RechargeActivity extends RootActivity {

    /**
     * Message code that lets mHandler recognise payment results; messages with any other code are
     * ignored.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.et_money)
    EditText et_money;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("充值");
    }

    @OnClick(R.id.btn_recharge)
    public void onViewClicked(View view) {
        // Text that does not parse, such as letters, and a value of zero or less, such as "0",
        // both get the same prompt; "25" passes and goes into the order string exactly as typed.
        String money = getTextOfEditText(et_money);
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            showMsg("请输入充值金额");
            return;
        }
        if (amount <= 0) {
            showMsg("请输入充值金额");
            return;
        }
        doAlipay("subject=余额充值&total_amount=" + money);
    }

    /**
     * 支付宝支付业务
     */
    private void doAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment flow ends, which is why it runs off the main
                // thread; its result map is forwarded to mHandler instead of being handled here.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        new Thread(payRunnable).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    showMsg("充值成功");
                    RxBus.getInstance().post(new EventUpdateData());
                    finish();
                } else {
                    showMsg("充值失败");
                }
            }
        }
    };
}
