/*
 * Looks up the sort TextView under the given source view and stores it in the adapter's tvSort
 * field; unbind nulls that field and drops the adapter reference.
 */
package com.callenia.app.ui.commodity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class CommoditySortAdapter_ViewBinding implements Unbinder {
  private CommoditySortAdapter target;

  @UiThread
  public CommoditySortAdapter_ViewBinding(CommoditySortAdapter target, View source) {
    this.target = target;

    // The lookup throws if tvSort is missing or is not a TextView.
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySortAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSort = null;
  }
}
