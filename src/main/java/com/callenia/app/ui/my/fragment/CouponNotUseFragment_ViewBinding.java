/*
 * Connects the fragment's four bound fields to views in its inflated layout and clears them again
 * on unbind. Each lookup requires the id to exist with the expected view class. The binding keeps
 * its target only until unbind, which nulls both its reference and the fragment's fields.
 */
package com.callenia.app.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponNotUseFragment_ViewBinding implements Unbinder {
  private CouponNotUseFragment target;

  @UiThread
  public CouponNotUseFragment_ViewBinding(CouponNotUseFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the exception thrown when a view is missing or has the
    // wrong type.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rl_cancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rl_cancel'", LinearLayout.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponNotUseFragment target = this.target;
    // unbind works once; a second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;
    target.rl_cancel = null;
    target.tv_cancel = null;
  }
}
