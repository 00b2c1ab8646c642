/*
 * Covers buying another member's resale offer. A seller pays an order through the API and puts it
 * up with putUp, and a second member finds it on the goods' 挂卖 tab and buys it. The first test
 * follows the purchase to the pay success screen and the seller's order list. The second checks
 * each refusal: buying one's own offer, buying with no address, and a seller cancelling after a
 * buyer has ordered.
 */
package com.callenia.app.ui.activities.cart;

import android.view.View;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.activity.MyHangUpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SellOrderBuyActivityTest extends ResaleTestCase {

    /** Taps 购买 on the seller's offer of the goods' resale tab. */
    private static SellOrderBuyActivity buy(String goodsId, String seller) {
        CommodityDetailsActivity detail = resaleTab(goodsId);
        // Offers are labelled 用户 plus the seller's id from index 7 on, so "13512345678" gives
        // 用户5678. Page 1 of the detail's pages is the 挂卖 tab.
        click(row(pages(detail).get(1), "卖家：用户" + seller.substring(7)).findViewById(R.id.btn_sell_buy));
        return next(detail, SellOrderBuyActivity.class);
    }

    @Test
    public void anotherMemberBuysAnOfferAndTheSellersOrderIsResold() {
        String seller = newPayer(2000, "112233");
        putUp(paid(seller, order("211", "9041", 2)));
        newPayer(2000, "112233");
        SellOrderBuyActivity buy = buy("211", seller);
        // The buyer pays the seller's total for both units, ￥630.00.
        assertTrue(texts(screen(buy)).containsAll(asList("家用智能空气炸锅", "5L,薄荷绿", "x2", "￥630.00", "实付金额:￥630.00")));

        click(buy, R.id.btn_place_order);
        PayOrderActivity pay = next(buy, PayOrderActivity.class);
        assertTrue(texts(screen(pay)).contains("总金额：￥630.00"));
        payByBalance(pay, "112233");
        assertTrue(texts(screen(next(pay, OrderPaySuccessActivity.class))).containsAll(asList("支付成功", "630.00")));

        login(seller, "123456");
        // The seller's newest order, first under 全部, now reads 已转卖.
        assertTrue(rows(allOrders(personalTab(start(MainTabActivity.class)))).get(0).contains("已转卖"));
    }

    @Test
    public void offersThatCannotBeBoughtShowTheReason() {
        String seller = newPayer(2000, "112233");
        putUp(paid(seller, order("206", "9029", 1)));
        // The member is still logged in as the seller, so the app refuses the seller's own offer.
        buy("206", seller);
        assertEquals("不能购买自己挂卖的订单", toast());

        newMember();
        SellOrderBuyActivity noAddress = buy("206", seller);
        assertTrue(texts(screen(noAddress)).contains("请选择收货地址"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Cancelling the address prompt leaves the member with no address, so placing the order is
        // refused.
        answer(0, null, R.id.btn_cancel);
        click(noAddress, R.id.btn_place_order);
        assertEquals("地址信息不能为空，请先添加收货地址", toast());

        newPayer(2000, "112233");
        // This buyer only places the order and does not pay, which is enough to block the seller's
        // cancel.
        click(buy("206", seller), R.id.btn_place_order);
        login(seller, "123456");
        MainTabActivity main = personalTab(start(MainTabActivity.class));
        click(main, R.id.layout_my_hang_up);
        View hangUp = screen(next(main, MyHangUpActivity.class));
        click(row(hangUp, "口红").findViewById(R.id.btnCancel));
        answer(0, null, R.id.btn_sure);
        assertEquals("该订单已有买家下单，暂不能取消挂卖", toast());
    }
}
