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

    @Test
    public void tabsListTheMembersOrdersByStatePaged() {
        String phone = buyer();
        List<String> unpaid = new ArrayList<>();
        for (int i = 0; i < 11; i++) {
            unpaid.add(0, order("210", i % 2 == 0 ? "9036" : "9037"));
        }
        List<String> exchanging = Arrays.asList(orderIn(phone, "04"), orderIn(phone, "99"));
        for (String id : exchanging) {
            api().doApplyExchangeGoods(token(), id, "尺码不合适", "换大一号", "").toBlocking().single();
        }
        List<List<String>> tabs = Arrays.asList(null, unpaid,
                Arrays.asList(orderIn(phone, "02"), orderIn(phone, "02")),
                Arrays.asList(orderIn(phone, "03"), orderIn(phone, "03")),
                Arrays.asList(orderIn(phone, "04"), orderIn(phone, "04")), exchanging);

        OrderHomeActivity orders = myOrders(0);
        assertEquals(0, ((ViewPager) orders.findViewById(R.id.pager)).getCurrentItem());
        View all = tab(orders, 0);
        assertEquals(10, listed(all).size());
        more(all);
        assertEquals(19, listed(all).size());
        String[] labels = {"", "待付款", "调货中", "待发货", "待收货", "换货审核中"};
        for (int t = 1; t < 6; t++) {
            View tab = tab(orders, t);
            List<String> expected = new ArrayList<>(tabs.get(t));
            if (t != 1) {
                java.util.Collections.reverse(expected);
            }
            if (t == 1) {
                assertEquals(expected.subList(0, 10), ids(tab));
                more(tab);
            }
            assertEquals(expected, ids(tab));
            assertTrue(texts(row(tab, listed(tab).get(0).getOrderNo())).contains(labels[t]));
        }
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
        assertEquals(Arrays.asList(second), ids(shipped));
        assertEquals("99", mine(first).getOrderState());
        pullDown(tab(orders, 0));
        List<String> done = texts(row(tab(orders, 0), mine(first).getOrderNo()));
        assertTrue(done.toString(), done.containsAll(Arrays.asList("交易成功", "评价", "查看物流")));
    }
}
