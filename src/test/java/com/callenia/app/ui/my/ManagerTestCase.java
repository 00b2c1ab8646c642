package com.callenia.app.ui.my;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.my.activity.ManagerOnlineActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The shop-manager tests' data: managers, their customers and the customers' paid orders, made through the app's API. */
public abstract class ManagerTestCase extends AppTestCase {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000) * 100);

    protected static RetrofitManager api() {
        return RetrofitManager.getInstance(1);
    }

    protected static String token() {
        return Hawk.get("token");
    }

    /** A new member (logged in) who applied without a referrer and so is a shop manager; returns the distributor id. */
    protected static String newManager() {
        String phone = newMember();
        api().saveUserDistributorApply(token(), "店长", phone, "广东省", "深圳市", "南山区", "科技园", 1, "", "").toBlocking().single();
        return api().selectDistributor(token()).toBlocking().single().getData().getDistributor().getId();
    }

    /** Registers a member brought by the distributor's link or QR (none for ""); the login stays as it was. */
    protected static String newCustomer(String distributorId) {
        String phone = String.format("157%08d", PHONES.incrementAndGet());
        api().toSendSms(phone).toBlocking().single();
        api().doRegister(phone, Server.smsCode(phone), "123456", distributorId).toBlocking().single();
        return phone;
    }

    /** Logs in through the app's login call (as the login screen stores it). */
    protected static void signIn(String phone) {
        Hawk.put("token", api().doLogin(phone, "123456", "", "", "robolectric", "android", "").toBlocking().single().getToken());
    }

    /** The customer buys one self-pickup cake (goods 208, sku 9032 or 9033) and pays from the balance; returns the order id. */
    protected static String paidOrder(String customer, String skuId) {
        signIn(customer);
        Server.recharge(customer, 100);
        String orderId = api().doSubmitOrder(token(), "208", "", "", 1, "01", "", "", "", 0, skuId, 0, "")
                .toBlocking().single().getOrderId();
        api().toSendSms(customer).toBlocking().single();
        api().daPayMoenyOrder(token(), orderId, Server.smsCode(customer)).toBlocking().single();
        return orderId;
    }

    /** The Personal tab's shop entry, as the logged-in member taps it. */
    protected static ManagerOnlineActivity openHub() {
        MainTabActivity main = start(MainTabActivity.class);
        click(main, R.id.rl_shop_init);
        return next(main, ManagerOnlineActivity.class);
    }

    /** Texts of a list's rows (or of its empty view), one string per row. */
    protected static List<String> rows(View root) {
        idleFor(100);
        RecyclerView list = root.findViewById(R.id.rv_property);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(String.join(" ", texts(list.getChildAt(i))));
        }
        return out;
    }

    /** Rows the list holds (0 when it shows its empty view). */
    protected static int count(View root) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Pulls the list up at its end (load more) or down at its top (refresh). */
    protected static void page(View root, boolean more) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        list.scrollToPosition(more ? list.getAdapter().getItemCount() - 1 : 0);
        idleFor(100);
        pull(root.findViewById(R.id.srl_carts), !more);
    }

    protected static View row(View root, String text) {
        RecyclerView list = root.findViewById(R.id.rv_property);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).toString().contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(root));
    }

    /** The pager's fragments' views in tab order. */
    protected static List<View> pages(FragmentActivity activity) {
        List<View> out = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.add(f.getView());
        }
        return out;
    }

    /** Types into the last dialog's field and taps its button. */
    protected static void answer(int field, String text, int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (field != 0) {
            ((EditText) dialog.findViewById(field)).setText(text);
        }
        click(dialog.findViewById(button));
    }

    /** Turns the date picker's wheels (year, month[, day]) and taps its finish button. */
    protected static void pick(int... values) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        click(dialog.findViewById(R.id.tv_finish));
    }

    private static void collectWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
