/*
 * Connects OrderDetailActivity's view fields and click handlers to its layout. The constructor
 * looks up each required view by id, casts it to the field's type and assigns it. It also wires
 * three views to activity methods through debouncing click listeners. unbind undoes all of this by
 * nulling every field and removing those listeners, and it may run only once per binding.
 */
package com.callenia.app.ui.activities.cart;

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

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept so that unbind can remove this view's listener. The activity's ll_pay field is nulled
   * separately.
   */
  private View llPayView;

  private View rlGoodsDetailView;

  /**
   * The cancel view is looked up only for its click handler, so this is the only reference held to
   * it.
   */
  private View llCancelView;

  /**
   * Binds against the window's decor view, so the layout must already be set; otherwise every
   * required lookup throws.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view of the wrong class, throws. The quoted
   * text only names the field or method for that error message.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for the three views that also get click listeners.
    View view;
    // The field named ll_order_status is typed RelativeLayout, so the view with this id in the
    // layout must be a RelativeLayout or binding fails.
    target.ll_order_status = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'll_order_status'", RelativeLayout.class);
    target.iv_pay_status = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'iv_pay_status'", ImageView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.tv_pay_status_content = Utils.findRequiredViewAsType(source, R.id.tv_pay_status_content, "field 'tv_pay_status_content'", TextView.class);
    target.rl_shipping_data = Utils.findRequiredViewAsType(source, R.id.rl_shipping_data, "field 'rl_shipping_data'", RelativeLayout.class);
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_order_no'", TextView.class);
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.rl_remark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rl_remark'", RelativeLayout.class);
    target.rl_desc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rl_desc'", RelativeLayout.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_shipping_tip = Utils.findRequiredViewAsType(source, R.id.tv_shipping_tip, "field 'tv_shipping_tip'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tv_shipping_address = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address, "field 'tv_tv_shipping_address'", TextView.class);
    target.tv_shipping_time = Utils.findRequiredViewAsType(source, R.id.tv_shipping_time, "field 'tv_shipping_time'", TextView.class);
    target.iv_shop_icon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'iv_shop_icon'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_shop_name'", TextView.class);
    target.tv_shop_pre_amount = Utils.findRequiredViewAsType(source, R.id.tv_shop_pre_amount, "field 'tv_shop_pre_amount'", TextView.class);
    target.tv_shop_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_shop_old_amount, "field 'tv_shop_old_amount'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tv_tip'", TextView.class);
    target.ll_wait_time = Utils.findRequiredViewAsType(source, R.id.ll_wait_time, "field 'll_wait_time'", LinearLayout.class);
    target.tv_wait_time = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tv_wait_time'", TextView.class);
    target.tv_today_amount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tv_today_amount'", TextView.class);
    target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_realmoney = Utils.findRequiredViewAsType(source, R.id.tv_realmoney, "field 'tv_realmoney'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.rl_payment = Utils.findRequiredViewAsType(source, R.id.rl_payment, "field 'rl_payment'", RelativeLayout.class);
    target.rl_postage = Utils.findRequiredViewAsType(source, R.id.rl_postage, "field 'rl_postage'", RelativeLayout.class);
    target.rl_realy_moeny = Utils.findRequiredViewAsType(source, R.id.rl_realy_moeny, "field 'rl_realy_moeny'", RelativeLayout.class);
    target.rl_shipping_method = Utils.findRequiredViewAsType(source, R.id.rl_shipping_method, "field 'rl_shipping_method'", RelativeLayout.class);
    target.ll_repay = Utils.findRequiredViewAsType(source, R.id.ll_repay, "field 'll_repay'", RelativeLayout.class);
    // findRequiredView returns a plain View, so the same object can be cast into the field and
    // also given a listener. The message names both uses.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'doPay'");
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // Saved for unbind, which removes the listener from this exact view.
    llPayView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable has run,
    // and it shares that flag with all other such listeners. A quick double tap therefore calls
    // doPay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, passed unchanged to the activity.
        target.doPay(p0);
      }
    });
    target.tv_today_amount_tip = Utils.findRequiredViewAsType(source, R.id.tv_today_amount_tip, "field 'tv_today_amount_tip'", TextView.class);
    target.rl_order_no = Utils.findRequiredViewAsType(source, R.id.rl_order_no, "field 'rl_order_no'", RelativeLayout.class);
    target.rl_check_time = Utils.findRequiredViewAsType(source, R.id.rl_check_time, "field 'rl_check_time'", RelativeLayout.class);
    // Same pattern as the pay view: assign the field, save the reference, and call doGoodsDetail
    // through a debounced listener.
    view = Utils.findRequiredView(source, R.id.rl_goods_detail, "field 'rl_goods_detail' and method 'doGoodsDetail'");
    target.rl_goods_detail = Utils.castView(view, R.id.rl_goods_detail, "field 'rl_goods_detail'", RelativeLayout.class);
    rlGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doGoodsDetail(p0);
      }
    });
    target.iv_sign_icon = Utils.findRequiredViewAsType(source, R.id.iv_sign_icon, "field 'iv_sign_icon'", ImageView.class);
    target.tv_sign_status = Utils.findRequiredViewAsType(source, R.id.tv_sign_status, "field 'tv_sign_status'", TextView.class);
    target.tv_sign_time = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tv_sign_time'", TextView.class);
    // The countdown widget is found by the id tv_remaining_time and must be a
    // SnapUpCountDownTimerView.
    target.snapUpCountDownTimerView = Utils.findRequiredViewAsType(source, R.id.tv_remaining_time, "field 'snapUpCountDownTimerView'", SnapUpCountDownTimerView.class);
    // Method-only binding: the message names only doCancelOrder, and no activity field receives
    // this view.
    view = Utils.findRequiredView(source, R.id.ll_cancel, "method 'doCancelOrder'");
    llCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCancelOrder(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the member is cleared, so the rest of the method can still reach
    // the activity.
    OrderDetailActivity target = this.target;
    // A second call throws rather than silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // Nulling these fields drops the activity's references to its views. Any later use of them in
    // the activity throws NullPointerException.
    target.ll_order_status = null;
    target.iv_pay_status = null;
    target.mTvPayStatus = null;
    target.tv_pay_status_content = null;
    target.rl_shipping_data = null;
    target.tv_order_no = null;
    target.rl_address = null;
    target.rl_remark = null;
    target.rl_desc = null;
    target.tv_desc = null;
    target.tv_shipping_tip = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_tv_shipping_address = null;
    target.tv_shipping_time = null;
    target.iv_shop_icon = null;
    target.tv_shop_name = null;
    target.tv_shop_pre_amount = null;
    target.tv_shop_old_amount = null;
    target.tv_number = null;
    target.tv_tip = null;
    target.ll_wait_time = null;
    target.tv_wait_time = null;
    target.tv_today_amount = null;
    target.tv_shipping_method = null;
    target.tv_postage = null;
    target.et_remark = null;
    target.tv_payment = null;
    target.tv_realmoney = null;
    target.tv_check_time = null;
    target.rl_payment = null;
    target.rl_postage = null;
    target.rl_realy_moeny = null;
    target.rl_shipping_method = null;
    target.ll_repay = null;
    target.ll_pay = null;
    target.tv_today_amount_tip = null;
    target.rl_order_no = null;
    target.rl_check_time = null;
    target.rl_goods_detail = null;
    target.iv_sign_icon = null;
    target.tv_sign_status = null;
    target.tv_sign_time = null;
    target.snapUpCountDownTimerView = null;

    // Listeners are also removed from the saved views. Each anonymous listener holds the activity
    // and would otherwise keep it reachable from the view.
    llPayView.setOnClickListener(null);
    llPayView = null;
    rlGoodsDetailView.setOnClickListener(null);
    rlGoodsDetailView = null;
    llCancelView.setOnClickListener(null);
    llCancelView = null;
  }
}
