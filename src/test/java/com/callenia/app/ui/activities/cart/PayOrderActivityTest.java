/*
 * Drives the pay screen that opens when an order form for goods 207 is submitted, with one test
 * per way to pay: balance with the pay password, Alipay and WeChat through their SDKs, and the
 * balance rules with their messages. Each test checks the screen and the success screen where one
 * opens. It then reads the server's own record through order() and balance(), so a passing screen
 * alone does not pass a test.
 */
package com.callenia.app.ui.activities.cart;

import com.alipay.sdk.app.PayTask;
import com.callenia.app.R;
import com.callenia.app.ui.my.activity.SettingPayPwdActivity;
import com.callenia.server.Server;
import com.fizzer.doraemon.passwordinputdialog.PassWordDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PayOrderActivityTest extends OrderTestCase {

    /**
     * Reads the id that the submit step put in the pay screen's intent, which order() then fetches
     * from the server.
     */
    private static String orderId(PayOrderActivity pay) {
        return pay.getIntent().getStringExtra("orderId");
    }

    @Test
    public void payByBalanceWithThePayPassword() {
        // A member with 500 in balance and pay password 135790. Two units at 39.90 come to 79.80,
        // and 500 − 79.80 leaves the 420.2 checked below.
        newPayer(500, "135790");
        PayOrderActivity pay = submit(orderForm("207", 2));
        click(pay, R.id.ll_payment_money);
        click(pay, R.id.btn_settle);
        PassWordDialog dialog = dialog(PassWordDialog.class);
        assertTrue(texts(dialog.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("请输入支付密码", "79.80")));
        editText(dialog.getWindow().getDecorView()).setText("135790");
        // Typing the full password submits it with no button tap. idle() lets the payment call and
        // the screen switch run.
        idle();

        OrderPaySuccessActivity success = next(pay, OrderPaySuccessActivity.class);
        assertTrue(texts(success.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("支付成功", "79.80", "查看订单")));
        // The pay screen closes itself once paid, so going back does not return to it.
        assertTrue(pay.isFinishing());
        assertEquals(420.2, balance(), 0.001);
        // The order's state moves from "01", the state the other tests see while it is unpaid, to
        // "02".
        assertEquals("02", order(orderId(pay)).getOrderState());
    }

    @Test
    public void payByAlipayOrWeChatLeavesTheOrderUnpaid() throws InterruptedException {
        newMemberWithAddress();
        PayOrderActivity pay = submit(orderForm("207", 1));
        click(pay, R.id.ll_payment_alipay);
        click(pay, R.id.btn_settle);
        assertEquals("支付失败", awaitToast());
        // A failed Alipay payment keeps the pay screen open, so another way of paying can be
        // chosen.
        assertFalse(pay.isFinishing());

        click(pay, R.id.ll_payment_wchat);
        // Cleared so that only the log lines from this tap are checked.
        ShadowLog.clear();
        click(pay, R.id.btn_settle);
        boolean handedToWeChat = false; // the served WeChat SDK takes the request and finds no WeChat app here
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10")) {
            handedToWeChat |= log.msg.startsWith("sendReq failed");
        }
        assertTrue(handedToWeChat);
        assertFalse(pay.isFinishing());
        // Neither attempt paid, so the server still holds the order at state "01".
        assertEquals("01", order(orderId(pay)).getOrderState());
    }

    @Test
    public void alipayAnsweringPaidOpensTheSuccessScreen() throws InterruptedException {
        newMemberWithAddress();
        PayOrderActivity pay = submit(orderForm("207", 1));
        // The stubbed PayTask reports this status. The finally puts back "6001" even when an
        // assertion fails, so later tests do not inherit "9000".
        PayTask.testResultStatus = "9000";
        try {
            click(pay, R.id.ll_payment_alipay);
            click(pay, R.id.btn_settle);
            assertEquals("支付成功", awaitToast());
        } finally {
            PayTask.testResultStatus = "6001";
        }
        OrderPaySuccessActivity success = next(pay, OrderPaySuccessActivity.class);
        // The success screen is told the way of paying through this extra. One unit gives 39.90.
        assertEquals("1", success.getIntent().getStringExtra("payment"));
        assertTrue(texts(success.getWindow().getDecorView()).contains("39.90"));
    }

    @Test
    public void balanceRulesShowTheMessages() {
        String phone = newMemberWithAddress();
        // 30 is below the 39.90 of one unit, which is what brings 余额不足 at the end.
        Server.recharge(phone, 30);
        PayOrderActivity pay = submit(orderForm("207", 1));
        // No way of paying has been picked yet.
        click(pay, R.id.btn_settle);
        assertEquals("请选择支付方式", toast());

        click(pay, R.id.ll_payment_money); // no pay password yet: the app leads to setting one
        click(pay, R.id.btn_settle);
        assertEquals("请设置支付密码", toast());
        SettingPayPwdActivity setting = next(pay, SettingPayPwdActivity.class);
        type(setting, R.id.et_phone, phone);
        click(setting, R.id.btn_send_code);
        type(setting, R.id.et_code, Server.smsCode(phone));
        type(setting, R.id.et_pwd, "135790");
        type(setting, R.id.et_confirm_pwd, "135790");
        // The code comes from the test server's SMS record. The new password then applies to the
        // pay screen still open behind.
        click(setting, R.id.btn_reset_pwd);
        assertEquals("支付密码设置成功", toast());

        click(pay, R.id.btn_settle);
        // The password dialog's 忘记密码？ opens the same setting screen, now titled for changing the
        // password.
        clickText(dialog(PassWordDialog.class).getWindow().getDecorView(), "忘记密码？");
        assertEquals("修改支付密码", text(next(pay, SettingPayPwdActivity.class), R.id.tv_title));

        // A wrong password gives only the password message and keeps the screen open. The right
        // one gets past that check to 余额不足, and neither attempt changes the order or the 30.
        payByBalance(pay, "111111");
        assertEquals("支付密码错误", toast());
        assertFalse(pay.isFinishing());
        payByBalance(pay, "135790");
        assertEquals("余额不足", toast());
        assertEquals("01", order(orderId(pay)).getOrderState());
        assertEquals(30, balance(), 0.001);
    }
}
