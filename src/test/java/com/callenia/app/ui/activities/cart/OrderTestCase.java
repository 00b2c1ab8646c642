package com.callenia.app.ui.activities.cart;

import android.app.Dialog;

import com.callenia.app.App;
import com.callenia.app.AppTestCase;
import com.callenia.app.R;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;

/** Helpers of the order tests: the order form reached from the goods detail, payment, results between screens. */
public abstract class OrderTestCase extends AppTestCase {

    /** Opens the goods, picks the specs named (else the first ones) and this many in the spec dialog, and taps 立即购买. */
    protected static SubmitOrderActivity orderForm(String goodsId, int count, String... specs) {
        CommodityDetailsActivity details = start(CommodityDetailsActivity.class,
                CommodityDetailsActivity.newIndexIntent(App.getInstance(), goodsId, 0, ""));
        click(details, R.id.relative_guige);
        Dialog spec = dialog(com.callenia.app.ui.commodity.widget.CommodityDialog.class);
        // Specs are picked by their shown text. With none given, the dialog's preselected specs
        // stay.
        for (String name : specs) {
            clickText(spec.getWindow().getDecorView(), name);
        }
        // The dialog starts at one piece, so a count of 3 taps + twice. A count under 2 taps
        // nothing.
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

    protected static OrderDetailResult order(String orderId) {
        // Reads the server's record of the order, waiting for the answer.
        return api().toOrderDetail(token(), orderId).toBlocking().single().getData();
    }

    protected static double balance() {
        // Balance of the member whose token is current.
        return api().getMember(token()).toBlocking().single().getData().getBalance();
    }
}
