package com.callenia.app.ui.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.activity.ManagerOnlineActivity;
import com.callenia.server.Server;

/** The shop-manager tests' data: managers, their customers and the customers' paid orders, made through the app's API. */
public abstract class ManagerTestCase extends AppTestCase {

    /** A new member (logged in) who applied without a referrer and so is a shop manager; returns the distributor id. */
    protected static String newManager() {
        String phone = newMember();
        // An empty referrer makes the applicant a shop manager.
        api().saveUserDistributorApply(token(), "店长", phone, "广东省", "深圳市", "南山区", "科技园", 1, "", "").toBlocking().single();
        return api().selectDistributor(token()).toBlocking().single().getData().getDistributor().getId();
    }

    /** The customer logs in and buys one self-pickup cake (goods 208, sku 9032 or 9033), paid from the balance; returns the order id. */
    protected static String paidOrder(String customer, String skuId) {
        // Logging in replaces the current token, so the customer stays logged in after this call.
        login(customer, "123456");
        Server.recharge(customer, 100);
        return paid(customer, order("208", skuId, 1));
    }

    /** The Personal tab's shop entry, as the logged-in member taps it. */
    protected static ManagerOnlineActivity openHub() {
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shop_init);
        return next(main, ManagerOnlineActivity.class);
    }

    /** Rows the list holds (0 when it shows its empty view). */
    protected static int count(View root) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        // getItemCount would count the empty view as a row, but getData holds only the real rows.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
