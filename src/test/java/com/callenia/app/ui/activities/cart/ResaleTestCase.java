package com.callenia.app.ui.activities.cart;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;

/** The resale tests' data (members' paid orders, made through the app's API calls) and the screens they go through. */
public abstract class ResaleTestCase extends AppTestCase {

    /** Puts the logged-in member's paid order up for resale, as the order list's 申请挂卖 does. */
    protected static void putUp(String orderId) {
        // Waits for the server's answer, so the offer exists before the next step.
        api().doUpdateOrderSell(token(), orderId, "02").toBlocking().single();
    }

    /** 我的订单 from the Personal tab: its first page (全部). */
    protected static View allOrders(MainTabActivity main) {
        click(main, R.id.layout_cou);
        // Page 0 is the 全部 page.
        return pages(next(main, OrderHomeActivity.class)).get(0);
    }

    /** The goods' detail, opened as the app's goods lists open it, turned to its 挂卖 tab. */
    protected static CommodityDetailsActivity resaleTab(String goodsId) {
        return openResaleTab(start(CommodityDetailsActivity.class,
                CommodityDetailsActivity.newIndexIntent(App.getInstance(), goodsId, 0, "")));
    }

    /**
     * Also used for a detail screen that is already open.
     */
    protected static CommodityDetailsActivity openResaleTab(CommodityDetailsActivity detail) {
        // The tab is found by its shown text.
        clickText(detail.findViewById(R.id.tabs), "挂卖");
        return detail;
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The discount pop-up MyHangUp shows. */
    protected static View hangUpDialog(FragmentActivity activity) {
        // Throws if no fragment with that tag is attached, so the pop-up must be showing first.
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HangUpDialog")).getView();
    }
}
