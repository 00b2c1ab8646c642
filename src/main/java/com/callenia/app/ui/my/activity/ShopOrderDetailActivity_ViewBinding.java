/*
 * Connects the views in ShopOrderDetailActivity's layout to its fields and wires three of them to
 * click handlers: the goods-detail row to doGoodsDetail, the cancel view to doCancelOrder and the
 * pay view to doPay. The constructor resolves every view from the given root with
 * findRequiredViewAsType, which fails at bind time if an id is absent or the view has another
 * class, so the layout and the fields must stay in step. The three clickable views are held
 * privately so unbind can detach their listeners after clearing every field on the activity.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.SnapUpCountDownTimerView;

public class ShopOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null as "bindings already cleared".
     */
    private ShopOrderDetailActivity target;

    /**
     * These three are kept only for unbind; the cancel and pay views have no matching field on the
     * activity.
     */
    private View viewGoodsDetail;
    private View viewCancelOrder;
    private View viewPay;

    @UiThread
    public ShopOrderDetailActivity_ViewBinding(ShopOrderDetailActivity target) {
        // Uses the decor view of the activity's window, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopOrderDetailActivity_ViewBinding(final ShopOrderDetailActivity target, View view) {
        // Set first so that unbind can later tell a live binding from a cleared one.
        this.target = target;

        // Each call pairs a field with an id and the class the layout must declare for it.
        // ll_order_status and ll_repay are RelativeLayouts, while ll_pay is a LinearLayout.
        // Changing a view's type in the layout therefore needs a matching change to the field and
        // to this class argument.
        target.ll_order_status = Utils.findRequiredViewAsType(view, R.id.ll_order_status, "field 'll_order_status'", RelativeLayout.class);
        target.mTvPayStatus = Utils.findRequiredViewAsType(view, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
        target.ll_repay = Utils.findRequiredViewAsType(view, R.id.ll_repay, "field 'll_repay'", RelativeLayout.class);
        target.ll_pay = Utils.findRequiredViewAsType(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
        // The countdown widget is found under the tv_remaining_time id, so the layout element with
        // that id must be a SnapUpCountDownTimerView.
        target.snapUpCountDownTimerView = Utils.findRequiredViewAsType(view, R.id.tv_remaining_time, "field 'snapUpCountDownTimerView'", SnapUpCountDownTimerView.class);
        target.rl_address = Utils.findRequiredViewAsType(view, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_tv_shipping_address = Utils.findRequiredViewAsType(view, R.id.tv_shipping_address, "field 'tv_tv_shipping_address'", TextView.class);
        target.tv_shipping_time = Utils.findRequiredViewAsType(view, R.id.tv_shipping_time, "field 'tv_shipping_time'", TextView.class);
        target.rl_shipping_data = Utils.findRequiredViewAsType(view, R.id.rl_shipping_data, "field 'rl_shipping_data'", RelativeLayout.class);
        target.tv_shipping_tip = Utils.findRequiredViewAsType(view, R.id.tv_shipping_tip, "field 'tv_shipping_tip'", TextView.class);
        target.iv_sign_icon = Utils.findRequiredViewAsType(view, R.id.iv_sign_icon, "field 'iv_sign_icon'", ImageView.class);
        target.tv_sign_status = Utils.findRequiredViewAsType(view, R.id.tv_sign_status, "field 'tv_sign_status'", TextView.class);
        target.tv_sign_time = Utils.findRequiredViewAsType(view, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
        // findRequiredView is used here so the same view can serve as both the rl_goods_detail
        // field and the click source. The description names both uses for the error raised if the
        // view is missing.
        View goodsDetailView = Utils.findRequiredView(view, R.id.rl_goods_detail, "field 'rl_goods_detail' and method 'doGoodsDetail'");
        target.rl_goods_detail = Utils.castView(goodsDetailView, R.id.rl_goods_detail, "field 'rl_goods_detail'", RelativeLayout.class);
        viewGoodsDetail = goodsDetailView;
        // The debouncing listener ignores a rapid second tap, so a double tap does not run
        // doGoodsDetail twice.
        goodsDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doGoodsDetail(p0);
            }
        });
        target.rl_order_no = Utils.findRequiredViewAsType(view, R.id.rl_order_no, "field 'rl_order_no'", RelativeLayout.class);
        target.tv_order_no = Utils.findRequiredViewAsType(view, R.id.tv_shop_name, "field 'tv_order_no'", TextView.class);
        target.iv_shop_icon = Utils.findRequiredViewAsType(view, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(view, R.id.tv_goods_name, "field 'tv_shop_name'", TextView.class);
        target.tv_shop_pre_amount = Utils.findRequiredViewAsType(view, R.id.tv_shop_pre_amount, "field 'tv_shop_pre_amount'", TextView.class);
        target.tv_shop_old_amount = Utils.findRequiredViewAsType(view, R.id.tv_shop_old_amount, "field 'tv_shop_old_amount'", TextView.class);
        target.tv_tip = Utils.findRequiredViewAsType(view, R.id.tv_tip, "field 'tv_tip'", TextView.class);
        target.ll_wait_time = Utils.findRequiredViewAsType(view, R.id.ll_wait_time, "field 'll_wait_time'", LinearLayout.class);
        target.tv_wait_time = Utils.findRequiredViewAsType(view, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
        target.tv_today_amount_tip = Utils.findRequiredViewAsType(view, R.id.tv_today_amount_tip, "field 'tv_today_amount_tip'", TextView.class);
        target.tv_today_amount = Utils.findRequiredViewAsType(view, R.id.tv_today_amount, "field 'tv_today_amount'", TextView.class);
        target.rl_postage = Utils.findRequiredViewAsType(view, R.id.rl_postage, "field 'rl_postage'", RelativeLayout.class);
        target.tv_postage = Utils.findRequiredViewAsType(view, R.id.tv_postage, "field 'tv_postage'", TextView.class);
        target.rl_shipping_method = Utils.findRequiredViewAsType(view, R.id.rl_shipping_method, "field 'rl_shipping_method'", RelativeLayout.class);
        target.tv_shipping_method = Utils.findRequiredViewAsType(view, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
        target.rl_remark = Utils.findRequiredViewAsType(view, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
        // et_remark is the only EditText bound, so the remark is the one input on this screen the
        // user can type into.
        target.et_remark = Utils.findRequiredViewAsType(view, R.id.et_remark, "field 'et_remark'", EditText.class);
        target.rl_payment = Utils.findRequiredViewAsType(view, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
        target.tv_payment = Utils.findRequiredViewAsType(view, R.id.tv_payment, "field 'tv_payment'", TextView.class);
        target.rl_check_time = Utils.findRequiredViewAsType(view, R.id.rl_check_time, "field 'rl_check_time'", RelativeLayout.class);
        target.tv_check_time = Utils.findRequiredViewAsType(view, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
        target.tv_number = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tv_number'", TextView.class);
        // The pay-status icon, text and real-money views bound here are plain fields with no click
        // handling.
        target.iv_pay_status = Utils.findRequiredViewAsType(view, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
        target.tv_pay_status_content = Utils.findRequiredViewAsType(view, R.id.tv_pay_status_content, "field 'tv_pay_status_content'", TextView.class);
        target.tv_realmoney = Utils.findRequiredViewAsType(view, R.id.tv_realmoney, "field 'tv_realmoney'", TextView.class);
        target.rl_realy_moeny = Utils.findRequiredViewAsType(view, R.id.rl_realy_moeny, "field 'rl_realy_moeny'", RelativeLayout.class);
        target.rl_desc = Utils.findRequiredViewAsType(view, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
        target.tv_desc = Utils.findRequiredViewAsType(view, R.id.tv_desc, "field 'tv_desc'", TextView.class);
        // Only a click handler is bound to the cancel view; the activity has no field for it, so
        // the view is reachable only through viewCancelOrder.
        View cancelOrderView = Utils.findRequiredView(view, R.id.tv_cancel_order, "method 'doCancelOrder'");
        viewCancelOrder = cancelOrderView;
        cancelOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doCancelOrder(p0);
            }
        });
        // The pay view is bound the same way, with no field, and calls doPay.
        View payView = Utils.findRequiredView(view, R.id.tv_pay, "method 'doPay'");
        viewPay = payView;
        payView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPay(p0);
            }
        });
    }

    /**
     * Clears everything the constructor set on the activity; calling it a second time throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShopOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any activity code that still runs sees null in every bound field.
        target.ll_order_status = null;
        target.mTvPayStatus = null;
        target.ll_repay = null;
        target.ll_pay = null;
        target.snapUpCountDownTimerView = null;
        target.rl_address = null;
        target.tv_name = null;
        target.tv_phone = null;
        target.tv_tv_shipping_address = null;
        target.tv_shipping_time = null;
        target.rl_shipping_data = null;
        target.tv_shipping_tip = null;
        target.iv_sign_icon = null;
        target.tv_sign_status = null;
        target.tv_sign_time = null;
        target.rl_goods_detail = null;
        target.rl_order_no = null;
        target.tv_order_no = null;
        target.iv_shop_icon = null;
        target.tv_shop_name = null;
        target.tv_shop_pre_amount = null;
        target.tv_shop_old_amount = null;
        target.tv_tip = null;
        target.ll_wait_time = null;
        target.tv_wait_time = null;
        target.tv_today_amount_tip = null;
        target.tv_today_amount = null;
        target.rl_postage = null;
        target.tv_postage = null;
        target.rl_shipping_method = null;
        target.tv_shipping_method = null;
        target.rl_remark = null;
        target.et_remark = null;
        target.rl_payment = null;
        target.tv_payment = null;
        target.rl_check_time = null;
        target.tv_check_time = null;
        target.tv_number = null;
        target.iv_pay_status = null;
        target.tv_pay_status_content = null;
        target.tv_realmoney = null;
        target.rl_realy_moeny = null;
        target.rl_desc = null;
        target.tv_desc = null;

        // Listeners are removed through the privately held views, because the cancel and pay views
        // have no activity field and the goods-detail field was already nulled above.
        viewGoodsDetail.setOnClickListener(null);
        viewGoodsDetail = null;
        viewCancelOrder.setOnClickListener(null);
        viewCancelOrder = null;
        viewPay.setOnClickListener(null);
        viewPay = null;
    }
}
