/*
 * Connects GoodsSelectAdapter's tvTypeName field to the view with id tvTypeName inside a given
 * root view, and clears that field again on unbind.
 */
package com.callenia.app.ui.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class GoodsSelectAdapter_ViewBinding implements Unbinder {
  private GoodsSelectAdapter target;

  @UiThread
  public GoodsSelectAdapter_ViewBinding(GoodsSelectAdapter target, View source) {
    this.target = target;

    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tvTypeName, "field 'tvTypeName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSelectAdapter target = this.target;
    // A second unbind throws because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeName = null;
  }
}
