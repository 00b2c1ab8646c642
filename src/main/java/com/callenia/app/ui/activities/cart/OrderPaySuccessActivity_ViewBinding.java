/*
 * Binds OrderPaySuccessActivity's rv_shops field to the RecyclerView with id rv_shops and clears
 * that field again on unbind.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // The one-argument form searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target, View source) {
    this.target = target;

    target.rv_shops = Utils.findRequiredViewAsType(source, R.id.rv_shops, "field 'rv_shops'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_shops = null;
  }
}
