/*
 * UI tests of the wallet screens opened from the Personal tab: balance figures, the paged
 * transaction list and its tabs, Alipay binding and withdrawal, a recharge that ends unpaid, and
 * the input checks. Money is put on the account with Server.recharge on the test server. Results
 * are read both from the screens and from api().getMember, so a change must agree on both sides.
 */
package com.callenia.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.server.Server;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BalanceActivityTest extends AppTestCase {

    /**
     * Each call taps the Personal tab's balance entry again, so every call yields a new
     * BalanceActivity on top of main.
     */
    private static BalanceActivity openBalance(MainTabActivity main) {
        click(main, R.id.layout_price);
        return next(main, BalanceActivity.class);
    }

    @Test
    public void balanceAndTheTransactionListPagedWithItsTabs() {
        String phone = newMember();
        // Eleven recharges of 100 give a balance of 1100 and 11 records, one more than the first
        // page of 10.
        for (int i = 0; i < 11; i++) {
            Server.recharge(phone, 100);
        }
        BalanceActivity balance = openBalance(personalTab(start(MainTabActivity.class)));
        // This screen shows the raw double "1100.0", unlike the two-decimal "元" format on the
        // Personal tab.
        assertEquals("1100.0", text(balance, R.id.text_price));
        assertEquals("1100.0", text(balance, R.id.text_can_use));

        click(balance, R.id.layout_transaction_details);
        TransactionDetailsActivity records = next(balance, TransactionDetailsActivity.class);
        RecyclerView rows = records.findViewById(R.id.rv_property);
        assertTrue(texts(rows).containsAll(Arrays.asList("[收益]", "￥100.0")));
        // Only the first 10 records load until page(..., true) fetches the next page and brings in
        // the 11th.
        assertEquals(10, rows.getAdapter().getItemCount());
        page(records.getWindow().getDecorView(), true);
        assertEquals(11, rows.getAdapter().getItemCount());

        // Tapping the cash tab colours its label pink and returns the date label to the normal
        // grey.
        click(records, R.id.layout_cash);
        assertEquals(records.getResources().getColor(R.color.pink),
                ((TextView) records.findViewById(R.id.text_cash)).getCurrentTextColor());
        assertEquals(records.getResources().getColor(R.color.color_333333),
                ((TextView) records.findViewById(R.id.text_date)).getCurrentTextColor());
    }

    @Test
    public void bindAlipayThenWithdrawToIt() {
        String phone = newMember();
        Server.recharge(phone, 200);
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.layout_bound_alipay);
        BoundAlipayActivity bound = next(main, BoundAlipayActivity.class);
        click(bound, R.id.text_add);
        AddBoundAlipayActivity add = next(bound, AddBoundAlipayActivity.class);
        assertTrue(texts(add.getWindow().getDecorView()).contains("绑定支付宝"));

        BalanceActivity balance = openBalance(main);
        click(balance, R.id.layout_withdrawals);
        WithdrawalsActivity withdraw = next(balance, WithdrawalsActivity.class);
        // The 200 recharged earlier shows here with two decimals.
        assertEquals("可提现余额：￥200.00", text(withdraw, R.id.tv_balance));
        type(withdraw, R.id.et_account, "someone@alipay.example");
        type(withdraw, R.id.et_money, "50");
        click(withdraw, R.id.btn_withdrawals);
        assertEquals("提现申请已提交", toast());
        assertTrue(withdraw.isFinishing());
        // The 50 is taken off at once (200 − 50 = 150) while the request is still under review.
        assertEquals(150.0, api().getMember(token()).toBlocking().single().getData().getBalance(), 0);
        // The main activity underneath already shows the reduced balance.
        assertEquals("150.00元", text(main, R.id.tv_balance));

        click(balance, R.id.layout_transaction_details);
        TransactionDetailsActivity records = next(balance, TransactionDetailsActivity.class);
        // The withdrawal appears as a record marked as under review, for the amount requested.
        assertTrue(texts(records.findViewById(R.id.rv_property)).containsAll(Arrays.asList("[提现 审核中]", "￥50.0")));
    }

    @Test
    public void rechargeThroughAlipayEndsUnpaid() throws InterruptedException {
        newMember();
        BalanceActivity balance = openBalance(personalTab(start(MainTabActivity.class)));
        click(balance, R.id.layout_recharge);
        RechargeActivity recharge = next(balance, RechargeActivity.class);
        type(recharge, R.id.et_money, "100");
        // Earlier toasts are cleared so that awaitToast picks up the one raised by this recharge.
        ShadowToast.reset();
        click(recharge, R.id.btn_recharge);
        assertEquals("充值失败", awaitToast());
        // The recharge failed, so the balance stays at 0.0.
        assertEquals(0.0, api().getMember(token()).toBlocking().single().getData().getBalance(), 0);
    }

    @Test
    public void walletRulesShowTheMessages() {
        newMember();
        BalanceActivity balance = openBalance(personalTab(start(MainTabActivity.class)));
        click(balance, R.id.layout_transaction_details);
        TransactionDetailsActivity records = next(balance, TransactionDetailsActivity.class);
        // With no records, the list shows its empty-state text.
        assertTrue(texts(records.findViewById(R.id.rv_property)).contains("还没有交易明细哦"));

        // The checks run in order: account, then amount, then amount against the balance. A new
        // member has 0, so even 1 is too much.
        click(balance, R.id.layout_withdrawals);
        WithdrawalsActivity withdraw = next(balance, WithdrawalsActivity.class);
        click(withdraw, R.id.btn_withdrawals);
        assertEquals("请输入支付宝账号", toast());
        type(withdraw, R.id.et_account, "someone@alipay.example");
        click(withdraw, R.id.btn_withdrawals);
        assertEquals("请输入提现金额", toast());
        type(withdraw, R.id.et_money, "1");
        click(withdraw, R.id.btn_withdrawals);
        assertEquals("提现金额不能超过可提现余额", toast());

        click(balance, R.id.layout_recharge);
        RechargeActivity recharge = next(balance, RechargeActivity.class);
        click(recharge, R.id.btn_recharge);
        // An empty recharge amount is refused before any payment starts.
        assertEquals("请输入充值金额", toast());
    }
}
