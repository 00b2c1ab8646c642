/*
 * Finds rvProperty and srl_carts in the source view by their IDs when constructed, and fails if
 * either is missing or has the wrong type. unbind clears both fields and the stored target, so any
 * later unbind throws.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TweetsFragment_ViewBinding implements Unbinder {
  private TweetsFragment target;

  @UiThread
  public TweetsFragment_ViewBinding(TweetsFragment target, View source) {
    this.target = target;

    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.srl_carts = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'srl_carts'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsFragment target = this.target;
    // The stored target is null only after an earlier unbind, so this guards against a double
    // release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.srl_carts = null;
  }
}
