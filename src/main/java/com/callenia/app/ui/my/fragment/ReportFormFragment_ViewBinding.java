/*
 * Looks up ReportFormFragment's refresh layout and list views by id in the inflated layout and
 * assigns them to its fields, then clears those fields on unbind. findRequiredViewAsType throws if
 * a view is missing or has the wrong type.
 */
package com.callenia.app.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ReportFormFragment_ViewBinding implements Unbinder {
  private ReportFormFragment target;

  @UiThread
  public ReportFormFragment_ViewBinding(ReportFormFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormFragment target = this.target;
    // The target is set to null after the first unbind, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    // Clearing the fields lets the fragment drop its references to the destroyed view tree.
    target.rvProperty = null;
  }
}
