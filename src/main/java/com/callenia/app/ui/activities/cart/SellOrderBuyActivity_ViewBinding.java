/*
 * Connects a SellOrderBuyActivity to the views of its layout. The constructor looks up each
 * required view under a source view and stores it in the matching activity field. For the address
 * row, the place-order button and the question icon, it also installs click listeners that forward
 * to activity methods. Those three clickable views are kept in fields of this object so that
 * unbind can later detach their listeners. unbind may run only once after binding; it nulls every
 * activity field it set and removes the listeners, dropping the references into the view tree.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SellOrderBuyActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; unbind treats null here as a
     * second call and throws.
     */
    private SellOrderBuyActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners; each is assigned right after
     * its lookup in the constructor.
     */
    private View view2131755448;
    private View view2131755546;
    private View view2131755466;

    @UiThread
    public SellOrderBuyActivity_ViewBinding(SellOrderBuyActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's content; binding before the content view is set makes the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SellOrderBuyActivity_ViewBinding(final SellOrderBuyActivity target, View source) {
        this.target = target;

        View view;
        // The address row is both a field and a click target. findRequiredView throws with this
        // description if the id is absent, and castView throws if the view is not a
        // RelativeLayout, so layout changes to this id must keep both true.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'doSelectAddress'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
        view2131755448 = view;
        // The debouncing listener ignores clicks that follow another too quickly, so a fast double
        // tap calls doSelectAddress only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doSelectAddress(v);
            }
        });
        // Plain field bindings: findRequiredViewAsType looks up and casts in one step, throwing if
        // the id is missing or the view has another type, so each class named here must match the
        // activity field's type.
        target.iv_right_more = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'iv_right_more'", ImageView.class);
        target.tv_name_and_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tv_name_and_phone'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_address_empty = Utils.findRequiredViewAsType(source, R.id.tv_address_empty, "field 'tv_address_empty'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_old_order_no = Utils.findRequiredViewAsType(source, R.id.tv_old_order_no, "field 'tv_old_order_no'", TextView.class);
        target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
        target.tv_profits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tv_profits'", TextView.class);
        target.tv_delivery_day_count = Utils.findRequiredViewAsType(source, R.id.tv_delivery_day_count, "field 'tv_delivery_day_count'", TextView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_goods_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_price, "field 'tv_goods_sale_price'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_goods_param = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'tv_goods_param'", TextView.class);
        target.tv_goods_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tv_goods_model'", TextView.class);
        target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
        target.tv_remaining_days = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tv_remaining_days'", TextView.class);
        target.tv_new_date_price_view = Utils.findRequiredViewAsType(source, R.id.tv_new_date_price_view, "field 'tv_new_date_price_view'", TextView.class);
        target.tv_new_date_price = Utils.findRequiredViewAsType(source, R.id.tv_new_date_price, "field 'tv_new_date_price'", TextView.class);
        target.rl_is_selling = Utils.findRequiredViewAsType(source, R.id.rl_is_selling, "field 'rl_is_selling'", RelativeLayout.class);
        target.rg_is_selling = Utils.findRequiredViewAsType(source, R.id.rg_is_selling, "field 'rg_is_selling'", RadioGroup.class);
        target.rbtn_true = Utils.findRequiredViewAsType(source, R.id.rbtn_true, "field 'rbtn_true'", RadioButton.class);
        target.rbtn_false = Utils.findRequiredViewAsType(source, R.id.rbtn_false, "field 'rbtn_false'", RadioButton.class);
        target.rl_discount = Utils.findRequiredViewAsType(source, R.id.rl_discount, "field 'rl_discount'", RelativeLayout.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.rl_postage = Utils.findRequiredViewAsType(source, R.id.rl_postage, "field 'rl_postage'", RelativeLayout.class);
        target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
        target.rl_shipping_method = Utils.findRequiredViewAsType(source, R.id.rl_shipping_method, "field 'rl_shipping_method'", RelativeLayout.class);
        target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
        target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.ll_pay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        target.tv_goods_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_count, "field 'tv_goods_count'", TextView.class);
        target.tv_pay_amount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tv_pay_amount'", TextView.class);
        // Same lookup, cast and listener pattern as the address row; debouncing keeps a double tap
        // from calling doPlaceOrder twice.
        view = Utils.findRequiredView(source, R.id.btn_place_order, "field 'btn_place_order' and method 'doPlaceOrder'");
        target.btn_place_order = Utils.castView(view, R.id.btn_place_order, "field 'btn_place_order'", Button.class);
        view2131755546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.doPlaceOrder(v);
            }
        });
        target.tv_goods_number = Utils.findRequiredViewAsType(source, R.id.tv_goods_number, "field 'tv_goods_number'", TextView.class);
        // The question icon is bound only to a method, with no activity field, so this object
        // holds the only reference and clears it in unbind.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        view2131755466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SellOrderBuyActivity target = this.target;
        // A second unbind call throws here rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the activity fields, so this binding no longer points at the activity
        // even if a later step throws.
        this.target = null;

        // Every field set in the constructor is nulled so the activity stops referencing views
        // after unbind; the question icon has no field and so is not listed.
        target.ll_address = null;
        target.iv_right_more = null;
        target.tv_name_and_phone = null;
        target.tv_address = null;
        target.tv_time = null;
        target.tv_address_empty = null;
        target.tv_order_no = null;
        target.tv_old_order_no = null;
        target.iv_goods_icon = null;
        target.tv_profits = null;
        target.tv_delivery_day_count = null;
        target.tv_goods_name = null;
        target.tv_goods_sale_price = null;
        target.tv_goods_price = null;
        target.tv_goods_param = null;
        target.tv_goods_model = null;
        target.ll_msg = null;
        target.tv_remaining_days = null;
        target.tv_new_date_price_view = null;
        target.tv_new_date_price = null;
        target.rl_is_selling = null;
        target.rg_is_selling = null;
        target.rbtn_true = null;
        target.rbtn_false = null;
        target.rl_discount = null;
        target.tv_discount = null;
        target.rl_postage = null;
        target.tv_postage = null;
        target.rl_shipping_method = null;
        target.tv_shipping_method = null;
        target.rl_remark = null;
        target.et_remark = null;
        target.ll_pay = null;
        target.tv_goods_count = null;
        target.tv_pay_amount = null;
        target.btn_place_order = null;
        target.tv_goods_number = null;

        // Listeners are removed through the stored views, not the activity fields, because those
        // fields were nulled just above and the question icon never had one.
        view2131755448.setOnClickListener(null);
        view2131755448 = null;
        view2131755546.setOnClickListener(null);
        view2131755546 = null;
        view2131755466.setOnClickListener(null);
        view2131755466 = null;
    }
}
