/*
 * Tests the order-detail and pay screens against a member's own orders. Each test places orders,
 * reaches them through the order home tabs or by a direct newIndexIntent, and then checks what the
 * detail shows, how paying by balance changes the order, and when cancelling is refused. Order
 * states are read back through mine(...). The assertions show "01" before payment, "02" after it
 * and "00" once cancelled.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.App;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.order.OrderTestCase;
import com.callenia.app.ui.order.activity.OrderHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OrderDetailActivityTest extends OrderTestCase {

    @Test
    public void showsAnUnpaidOrderWithItsCountdownAndCancelsIt() {
        buyer();
        String dress = order("201", "9001", 1);
        String orderNo = mine(dress).getOrderNo();
        OrderHomeActivity orders = myOrders(1);
        click(row(tab(orders, 1), orderNo));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        assertEquals("真丝印花连衣裙 夏季新款", text(detail, R.id.tv_goods_name));
        assertEquals("订单编号：" + orderNo, text(detail, R.id.tv_shop_name));
        assertEquals("张三", text(detail, R.id.tv_name));
        assertEquals("135****5678", text(detail, R.id.tv_phone));
        assertEquals("广东省深圳市南山区科技园一路1号", text(detail, R.id.tv_shipping_address));
        assertEquals("*1件", text(detail, R.id.tv_number));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_repay).getVisibility());
        String left = text(detail, R.id.tv_remaining_time);
        // The pattern accepts a minute of 29 or 30, so a second ticking between placing the order
        // and reading the view cannot fail the test.
        assertTrue(left, left.matches("00:(29|30):\\d\\d"));
        // Advancing the idle clock by two seconds must change the countdown text, which proves the
        // label keeps ticking and is not drawn only once.
        idleFor(2000);
        assertFalse(left.equals(text(detail, R.id.tv_remaining_time)));

        click(detail, R.id.ll_cancel);
        assertEquals("订单已取消", toast());
        assertTrue(detail.isFinishing());
        // A cancelled order leaves the unpaid tab but stays on tab 0, with state "00" and the
        // invalid-order label.
        assertFalse(ids(tab(orders, 1)).contains(dress));
        assertEquals("00", mine(dress).getOrderState());
        assertTrue(texts(row(tab(orders, 0), orderNo)).contains("订单已失效"));
    }

    @Test
    public void paysUnpaidOrdersFromTheListAndFromTheDetail() {
        // The second argument is the payment password that payByBalance enters later in this test,
        // so both calls must use the same digits.
        newPayer(5000, "135790");
        String shirt = order("202", "9007", 1);
        String mask = order("204", "9023", 1);
        OrderHomeActivity orders = myOrders(1);

        View row = row(tab(orders, 1), mine(shirt).getOrderNo());
        assertEquals("继续支付", ((TextView) row.findViewById(R.id.btn_right)).getText().toString());
        click(row.findViewById(R.id.btn_right));
        PayOrderActivity pay = next(orders, PayOrderActivity.class);
        assertEquals("总金额：￥169.00", text(pay, R.id.tv_pay_amount));
        payByBalance(pay, "135790");
        next(pay, OrderPaySuccessActivity.class);
        assertEquals("02", mine(shirt).getOrderState());

        click(row(tab(orders, 1), mine(mask).getOrderNo()));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        click(detail, R.id.ll_pay);
        pay = next(detail, PayOrderActivity.class);
        // Paying from the detail hands the order's own address id to the pay screen as the
        // "addressId" extra.
        assertEquals(mine(mask).getAddressId(), pay.getIntent().getStringExtra("addressId"));
        assertEquals("总金额：￥99.00", text(pay, R.id.tv_pay_amount));
        payByBalance(pay, "135790");
        next(pay, OrderPaySuccessActivity.class);
        assertTrue(detail.isFinishing());
        assertFalse(ids(tab(orders, 1)).contains(mask));
        assertTrue(ids(tab(orders, 0)).contains(mask));

        // A fresh detail screen opened by order id must reflect the payment: the new status, the
        // balance method and the paid amount.
        detail = start(OrderDetailActivity.class, OrderDetailActivity.newIndexIntent(orders, mask));
        assertEquals("调货中", text(detail, R.id.tv_pay_status));
        assertEquals("余额", text(detail, R.id.tv_payment));
        assertEquals("￥99.0", text(detail, R.id.tv_realmoney));
        // Once paid, both orders appear together on tab 2.
        assertTrue(ids(tab(orders, 2)).containsAll(java.util.Arrays.asList(shirt, mask)));
    }

    @Test
    public void payingAndCancellingCheckTheWayThePasswordAndTheState() {
        String phone = newPayer(5000, "135790");
        String mask = order("204", "9023", 1);
        // No payment method has been chosen on this freshly started screen, so settling is refused
        // before any password is asked for.
        PayOrderActivity pay = start(PayOrderActivity.class, PayOrderActivity.newIndexIntent(App.getInstance(), mask, "", "0", ""));
        click(pay, R.id.btn_settle);
        assertEquals("请选择支付方式", toast());
        payByBalance(pay, "000000");
        assertEquals("支付密码错误", toast());
        // A wrong password is refused, and the order stays unpaid at state "01".
        assertEquals("01", mine(mask).getOrderState());

        OrderDetailActivity detail = start(OrderDetailActivity.class, OrderDetailActivity.newIndexIntent(App.getInstance(), mask));
        // The order is paid after the detail screen has loaded it, so the screen still offers
        // cancel; the refusal proves the state is checked again when the button is tapped.
        paid(phone, mask);
        click(detail, R.id.ll_cancel);
        assertEquals("只有待付款订单可以取消", toast());
        assertFalse(detail.isFinishing());

        detail = start(OrderDetailActivity.class, OrderDetailActivity.newIndexIntent(App.getInstance(), mask));
        // A newly paid order has no logistics yet, so the shipping row shows the empty message and
        // is disabled.
        assertEquals("暂无物流信息", text(detail, R.id.tv_sign_status));
        assertFalse(detail.findViewById(R.id.rl_shipping_data).isEnabled());
    }
}
