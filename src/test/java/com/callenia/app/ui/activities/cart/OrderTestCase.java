package com.callenia.app.ui.activities.cart;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.server.Server;
import com.orhanobut.hawk.Hawk;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the order tests: the order form reached from the goods detail, payment, results between screens. */
public abstract class OrderTestCase extends AppTestCase {

    protected static RetrofitManager api() {
        return RetrofitManager.getInstance(1);
    }

    /** A new member with one (default) address. */
    protected static String newMemberWithAddress() {
        String phone = newMember();
        api().doAddAddress(Hawk.get("token"), "王小明", phone, "浙江省杭州市西湖区", "文三路1号", "1").toBlocking().single();
        return phone;
    }

    /** A new member with an address, this much balance and a pay password, logged in again as the app keeps it. */
    protected static String newPayer(double balance, String payPassword) {
        String phone = newMemberWithAddress();
        Server.recharge(phone, balance);
        api().toSendSms(phone).toBlocking().single();
        api().doSetPayPassword(Hawk.get("token"), Server.smsCode(phone), payPassword).toBlocking().single();
        login(phone, "123456");
        return phone;
    }

    /** Opens the goods, picks the specs named (else the first ones) and this many in the spec dialog, and taps 立即购买. */
    protected static SubmitOrderActivity orderForm(String goodsId, int count, String... specs) {
        CommodityDetailsActivity details = Robolectric.buildActivity(CommodityDetailsActivity.class,
                CommodityDetailsActivity.newIndexIntent(App.getInstance(), goodsId, 0, "")).setup().get();
        idle();
        click(details, R.id.relative_guige);
        Dialog spec = dialog(com.callenia.app.ui.commodity.widget.CommodityDialog.class);
        for (String name : specs) {
            clickText(spec.getWindow().getDecorView(), name);
        }
        for (int i = 1; i < count; i++) {
            click(spec.findViewById(R.id.tv_add_count));
        }
        click(spec.findViewById(R.id.btn_confirm));
        click(details, R.id.btn_buy);
        return next(details, SubmitOrderActivity.class);
    }

    /** Submits the order form; returns the pay screen it opens. */
    protected static PayOrderActivity submit(SubmitOrderActivity form) {
        click(form, R.id.btn_payment);
        return next(form, PayOrderActivity.class);
    }

    /** Pays by balance: 余额 then 去支付, and the password typed into the pay-password dialog. */
    protected static void payByBalance(PayOrderActivity pay, String password) {
        click(pay, R.id.ll_payment_money);
        click(pay, R.id.btn_settle);
        Dialog dialog = dialog(com.fizzer.doraemon.passwordinputdialog.PassWordDialog.class);
        editText(dialog.getWindow().getDecorView()).setText(password);
        idle();
    }

    /** The shown dialog of this type opened last. */
    protected static <T extends Dialog> T dialog(Class<T> type) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (type.isInstance(shown.get(i)) && shown.get(i).isShowing()) {
                return type.cast(shown.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " is showing");
    }

    protected static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result the child screen set back to the screen that started it for a result. */
    protected static void returnTo(Activity from, Activity child) {
        shadowOf(from).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static OrderDetailResult order(String orderId) {
        return api().toOrderDetail(Hawk.get("token"), orderId).toBlocking().single().getData();
    }

    protected static double balance() {
        return api().getMember(Hawk.get("token")).toBlocking().single().getData().getBalance();
    }
}
