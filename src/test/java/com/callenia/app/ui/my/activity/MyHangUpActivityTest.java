/*
 * Exercises putting paid orders up for resale and managing them on the hang-up screen reached from
 * the Personal tab. Orders are listed from the all-orders list, then the hang-up screen sets a
 * discount, shows the listing on the goods' resale tab and takes it down. The second test covers
 * an empty list, a refresh, and the percent checks in the discount dialog. Setup and screen
 * reading come from the ResaleTestCase helpers: newPayer, paid, order, answer, toast, rows and
 * screen.
 */
package com.callenia.app.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.app.R;
import com.callenia.app.ui.activities.cart.ResaleTestCase;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MyHangUpActivityTest extends ResaleTestCase {

    /**
     * Clicks layout_my_hang_up on main, so main must already be switched by personalTab, as both
     * tests do first.
     */
    private static MyHangUpActivity myHangUp(MainTabActivity main) {
        click(main, R.id.layout_my_hang_up);
        return next(main, MyHangUpActivity.class);
    }

    private static EditText percent(View dialog) {
        return dialog.findViewById(R.id.edtPercent);
    }

    @Test
    public void putPaidOrdersUpForResaleDiscountOneAndTakeItDown() {
        String phone = newPayer(2000, "112233");
        paid(phone, order("211", "9038", 1));
        paid(phone, order("206", "9027", 1));
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        View orders = allOrders(main);
        // Each of the two paid goods is listed in turn. The row's right button opens a confirm
        // dialog whose sure button answer presses, and a success toast must appear before the next
        // goods.
        for (String goods : new String[]{"空气炸锅", "口红"}) {
            click(row(orders, goods).findViewById(R.id.btn_right));
            answer(0, null, R.id.btn_sure);
            assertEquals("挂卖成功", toast());
        }
        // Every order row must now end with the listed status text.
        assertTrue(rows(orders).stream().allMatch(row -> row.endsWith("挂卖中")));

        MyHangUpActivity hangUp = myHangUp(main);
        assertEquals(2, rows(screen(hangUp)).size());
        // The discount typed as 20 must read 20 when the dialog is reopened, so it was stored and
        // not only displayed. Cancel then closes the dialog without sending.
        click(row(screen(hangUp), "空气炸锅").findViewById(R.id.btn_discount));
        percent(hangUpDialog(hangUp)).setText("20");
        click(hangUpDialog(hangUp).findViewById(R.id.layout_sure));
        assertEquals("设置折扣成功", toast());
        click(row(screen(hangUp), "空气炸锅").findViewById(R.id.btn_discount));
        assertEquals("20", percent(hangUpDialog(hangUp)).getText().toString());
        click(hangUpDialog(hangUp).findViewById(R.id.layout_cancel));

        click(row(screen(hangUp), "空气炸锅"));
        // Tapping the row opens the goods detail, and page 1 of its resale tab is where this
        // seller's listing is looked for.
        View tab = pages(openResaleTab(next(hangUp, CommodityDetailsActivity.class))).get(1);
        // The seller appears as 用户 followed by the phone from its eighth character on.
        String seller = "卖家：用户" + phone.substring(7);
        assertTrue(rows(tab).contains(seller + " 奶白 3.5L (1件) ￥315.0 ￥315.00 26天后发货 详情 购买"));

        // Taking the listing down leaves only the other goods on the hang-up screen. After the
        // resale tab is paged again with page(tab, false), no row names this seller.
        click(row(screen(hangUp), "空气炸锅").findViewById(R.id.btnCancel));
        answer(0, null, R.id.btn_sure);
        assertEquals("取消成功", toast());
        assertEquals(1, rows(screen(hangUp)).size());
        assertTrue(rows(screen(hangUp)).get(0).contains("口红"));
        page(tab, false);
        assertFalse(rows(tab).toString().contains(seller));
    }

    @Test
    public void theDiscountMustBeSetAndMoreThanAHundredPercentIsSentAsAHundred() {
        String phone = newPayer(2000, "112233");
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        MyHangUpActivity hangUp = myHangUp(main);
        // Before anything is listed, the screen shows its empty-list text. putUp then lists a paid
        // order, and pulling srl_carts with true reloads the list so the row appears.
        assertTrue(texts(screen(hangUp)).contains("还没有挂卖订单哦"));
        putUp(paid(phone, order("206", "9028", 1)));
        pull(hangUp.findViewById(R.id.srl_carts), true);

        click(row(screen(hangUp), "口红").findViewById(R.id.btn_discount));
        View dialog = hangUpDialog(hangUp);
        // An empty percent is refused with a toast before anything is sent.
        percent(dialog).setText("");
        click(dialog.findViewById(R.id.layout_sure));
        assertEquals("请设置折扣", toast());
        // 150 is over the limit. The preview text_tire already shows *100%=, and reopening the
        // dialog after saving reads 100, not 150.
        percent(dialog).setText("150");
        assertTrue(((TextView) dialog.findViewById(R.id.text_tire)).getText().toString().contains("*100%="));
        click(dialog.findViewById(R.id.layout_sure));
        assertEquals("设置折扣成功", toast()); // sent as the 100% that the preview shows

        click(row(screen(hangUp), "口红").findViewById(R.id.btn_discount));
        assertEquals("100", percent(hangUpDialog(hangUp)).getText().toString());
    }
}
