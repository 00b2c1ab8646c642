/*
 * Attaches the fragment's single image field to the view with id iv_goods, and detaches it on
 * unbind. The constructor throws if that view is missing from source or is not an ImageView.
 * unbind can run only once, because a second call finds target already cleared and throws.
 */
package com.callenia.app.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class CommodityDetailPicFragment_ViewBinding implements Unbinder {
  private CommodityDetailPicFragment target;

  @UiThread
  public CommodityDetailPicFragment_ViewBinding(CommodityDetailPicFragment target, View source) {
    this.target = target;

    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailPicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_goods = null;
  }
}
