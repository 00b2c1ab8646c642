/*
 * Checks the logistics screen for two orders of one buyer, created in states "04" and "99" through
 * the OrderTestCase helpers. The first is reached from its order detail and the second from the
 * right-hand button of its row in the order list. The steps helper reads the tracking texts from
 * the adapter's data and confirms the first one is also what row 0 shows, so both the data and its
 * binding are tested.
 */
package com.callenia.app.ui.my.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.ui.activities.cart.OrderDetailActivity;
import com.callenia.app.ui.my.adapter.LogisticsAdapter;
import com.callenia.app.ui.order.OrderTestCase;
import com.callenia.app.ui.order.activity.OrderHomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LogisticsActivityTest extends OrderTestCase {

    /**
     * Returns every step, including any not laid out, but compares only row 0 with the screen. An
     * empty step list throws on get(0) before any comparison.
     */
    static List<String> steps(LogisticsActivity logistics) {
        RecyclerView list = logistics.findViewById(R.id.rv_logistics);
        List<String> out = new ArrayList<>();
        for (ExpressResult step : ((LogisticsAdapter) list.getAdapter()).getData()) {
            out.add(step.getContext());
        }
        assertEquals(out.get(0), ((TextView) list.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        return out;
    }

    @Test
    public void showsTheTrackingStepsOfTheOrdersTrackingNumber() {
        String phone = buyer();
        String shipped = orderIn(phone, "04");
        String done = orderIn(phone, "99");
        GoodsSellOrderResult order = mine(shipped);
        OrderHomeActivity orders = myOrders(4);
        click(row(tab(orders, 4), order.getOrderNo()));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        // The detail screen's latest-status line must equal the single step the logistics screen
        // lists for this order.
        String latest = ((TextView) detail.findViewById(R.id.tv_sign_status)).getText().toString();
        assertTrue(latest, latest.contains("已揽收，运单号 " + order.getExpressNo()));
        click(detail, R.id.rl_shipping_data);
        LogisticsActivity logistics = next(detail, LogisticsActivity.class);
        assertEquals("运单编号：" + order.getExpressNo(), ((TextView) logistics.findViewById(R.id.tv_express_no)).getText().toString());
        assertEquals("待收货", ((TextView) logistics.findViewById(R.id.tv_order_state)).getText().toString());
        assertEquals(1, steps(logistics).size());
        assertEquals(latest, steps(logistics).get(0));
        // The exchange button stays hidden for the order still awaiting receipt and shows for the
        // other one.
        assertEquals(View.GONE, logistics.findViewById(R.id.btn_exchange).getVisibility());

        // The second order is found in tab 0 of the same order list, and its right-hand button
        // opens logistics directly.
        View row = row(tab(orders, 0), mine(done).getOrderNo());
        click(row.findViewById(R.id.btn_right));
        logistics = next(orders, LogisticsActivity.class);
        List<String> steps = steps(logistics);
        // Five steps are expected with the signed-for step first and the pickup step, carrying the
        // tracking number, last.
        assertEquals(steps.toString(), 5, steps.size());
        assertTrue(steps.get(0).startsWith("快件已签收"));
        assertTrue(steps.get(4).contains("已揽收，运单号 " + mine(done).getExpressNo()));
        assertEquals(View.VISIBLE, logistics.findViewById(R.id.btn_exchange).getVisibility());
    }
}
