/*
 * Tests the resale tab of a good: the list of offers, filtering them by spec through a popup, and
 * sorting them by price. The first part uses listings that already exist for goods 209. The second
 * part lists a payer's own two orders for goods 210 and compares their places in the list after
 * each price tap.
 */
package com.callenia.app.ui.commodity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.callenia.app.R;
import com.callenia.app.ui.activities.cart.ResaleTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CommoditySellingFragmentTest extends ResaleTestCase {

    /**
     * Returns the first row whose text contains the given text, and fails with the full row list
     * when none does, so a missing offer shows what was listed.
     */
    private static int indexOf(List<String> rows, String text) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return i;
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    @Test
    public void offersFilterBySpecAndSortByPrice() {
        newMember();
        // The second page of the resale tab holds the offer list with its price and shipping
        // summary.
        View tab = pages(resaleTab("209")).get(1);
        assertTrue(texts(tab).containsAll(asList("最新价", "￥528.0", "最短发货", "5天")));
        assertTrue(rows(tab).toString().contains("卖家：阿青 250g罐装 (1件)"));
        click(tab.findViewById(R.id.rlChooses));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(filter.getContentView(), "500g礼盒");
        click(filter.getContentView().findViewById(R.id.btn_sure));
        // Ticking one spec and confirming leaves exactly one offer, whose whole row text is
        // checked.
        assertEquals(asList("卖家：老陈 500g礼盒 (1件) ￥528.0 ￥528.00 5天后发货 详情 购买"), rows(tab));
        click(tab.findViewById(R.id.rlChooses));
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickText(filter.getContentView(), "500g礼盒");
        ((RecyclerView) filter.getContentView().findViewById(R.id.rv_list)).getAdapter().notifyDataSetChanged();
        // After the adapter is told to rebind, the filter list is redrawn before the same spec is
        // tapped again.
        idle();
        clickText(filter.getContentView(), "500g礼盒");   // the rebound box is still ticked: this unticks it
        click(filter.getContentView().findViewById(R.id.btn_sure));
        // With the spec unticked, offers of the other spec come back into the list.
        assertTrue(rows(tab).toString().contains("卖家：阿青 250g罐装 (1件)"));

        String phone = newPayer(2000, "112233");
        // The seller label is built from the phone number from index 7 on; for an 11-digit number,
        // that is its last four digits.
        String seller = "卖家：用户" + phone.substring(7);
        // Two paid orders of goods 210, of two and of one unit, are put up for resale by the same
        // payer.
        putUp(paid(phone, order("210", "9036", 2)));
        putUp(paid(phone, order("210", "9037", 1)));
        tab = pages(resaleTab("210")).get(1);
        // The first tap on the price header lists the black offer before the white one, and the
        // second tap reverses that order.
        click(tab.findViewById(R.id.rlPrice));
        List<String> cheapFirst = rows(tab);
        assertTrue(indexOf(cheapFirst, seller + " 黑色 (1件)") < indexOf(cheapFirst, seller + " 白色 (2件)"));
        click(tab.findViewById(R.id.rlPrice));
        List<String> dearFirst = rows(tab);
        assertTrue(indexOf(dearFirst, seller + " 白色 (2件)") < indexOf(dearFirst, seller + " 黑色 (1件)"));
    }
}
