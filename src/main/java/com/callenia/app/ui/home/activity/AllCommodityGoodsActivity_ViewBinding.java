/*
 * Finds the refresh layout, recycler view and toolbar by id under a root view and assigns them to
 * AllCommodityGoodsActivity's fields; the one-argument constructor uses the window's decor view as
 * that root. findRequiredViewAsType fails if any of the three is missing or has another type, so
 * the layout must contain all of them.
 */
package com.callenia.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllCommodityGoodsActivity_ViewBinding implements Unbinder {
  private AllCommodityGoodsActivity target;

  @UiThread
  public AllCommodityGoodsActivity_ViewBinding(AllCommodityGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommodityGoodsActivity_ViewBinding(AllCommodityGoodsActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommodityGoodsActivity target = this.target;
    // A repeated unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvProperty = null;
    target.toolbar = null;
  }
}
