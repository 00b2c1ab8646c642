/*
 * Puts the rv_list RecyclerView from a given root view into GoodsSelectPopWindow's rvList field;
 * unbind clears it once.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class GoodsSelectPopWindow_ViewBinding implements Unbinder {
  private GoodsSelectPopWindow target;

  /**
   * Only this two-argument form exists, so the caller must supply the root view to search.
   */
  @UiThread
  public GoodsSelectPopWindow_ViewBinding(GoodsSelectPopWindow target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSelectPopWindow target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
