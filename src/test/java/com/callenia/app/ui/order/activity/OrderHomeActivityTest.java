/*
 * Tests the member's order home: a pager of six tabs, from all orders through the state tabs to
 * exchange review. The tests build orders in known states, compare each tab's order ids with the
 * expected set, and check the labels and buttons each row carries. Row buttons act on the order
 * and must match the order's current state, including when that state changed after the list
 * loaded.
 */
package com.callenia.app.ui.order.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.order.OrderTestCase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderHomeActivityTest extends OrderTestCase {

    static List<String> sorted(List<String> ids) {
        // Copies the ids and sorts the copy in natural order, so the tab contents are compared
        // without regard to their order and the input list is left unchanged.
        List<String> out = new ArrayList<>(ids);
        out.sort(null);
        return out;
    }

    @Test
    public void tabsListTheMembersOrdersByStatePaged() {
        String phone = buyer();
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            // Eleven unpaid orders, alternating between two SKUs, give the unpaid tab one row more
            // than a page.
            unpaid.add(order("210", i % 2 == 0 ? "9036" : "9037", 1));
        }
        // An exchange is requested on two orders, one in state "04" and one in state "99", so both
        // belong on the exchange tab.
        List<String> exchanging = Arrays.asList(orderIn(phone, "04"), orderIn(phone, "99"));
        for (String id : exchanging) {
            api().doApplyExchangeGoods(token(), id, "尺码不合适", "换大一号", "").toBlocking().single();
        }
        // Index t holds the ids expected on tab t; tab 0 is null because it is checked by counts
        // instead.
        List<List<String>> tabs = Arrays.asList(null, unpaid,
                Arrays.asList(orderIn(phone, "02"), orderIn(phone, "02")),
                Arrays.asList(orderIn(phone, "03"), orderIn(phone, "03")),
                Arrays.asList(orderIn(phone, "04"), orderIn(phone, "04")), exchanging);

        OrderHomeActivity orders = myOrders(0);
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        View all = tab(orders, 0);
        assertEquals(10, listed(all).size());
        page(all, true);
        // Tab 0 loads to 19 rows: 11 unpaid, 2 exchanging, and 2 each in states "02", "03" and
        // "04".
        assertEquals(19, listed(all).size());
        String[] labels = {"", "待付款", "调货中", "待发货", "待收货", "换货审核中"};
        for (int t = 1; t < 6; t++) {
            View tab = tab(orders, t);
            if (t == 1) {
                // The unpaid tab shows 10 of its 11 orders until it loads more.
                assertEquals(10, ids(tab).size());
                page(tab, true);
            }
            assertEquals(sorted(tabs.get(t)), sorted(ids(tab)));
            // The first listed row of each tab carries that tab's state label.
            assertTrue(texts(row(tab, listed(tab).get(0).getOrderNo())).contains(labels[t]));
            if (t == 1) {   // cancelled from the second page: the list reloads from the first, none twice
                click(row(tab, mine(unpaid.get(0)).getOrderNo()).findViewById(R.id.btn_left));
                click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
                assertEquals(sorted(unpaid.subList(1, 11)), sorted(ids(tab)));
            }
        }
        // Opening with index 4 selects tab 4 in the pager.
        assertEquals(4, ((ViewPager) myOrders(4).findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void confirmsReceiptOfAShippedOrder() {
        String phone = buyer();
        String first = orderIn(phone, "04");
        String second = orderIn(phone, "04");
        OrderHomeActivity orders = myOrders(4);
        View shipped = tab(orders, 4);
        View row = row(shipped, mine(first).getOrderNo());
        assertEquals("确认收货", ((TextView) row.findViewById(R.id.btn_right)).getText().toString());
        click(row.findViewById(R.id.btn_right));
        assertEquals("确认收货成功", toast());
        // The confirmed order leaves the shipped tab, and only the other shipped order remains.
        assertEquals(Arrays.asList(second), ids(shipped));
        assertEquals("99", mine(first).getOrderState());
        // Tab 0 is refreshed so it shows the order's new state.
        page(tab(orders, 0), false);
        List<String> done = texts(row(tab(orders, 0), mine(first).getOrderNo()));
        // A completed order offers review and logistics and shows the success label.
        assertTrue(done.toString(), done.containsAll(Arrays.asList("交易成功", "评价", "查看物流")));
    }

    @Test
    public void listButtonsAskFirstAndFollowTheServersRules() {
        String phone = buyer();
        String unpaid = order("204", "9023", 1);
        String toShip = orderIn(phone, "03");
        String shipped = orderIn(phone, "04");
        OrderHomeActivity orders = myOrders(0);
        View all = tab(orders, 0);
        // Tab 5 shows its empty message when no exchange has been requested.
        assertEquals("[还没有商品详情哦]", texts(tab(orders, 5)).toString());

        // The same cancel question is answered twice: the first answer dismisses it with no
        // change, and the second confirms the cancel.
        for (String answer : new String[]{"btn_cancel", "btn_sure"}) {
            click(row(all, mine(unpaid).getOrderNo()).findViewById(R.id.btn_left));
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(texts(ask.getWindow().getDecorView()).contains("确定取消当前订单？"));
            click(ask.findViewById("btn_sure".equals(answer) ? R.id.btn_sure : R.id.btn_cancel));
        }
        assertEquals("00", mine(unpaid).getOrderState());
        assertTrue(texts(row(all, mine(unpaid).getOrderNo())).contains("订单已失效"));

        click(row(all, mine(toShip).getOrderNo()).findViewById(R.id.btn_right));
        // On an order waiting to ship, the right button sends a reminder.
        assertEquals("已提醒商家尽快发货", toast());

        // Receipt is confirmed through the API behind the list, so the row still shows the button,
        // and tapping it is refused.
        api().doTakeDeliveryr(token(), shipped).toBlocking().single();
        click(row(all, mine(shipped).getOrderNo()).findViewById(R.id.btn_right));
        assertEquals("订单当前不能确认收货", toast());
    }
}
