/*
 * Assigns the refresh layout, the goods recycler view and the empty-state layout found under a
 * root view to SelecteGoodsActivity's fields; called with the activity alone, it searches the
 * window's decor view. Each lookup is required, so binding fails on a layout that lacks one of
 * these ids or holds a different view type there.
 */
package com.callenia.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelecteGoodsActivity_ViewBinding implements Unbinder {
  private SelecteGoodsActivity target;

  @UiThread
  public SelecteGoodsActivity_ViewBinding(SelecteGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelecteGoodsActivity_ViewBinding(SelecteGoodsActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_selecte_goods, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_selecte_goods = Utils.findRequiredViewAsType(source, R.id.rv_selecte_goods, "field 'rv_selecte_goods'", RecyclerView.class);
    target.linear_empty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linear_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelecteGoodsActivity target = this.target;
    // unbind may run only once: it nulls target first, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_selecte_goods = null;
    target.linear_empty = null;
  }
}
