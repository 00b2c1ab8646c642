package com.callenia.app.ui.activities.cart;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The resale tests' data (members' paid orders, made through the app's API calls) and the screens they go through. */
public abstract class ResaleTestCase extends AppTestCase {

    protected static RetrofitManager api() {
        return RetrofitManager.getInstance(1);
    }

    protected static String token() {
        return Hawk.get("token");
    }

    /** A new member (logged in) with a default address, 2000 yuan and the pay password 112233. */
    protected static String newShopper() {
        String phone = newMember();
        api().doAddAddress(token(), "王五", phone, "浙江省杭州市", "文一路1号", "1").toBlocking().single();
        api().toSendSms(phone).toBlocking().single();
        api().doSetPayPassword(token(), Server.smsCode(phone), "112233").toBlocking().single();
        Server.recharge(phone, 2000);
        login(phone, "123456");
        return phone;
    }

    /** The logged-in shopper buys pieces of a goods' sku and pays from the balance; returns the order id. */
    protected static String paidOrder(String goodsId, String skuId, int pieces) {
        String addressId = api().findAddress(token()).toBlocking().single().getData().get(0).getId();
        String orderId = api().doSubmitOrder(token(), goodsId, "", "", pieces, "01", addressId, "", "", 0, skuId, 0, "")
                .toBlocking().single().getOrderId();
        api().daPayMoenyOrder(token(), orderId, "112233").toBlocking().single();
        return orderId;
    }

    /** Puts the logged-in member's paid order up for resale, as the order list's 申请挂卖 does. */
    protected static void putUp(String orderId) {
        api().doUpdateOrderSell(token(), orderId, "02").toBlocking().single();
    }

    protected static MainTabActivity personalTab() {
        MainTabActivity main = start(MainTabActivity.class);
        ((ViewPager) main.findViewById(R.id.main_pager)).setCurrentItem(2);
        idle();
        return main;
    }

    /** 我的订单 from the Personal tab: its first page (全部). */
    protected static View allOrders(MainTabActivity main) {
        click(main, R.id.layout_cou);
        return page(next(main, OrderHomeActivity.class), 0);
    }

    /** The goods' detail, opened as the app's goods lists open it, turned to its 挂卖 tab. */
    protected static CommodityDetailsActivity resaleTab(String goodsId) {
        CommodityDetailsActivity detail = Robolectric.buildActivity(CommodityDetailsActivity.class,
                CommodityDetailsActivity.newIndexIntent(App.getInstance(), goodsId, 0, "")).setup().get();
        idle();
        return openResaleTab(detail);
    }

    protected static CommodityDetailsActivity openResaleTab(CommodityDetailsActivity detail) {
        clickText(detail.findViewById(R.id.tabs), "挂卖");
        return detail;
    }

    protected static View page(FragmentActivity activity, int index) {
        return activity.getSupportFragmentManager().getFragments().get(index).getView();
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Texts of a list's rows (scrolled into view one by one), one string per row. */
    protected static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        RecyclerView list = root.findViewById(R.id.rv_property);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(String.join(" ", texts(scrollTo(list, i))));
        }
        return out;
    }

    /** The row showing the text, scrolled into view. */
    protected static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = scrollTo(list, i);
            if (texts(row).toString().contains(text)) {
                return row;
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(root));
    }

    private static View scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a button of the dialog shown last. */
    protected static void answer(int button) {
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    /** The discount pop-up MyHangUp shows. */
    protected static View hangUpDialog(FragmentActivity activity) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("HangUpDialog")).getView();
    }

    /** Pays on the checkout screen from the balance: 余额支付, 确认支付, then the six digits. */
    protected static void payFromBalance(PayOrderActivity pay, String password) {
        click(pay, R.id.ll_payment_money);
        click(pay, R.id.btn_settle);
        Dialog dialog = ShadowDialog.getLatestDialog();
        field(dialog.getWindow().getDecorView()).setText(password);
        idle();
    }

    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
