/*
 * Opens a ready-made offer from seller 老陈 on goods 209's 挂卖 tab and checks the prices and terms on
 * its detail screen. It then follows the offer's buy button to the purchase screen, which must
 * carry the same order number and new market price.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.R;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;

import org.junit.Test;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertTrue;

public class SellOrderDetailActivityTest extends ResaleTestCase {

    @Test
    public void showsAnOfferWithItsPricesThenLeadsToBuyingIt() {
        newMember();
        CommodityDetailsActivity goods = resaleTab("209");
        click(row(pages(goods).get(1), "卖家：老陈").findViewById(R.id.btn_sell_detail));
        SellOrderDetailActivity detail = next(goods, SellOrderDetailActivity.class);
        List<String> shown = texts(screen(detail));
        assertTrue(shown.toString(), shown.containsAll(asList("明前特级西湖龙井", "500g礼盒", "预售价 ￥468.00", "原价 ￥688.00",
                "1件", "等待45天", "5天", "528.00", "余额")));
        // Takes the third text shown as the offer's order number. This depends on the layout
        // order, and the value must appear again on the buy screen.
        String orderNo = shown.get(2);

        click(detail, R.id.tv_buy);
        List<String> buy = texts(screen(next(detail, SellOrderBuyActivity.class)));
        assertTrue(buy.containsAll(asList(orderNo, "新市价", "￥528.00", "实付金额:￥528.00")));
    }
}
