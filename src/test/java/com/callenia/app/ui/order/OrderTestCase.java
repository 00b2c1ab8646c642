package com.callenia.app.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.server.Server;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/** The order tests' data: a new member's orders placed and paid through the app's API calls, and the order list's tabs. */
public abstract class OrderTestCase extends AppTestCase {

    /** A new member (logged in) with a default address and money to pay; returns the phone. */
    protected static String buyer() {
        // The 5000 balance lets every order a test places be paid.
        String phone = newMemberWithAddress();
        Server.recharge(phone, 5000);
        return phone;
    }

    /**
     * Static, so the alternation carries on across tests in the same run.
     */
    private static int shirts;

    /** A paid order (a shirt, goods 202, in turn of its two skus) moved by the back office to the given state. */
    protected static String orderIn(String phone, String state) {
        // Even calls buy sku 9007 and odd calls buy 9008.
        String orderId = paid(phone, order("202", shirts++ % 2 == 0 ? "9007" : "9008", 1));
        // A paid order is already in 02 and is left there. Any other target is set after 04, e.g.
        // 99 is reached as 02→04→99.
        if (!"02".equals(state)) {
            Server.setOrderState(orderId, "04");
            Server.setOrderState(orderId, state);
        }
        return orderId;
    }

    /** The order as the member's all-orders list gives it. */
    protected static GoodsSellOrderResult mine(String orderId) {
        // Walks pages from 1 until a null or empty page, and returns null if the order is on none
        // of them.
        for (int page = 1; ; page++) {
            List<GoodsSellOrderResult> list = api().findMyOrder(token(), "", "" + page).toBlocking().single()
                    .getData().getPage().getDataList();
            if (list == null || list.isEmpty()) {
                return null;
            }
            for (GoodsSellOrderResult o : list) {
                if (orderId.equals(o.getId())) {
                    return o;
                }
            }
        }
    }

    /** My orders from the Personal tab: the "my orders" entry (0) or a state entry (1..5). */
    protected static OrderHomeActivity myOrders(int entry) {
        MainTabActivity main = start(MainTabActivity.class);
        // The array's index is the entry number, so its order must match the one in the doc above.
        int[] ids = {R.id.layout_cou, R.id.text_pending_payment, R.id.text_waiting_order, R.id.text_waiting_deliver_goods,
                R.id.text_be_received, R.id.text_refund_after_sale};
        click(main, ids[entry]);
        return next(main, OrderHomeActivity.class);
    }

    /** The view of the order list's tab at this position. */
    protected static View tab(OrderHomeActivity orders, int position) {
        // This is the tag a FragmentPagerAdapter gives its page. A page not yet created has no
        // fragment, and this then throws.
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @SuppressWarnings("unchecked")
    protected static List<GoodsSellOrderResult> listed(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_property);
        // Assumes the list's adapter is a BaseQuickAdapter of orders.
        return ((BaseQuickAdapter<GoodsSellOrderResult, ?>) list.getAdapter()).getData();
    }

    protected static List<String> ids(View tab) {
        List<String> out = new ArrayList<>();
        for (GoodsSellOrderResult o : listed(tab)) {
            out.add(o.getId());
        }
        return out;
    }
}
