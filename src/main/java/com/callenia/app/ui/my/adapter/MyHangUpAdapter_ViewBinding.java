/*
 * Connects a MyHangUpAdapter instance to the views of its layout and later clears that link. The
 * constructor looks up each required view by id, casts it to the field's type, and hooks the
 * discount and cancel buttons to onViewClicked through debouncing listeners. unbind nulls those
 * fields and detaches both listeners, and it may run only once.
 */
package com.callenia.app.ui.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class MyHangUpAdapter_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the binding as already
   * cleared.
   */
  private MyHangUpAdapter target;

  /**
   * Kept so unbind can remove the listener attached to the discount button.
   */
  private View btnDiscountView;

  private View btnCancelView;

  @UiThread
  public MyHangUpAdapter_ViewBinding(final MyHangUpAdapter target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source, and the quoted text names
    // the field in that error.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.tcOrderId = Utils.findRequiredViewAsType(source, R.id.tcOrderId, "field 'tcOrderId'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
    target.textOriginalPrice = Utils.findRequiredViewAsType(source, R.id.text_original_price, "field 'textOriginalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_discount, "field 'btnDiscount' and method 'onViewClicked'");
    target.btnDiscount = Utils.castView(view, R.id.btn_discount, "field 'btnDiscount'", Button.class);
    btnDiscountView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Both buttons share onViewClicked, which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text_number = Utils.findRequiredViewAsType(source, R.id.text_number, "field 'text_number'", TextView.class);
    target.tv_profits = Utils.findRequiredViewAsType(source, R.id.tv_profits, "field 'tv_profits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHangUpAdapter target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.textName = null;
    target.tcOrderId = null;
    target.text = null;
    target.textTwo = null;
    target.textOriginalPrice = null;
    target.btnDiscount = null;
    target.tvDays = null;
    target.btnCancel = null;
    target.text_number = null;
    target.tv_profits = null;

    // Removing the listeners drops their captured references to target.
    btnDiscountView.setOnClickListener(null);
    btnDiscountView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
