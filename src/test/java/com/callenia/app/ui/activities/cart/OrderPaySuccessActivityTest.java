/*
 * Checks the screen shown after a balance payment: its buttons to the orders list and back home,
 * the QR code popup for in-shop pickup goods, and for goods that need an ID card the card list
 * dialog it opens, adding cards through SaveCardInfoActivity, choosing one for the order and
 * changing it later. Orders pass through the order form and pay screen, and results are checked
 * against what the backend returns for the order.
 */
package com.callenia.app.ui.activities.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.model.bean.UserCard;
import com.callenia.app.ui.commodity.widget.CardListDialog;
import com.callenia.app.ui.order.activity.OrderHomeActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderPaySuccessActivityTest extends OrderTestCase {

    /**
     * Must equal the pay password given to newPayer, or the balance payment is refused.
     */
    private static final String PAY_PASSWORD = "135790";

    /** Orders one of the goods and pays it by balance; returns the success screen. */
    private static OrderPaySuccessActivity buyAndPay(String goodsId) {
        PayOrderActivity pay = submit(orderForm(goodsId, 1));
        payByBalance(pay, PAY_PASSWORD);
        return next(pay, OrderPaySuccessActivity.class);
    }

    private static String orderId(OrderPaySuccessActivity success) {
        return success.getIntent().getStringExtra("orderId");
    }

    /** Adds an ID card from the card list, as its 添加 button leads. */
    private static void addCard(OrderPaySuccessActivity success, String name, String number) {
        click(dialog(CardListDialog.class).findViewById(R.id.btn_add));
        SaveCardInfoActivity card = next(success, SaveCardInfoActivity.class);
        type(card, R.id.et_name, name);
        type(card, R.id.et_card, number);
        click(card, R.id.btn_save);
        // Saving a valid card closes the add screen and returns to the card list dialog, which is
        // still showing on the success screen.
        assertTrue(card.isFinishing());
    }

    private static UserCard orderCard(String orderId) {
        // Reads the card the backend has stored on the order's address record.
        return api().selectOrderAddress(token(), orderId).toBlocking().single().getData().getAddress().getUserCard();
    }

    @Test
    public void successButtonsLeadToTheOrdersOrTheQrCode() {
        newPayer(1000, PAY_PASSWORD);
        OrderPaySuccessActivity success = buyAndPay("207");
        clickText(success.getWindow().getDecorView(), "查看订单");
        next(success, OrderHomeActivity.class);
        clickText(success.getWindow().getDecorView(), "返回首页");
        // 查看订单 opens the orders list without closing the success screen, while 返回首页 closes it.
        assertTrue(success.isFinishing());

        SubmitOrderActivity form = orderForm("208", 1); // 到店自提: no address, a QR code for the shop
        // Pickup goods 208 hide the address block on the form, and after payment the success
        // screen shows the 88.00 paid and a 查看二维码 button.
        assertEquals(View.GONE, form.findViewById(R.id.ll_address).getVisibility());
        PayOrderActivity pay = submit(form);
        payByBalance(pay, PAY_PASSWORD);
        OrderPaySuccessActivity pickup = next(pay, OrderPaySuccessActivity.class);
        assertTrue(texts(pickup.getWindow().getDecorView()).containsAll(Arrays.asList("88.00", "查看二维码")));
        clickText(pickup.getWindow().getDecorView(), "查看二维码");
        // The QR code shows in a popup window rather than a dialog, so it is found through the
        // application's shadow.
        PopupWindow qr = shadowOf(App.getInstance()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
        assertNotNull(((ImageView) qr.getContentView().findViewById(R.id.iv_scan)).getDrawable());
        click(qr.getContentView().findViewById(R.id.iv_close));
        assertFalse(qr.isShowing());
        assertEquals("02", order(orderId(pickup)).getOrderState());
    }

    @Test
    public void anOrderNeedingAnIdCardGetsTheCardChosenFromTheList() {
        newPayer(1000, PAY_PASSWORD);
        OrderPaySuccessActivity success = buyAndPay("205"); // 澳洲进口 goods need the buyer's ID card
        // For goods 205 the card list dialog opens on the success screen by itself and, with no
        // cards yet, shows its empty text.
        assertTrue(texts(dialog(CardListDialog.class).getWindow().getDecorView()).contains("还没有身份信息哦"));
        addCard(success, "王小明", "110101199003077777");
        addCard(success, "李小红", "11010119900307888X");
        RecyclerView cards = dialog(CardListDialog.class).findViewById(R.id.rv_list);
        // Rows list each card's name and then its number, in the order the cards were added.
        assertEquals(Arrays.asList("王小明", "110101199003077777", "李小红", "11010119900307888X"), texts(cards));

        // Tapping the second row picks 李小红, which 确定 then submits for the order.
        click(cards.getChildAt(1));
        click(dialog(CardListDialog.class).findViewById(R.id.btn_sure));
        assertEquals("身份信息已提交", toast());
        assertEquals("李小红", orderCard(orderId(success)).getCardName());
    }

    @Test
    public void idCardRulesAndChangingTheCardOfAnOrder() {
        newPayer(1000, PAY_PASSWORD);
        OrderPaySuccessActivity success = buyAndPay("205");
        click(dialog(CardListDialog.class).findViewById(R.id.btn_sure)); // no card yet: 确定 leads to adding one
        SaveCardInfoActivity card = next(success, SaveCardInfoActivity.class);
        click(card, R.id.btn_save);
        assertEquals("请填写正确的姓名和身份证号", toast());
        type(card, R.id.et_name, "王小明");
        // A 14-character number is refused with the same toast as empty fields; the 18-character
        // one below is accepted and closes the screen.
        type(card, R.id.et_card, "11010119900307");
        click(card, R.id.btn_save);
        assertEquals("请填写正确的姓名和身份证号", toast());
        type(card, R.id.et_card, "110101199003077777");
        click(card, R.id.btn_save);
        assertTrue(card.isFinishing());
        click(dialog(CardListDialog.class).findViewById(R.id.btn_sure));

        // from the orders list the ID-card step opens with the order: it shows the order's card and changes it
        String orderId = orderId(success);
        // Opened with the order id, the card screen fills its fields from the order's card, and
        // saving changes that card on the backend.
        SaveCardInfoActivity change = start(SaveCardInfoActivity.class, SaveCardInfoActivity.newIndexIntent(App.getInstance(), "", orderId));
        assertEquals("王小明", text(change, R.id.et_name));
        assertEquals("110101199003077777", text(change, R.id.et_card));
        type(change, R.id.et_name, "王大明");
        click(change, R.id.btn_save);
        assertEquals("身份信息已修改", toast());
        assertEquals("王大明", orderCard(orderId).getCardName());
    }
}
