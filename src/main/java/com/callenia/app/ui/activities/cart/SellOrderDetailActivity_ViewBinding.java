/*
 * Connects the views of the sell order detail screen to fields on SellOrderDetailActivity and
 * clears them again. The constructor looks up each view under a root view and stores it on the
 * activity. It also attaches a debounced click handler on tv_buy that calls target.onViewClicked.
 * unbind reverses both steps, and it may run only once per binding because a second call throws.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

/**
 * One instance is tied to one activity; the activity's view fields stay usable from the end of the
 * constructor until unbind runs.
 */
public class SellOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and later checks it to detect a repeated call.
   */
  private SellOrderDetailActivity target;

  /**
   * Holds tv_buy only so unbind can remove its click listener, since the activity has no field for
   * that view.
   */
  private View view2131755570;

  @UiThread
  public SellOrderDetailActivity_ViewBinding(SellOrderDetailActivity target) {
    // The window's decor view is used as the root, so the activity's content layout must already
    // be set or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderDetailActivity_ViewBinding(final SellOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires a view with that id and type under source; the quoted text names the
    // field in the error raised when that check fails.
    target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
    target.tv_profits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tv_profits'", TextView.class);
    target.iv_goods_icon = Utils.findRequiredViewAsType(source, R.id.iv_goods_icon, "field 'iv_goods_icon'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale_price, "field 'tv_goods_sale_price'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_params = Utils.findRequiredViewAsType(source, R.id.tv_goods_params, "field 'tv_goods_params'", TextView.class);
    target.tv_goods_models = Utils.findRequiredViewAsType(source, R.id.tv_goods_models, "field 'tv_goods_models'", TextView.class);
    target.tv_goods_wait_day_count = Utils.findRequiredViewAsType(source, R.id.tv_goods_wait_day_count, "field 'tv_goods_wait_day_count'", TextView.class);
    target.ll_remaining_days = Utils.findRequiredViewAsType(source, R.id.ll_remaining_days, "field 'll_remaining_days'", LinearLayout.class);
    target.tv_remaining_days = Utils.findRequiredViewAsType(source, R.id.tv_remaining_days, "field 'tv_remaining_days'", TextView.class);
    target.tv_new_date_price = Utils.findRequiredViewAsType(source, R.id.tv_new_date_price, "field 'tv_new_date_price'", TextView.class);
    target.tv_postage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tv_postage'", TextView.class);
    target.tv_shipping_method = Utils.findRequiredViewAsType(source, R.id.tv_shipping_method, "field 'tv_shipping_method'", TextView.class);
    target.tv_payment = Utils.findRequiredViewAsType(source, R.id.tv_payment, "field 'tv_payment'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    // tv_buy is looked up only to take the click; the quoted text names the handler method in the
    // error if the view is absent.
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131755570 = view;
    // The debouncing listener ignores extra taps that arrive before it resets, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellOrderDetailActivity target = this.target;
    // A second unbind fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so the binding counts as released even though the field nulling
    // follows.
    this.target = null;

    // Nulling each field drops the activity's references to views from the released layout.
    target.tv_order_no = null;
    target.tv_profits = null;
    target.iv_goods_icon = null;
    target.tv_goods_name = null;
    target.tv_goods_sale_price = null;
    target.tv_goods_price = null;
    target.tv_goods_params = null;
    target.tv_goods_models = null;
    target.tv_goods_wait_day_count = null;
    target.ll_remaining_days = null;
    target.tv_remaining_days = null;
    target.tv_new_date_price = null;
    target.tv_postage = null;
    target.tv_shipping_method = null;
    target.tv_payment = null;
    target.tv_check_time = null;
    target.tv_number = null;

    // Removing the listener drops the anonymous class, which holds the activity through the final
    // target parameter.
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
  }
}
