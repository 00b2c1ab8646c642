/*
 * Sets up one paid order, logs in as the merchant account whose goods are read, and goes from the
 * goods list to one good's orders filtered by date. Native graphics mode lets CodeUtils draw a
 * real QR image, which the ScanActivityTest scan flow reads to confirm delivery. Rows are found by
 * order number, which is fetched over the API before the merchant login replaces the token.
 */
package com.callenia.app.ui.my.activity;

import android.view.View;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.model.bean.Scan;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.main.activity.ScanActivityTest;
import com.callenia.app.ui.my.ManagerTestCase;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A merchant's goods, each good's orders by date, and taking delivery of an order by its QR. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGoodsActivityTest extends ManagerTestCase {

    @Test
    public void merchantSeesGoodsAndOrdersByDateAndTakesDeliveryByQr() throws Exception {
        String orderId = paidOrder(registered(""), "9032");
        String orderNo = api().toOrderDetail(token(), orderId).toBlocking().single().getData().getOrderNo();
        login("13800138000", "123456");
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shouhuo);
        MyGoodsActivity goods = next(main, MyGoodsActivity.class);
        List<String> mine = rows(goods.getWindow().getDecorView());
        // The merchant has two goods, one of which is the cake whose row opens the orders.
        assertEquals(2, mine.size());
        assertTrue(mine.toString().contains("江西赣南脐橙 新鲜当季"));

        click(row(goods.getWindow().getDecorView(), "手作芒果千层蛋糕 到店自提"));
        MyGoodsOrderListActivity orders = next(goods, MyGoodsOrderListActivity.class);
        View root = orders.getWindow().getDecorView();
        // The order list opens on today, in the yyyy-MM-dd form the title shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(texts(row(root, orderNo)).toString(), texts(row(root, orderNo)).contains("调货中"));

        click(orders, R.id.tv_title);
        // A past date with no orders leaves only the empty-state row.
        pick(2020, 1, 1);
        assertEquals("2020-01-01", ((TextView) orders.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("[还没有商品详情哦]", rows(root).toString());

        // The QR content is the Scan bean as Gson JSON with only the order id set, drawn at 360 by
        // 360.
        Scan scan = new Scan();
        scan.setOrderId(orderId);
        ScanActivityTest.scan(main, ScanActivityTest.homePageScanner(main), CodeUtils.createImage(new Gson().toJson(scan), 360, 360, null));
        assertEquals("核销成功", toast());
        // Picking today again reloads the rows, now in the delivered state. today is split by
        // position: characters 0-3 for the year, 5-6 for the month, and 8 on for the day.
        click(orders, R.id.tv_title);
        pick(Integer.parseInt(today.substring(0, 4)), Integer.parseInt(today.substring(5, 7)), Integer.parseInt(today.substring(8)));
        assertFalse(texts(row(root, orderNo)).contains("调货中"));
        assertTrue(texts(row(root, orderNo)).toString(), texts(row(root, orderNo)).contains("交易成功"));
    }
}
