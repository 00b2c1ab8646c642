/*
 * Binds the SubmitOrderActivity's layout views into the activity's fields and wires its click
 * handlers, then undoes all of it in unbind. The constructor looks up each required view by id in
 * the source view, casts it to the field's type and assigns it straight into the activity, so
 * those fields must be reachable from this package. Seven clickable views are also kept in this
 * object's own fields, because unbind needs them to detach their listeners after the activity's
 * references are cleared. The constructor must run before the activity touches any bound field,
 * and unbind may run only once.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SubmitOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private SubmitOrderActivity target;

    /**
     * Views that carry click listeners, kept here so unbind can remove those listeners; the
     * question, payment and two count views have no matching activity field at all.
     */
    private View llAddressView;
    private View rlShippingDateView;
    private View rlCouponView;
    private View iqQuestionView;
    private View btnPaymentView;
    private View tvSubCountView;
    private View tvAddCountView;

    /**
     * Binds against the window's decor view, so every id is searched in the whole activity layout;
     * the content view must already be set when this runs.
     */
    @UiThread
    public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener: it is looked up once, cast
        // into the field, and kept for unbind. The quoted description only feeds the error message
        // raised when an id is not found.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'doSelectAddress'");
        target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", RelativeLayout.class);
        llAddressView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes it; the debouncing base drops rapid repeat clicks before they reach
        // doSelectAddress.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSelectAddress(p0);
            }
        });
        target.iv_right_more = Utils.findRequiredViewAsType(source, R.id.iv_right_more, "field 'iv_right_more'", ImageView.class);
        target.tv_name_and_phone = Utils.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'tv_name_and_phone'", TextView.class);
        // The field name differs from the id here: the field tv_tv_shipping_address receives the
        // view whose id is tv_shipping_address.
        target.tv_tv_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tv_tv_shipping_address'", TextView.class);
        target.tv_shipping_time = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tv_shipping_time'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
        target.tv_pre_amount = Utils.findRequiredViewAsType(source, R.id.tv_pre_amount, "field 'tv_pre_amount'", TextView.class);
        target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
        target.tv_goods_param = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'tv_goods_param'", TextView.class);
        target.tv_goods_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tv_goods_model'", TextView.class);
        target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
        target.tv_today_amount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tv_today_amount'", TextView.class);
        target.rl_is_selling = Utils.findRequiredViewAsType(source, R.id.rl_is_selling, "field 'rl_is_selling'", RelativeLayout.class);
        target.rg_is_selling = Utils.findRequiredViewAsType(source, R.id.rg_is_selling, "field 'rg_is_selling'", RadioGroup.class);
        target.rbtn_true = Utils.findRequiredViewAsType(source, R.id.rbtn_true, "field 'rbtn_true'", RadioButton.class);
        target.rbtn_false = Utils.findRequiredViewAsType(source, R.id.rbtn_false, "field 'rbtn_false'", RadioButton.class);
        // Same pattern as the address row: the field is assigned and a click is routed to
        // doSelectShippingDate.
        view = Utils.findRequiredView(source, R.id.rl_shipping_date, "field 'rl_shipping_date' and method 'doSelectShippingDate'");
        target.rl_shipping_date = Utils.castView(view, R.id.rl_shipping_date, "field 'rl_shipping_date'", RelativeLayout.class);
        rlShippingDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSelectShippingDate(p0);
            }
        });
        target.tv_shipping_date = Utils.findRequiredViewAsType(source, R.id.tv_shipping_date, "field 'tv_shipping_date'", TextView.class);
        // Coupon row: the field is assigned and a click is routed to doSelectCoupon.
        view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'doSelectCoupon'");
        target.rl_coupon = Utils.castView(view, R.id.rl_coupon, "field 'rl_coupon'", RelativeLayout.class);
        rlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSelectCoupon(p0);
            }
        });
        target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
        target.rl_postage = Utils.findRequiredViewAsType(source, R.id.rl_postage, "field 'rl_postage'", RelativeLayout.class);
        target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
        target.rl_shipping_method = Utils.findRequiredViewAsType(source, R.id.rl_shipping_method, "field 'rl_shipping_method'", RelativeLayout.class);
        target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
        target.rl_leave_message = Utils.findRequiredViewAsType(source, R.id.rl_leave_message, "field 'rl_leave_message'", RelativeLayout.class);
        target.et_leave_message = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'et_leave_message'", EditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // Kept as a plain View with no cast, so any view type placed at color_line is accepted.
        target.ColorLine = Utils.findRequiredView(source, R.id.color_line, "field 'ColorLine'");

        target.tv_jintie = Utils.findRequiredViewAsType(source, R.id.tv_jintie, "field 'tv_jintie'", TextView.class);
        target.ck_choose = Utils.findRequiredViewAsType(source, R.id.ck_choose, "field 'ck_choose'", CheckBox.class);
        target.rl_pingtai = Utils.findRequiredViewAsType(source, R.id.rl_pingtai, "field 'rl_pingtai'",RelativeLayout.class);

        // Bound only for its click; the activity has no field for this view, and the click goes to
        // onClick with the clicked view as its argument.
        view = Utils.findRequiredView(source, R.id.iv_question, "method 'onClick'");
        iqQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Payment button is bound only for its click, which is routed to doSettle.
        view = Utils.findRequiredView(source, R.id.btn_payment, "method 'doSettle'");
        btnPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doSettle(p0);
            }
        });
        // Both count buttons share onViewClicked, so that handler has to tell minus from plus by
        // the view it receives, for example by comparing p0's id with tv_sub_count or
        // tv_add_count.
        view = Utils.findRequiredView(source, R.id.tv_sub_count, "method 'onViewClicked'");
        tvSubCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_count, "method 'onViewClicked'");
        tvAddCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Call at most once, on the UI thread, when the views go away; a second call throws because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Taking a local copy lets this.target be cleared at once, so any repeated call fails the
        // null check instead of clearing everything twice.
        SubmitOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block every bound activity field reads null, so activity code that runs after
        // unbind must not use these views.
        target.ll_address = null;
        target.iv_right_more = null;
        target.tv_name_and_phone = null;
        target.tv_tv_shipping_address = null;
        target.tv_shipping_time = null;
        target.tv_shop_name = null;
        target.iv_icon = null;
        target.tv_goods_name = null;
        target.tv_amount = null;
        target.tv_pre_amount = null;
        target.tv_old_amount = null;
        target.tv_goods_param = null;
        target.tv_goods_model = null;
        target.tv_wait_time = null;
        target.tv_today_amount = null;
        target.rl_is_selling = null;
        target.rg_is_selling = null;
        target.rbtn_true = null;
        target.rbtn_false = null;
        target.rl_shipping_date = null;
        target.tv_shipping_date = null;
        target.rl_coupon = null;
        target.tv_coupon_amount = null;
        target.rl_postage = null;
        target.tv_postage = null;
        target.rl_shipping_method = null;
        target.tv_shipping_method = null;
        target.rl_leave_message = null;
        target.et_leave_message = null;
        target.tvCount = null;
        target.mTvPrice = null;
        target.scrollView = null;
        target.ColorLine = null;
        target.tv_jintie=null;
        target.ck_choose=null;
        target.rl_pingtai=null;
        // Removing each listener breaks the view-to-activity link held by the anonymous listeners;
        // the stored views are then dropped as well.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        rlShippingDateView.setOnClickListener(null);
        rlShippingDateView = null;
        rlCouponView.setOnClickListener(null);
        rlCouponView = null;
        iqQuestionView.setOnClickListener(null);
        iqQuestionView = null;
        btnPaymentView.setOnClickListener(null);
        btnPaymentView = null;
        tvSubCountView.setOnClickListener(null);
        tvSubCountView = null;
        tvAddCountView.setOnClickListener(null);
        tvAddCountView = null;
    }
}
