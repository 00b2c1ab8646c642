package com.callenia.app.ui.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.server.Server;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/** The order tests' data: a new member's orders placed and paid through the app's API calls, and the order list's tabs. */
public abstract class OrderTestCase extends AppTestCase {

    protected static RetrofitManager api() {
        return RetrofitManager.getInstance(1);
    }

    protected static String token() {
        return Hawk.get("token");
    }

    /** A new member (logged in) with a default address and money to pay; returns the phone. */
    protected static String buyer() {
        String phone = newMember();
        api().doAddAddress(token(), "张三", "13512345678", "广东省深圳市南山区", "科技园一路1号", "1").toBlocking().single();
        Server.recharge(phone, 5000);
        return phone;
    }

    /** Places an order of one piece of a good's sku to the default address, as SubmitOrderActivity submits it. */
    protected static String order(String goodsId, String skuId) {
        String addressId = api().findAddress(token()).toBlocking().single().getData().get(0).getId();
        return api().doSubmitOrder(token(), goodsId, "", "", 1, "01", addressId, "", "", 0, skuId, 0, "")
                .toBlocking().single().getOrderId();
    }

    /** Pays an order from the balance with an SMS code, as PayOrderActivity's SMS way does. */
    protected static String paid(String phone, String orderId) {
        api().toSendSms(phone).toBlocking().single();
        api().daPayMoenyOrder(token(), orderId, Server.smsCode(phone)).toBlocking().single();
        return orderId;
    }

    private static int shirts;

    /** A paid order (a shirt, goods 202, in turn of its two skus) moved by the back office to the given state. */
    protected static String orderIn(String phone, String state) {
        String orderId = paid(phone, order("202", shirts++ % 2 == 0 ? "9007" : "9008"));
        if (!"02".equals(state)) {
            Server.setOrderState(orderId, "04");
            Server.setOrderState(orderId, state);
        }
        return orderId;
    }

    /** The order as the member's all-orders list gives it. */
    protected static GoodsSellOrderResult mine(String orderId) {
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
        int[] ids = {R.id.layout_cou, R.id.text_pending_payment, R.id.text_waiting_order, R.id.text_waiting_deliver_goods,
                R.id.text_be_received, R.id.text_refund_after_sale};
        click(main, ids[entry]);
        return next(main, OrderHomeActivity.class);
    }

    /** The view of the order list's tab at this position. */
    protected static View tab(OrderHomeActivity orders, int position) {
        return orders.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position).getView();
    }

    @SuppressWarnings("unchecked")
    protected static List<GoodsSellOrderResult> listed(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_property);
        return ((BaseQuickAdapter<GoodsSellOrderResult, ?>) list.getAdapter()).getData();
    }

    protected static List<String> ids(View tab) {
        List<String> out = new ArrayList<>();
        for (GoodsSellOrderResult o : listed(tab)) {
            out.add(o.getId());
        }
        return out;
    }

    /** The list row showing this order number. */
    protected static View row(View tab, String orderNo) {
        RecyclerView list = tab.findViewById(R.id.rv_property);
        for (int i = 0; i < listed(tab).size(); i++) {
            if (listed(tab).get(i).getOrderNo().equals(orderNo)) {
                list.scrollToPosition(i);
                idleFor(100);
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row for " + orderNo);
    }

    /** Pulls the list up at its end (load more). */
    protected static void more(View tab) {
        RecyclerView list = tab.findViewById(R.id.rv_property);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        pull(tab.findViewById(R.id.srl_carts), false);
    }

    /** Pulls the list down (refresh). */
    protected static void pullDown(View tab) {
        pull(tab.findViewById(R.id.srl_carts), true);
    }

    /** Starts a screen with the intent the app builds for it. */
    protected static <T extends android.app.Activity> T open(Class<T> type, android.content.Intent intent) {
        T activity = org.robolectric.Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
