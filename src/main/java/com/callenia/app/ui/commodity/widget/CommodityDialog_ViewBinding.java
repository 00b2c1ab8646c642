/*
 * Binds a dialog's property list, count, image and text views to CommodityDialog fields and wires
 * a confirm button plus decrement and increment controls. Confirm calls onBtnConfirmClicked() with
 * no argument, while the two count controls share onViewClicked(View).
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class CommodityDialog_ViewBinding implements Unbinder {
  private CommodityDialog target;

  private View btnConfirmView;

  private View tvSubCountView;

  private View tvAddCountView;

  @UiThread
  public CommodityDialog_ViewBinding(CommodityDialog target) {
    // Searches from the dialog window's decor view, so every bound id must be in that window's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDialog_ViewBinding(final CommodityDialog target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if its id is missing from the root or the view is
    // not of the given class. The quoted text names the field in that error.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.iv_small_logo = Utils.findRequiredViewAsType(source, R.id.iv_small_logo, "field 'iv_small_logo'", ImageView.class);
    target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
    target.tv_minmax_price = Utils.findRequiredViewAsType(source, R.id.tv_minmax_price, "field 'tv_minmax_price'", TextView.class);
    target.tv_param = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tv_param'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnConfirmClicked();
      }
    });
    // tv_sub_count and tv_add_count reach the same handler, which receives the tapped view to tell
    // them apart.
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

  @Override
  @CallSuper
  public void unbind() {
    CommodityDialog target = this.target;
    // target is cleared before the fields, so unbind works once and a repeat call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.tvCount = null;
    target.iv_small_logo = null;
    target.tv_kucun = null;
    target.tv_minmax_price = null;
    target.tv_param = null;

    // The stored views are needed here because the dialog itself has no fields for these three
    // controls.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSubCountView.setOnClickListener(null);
    tvSubCountView = null;
    tvAddCountView.setOnClickListener(null);
    tvAddCountView = null;
  }
}
