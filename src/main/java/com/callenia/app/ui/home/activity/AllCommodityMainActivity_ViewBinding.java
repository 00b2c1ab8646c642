/*
 * Looks up AllCommodityMainActivity's grid and list by id in a root view, assigns them to its
 * fields, and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * the root.
 */
package com.callenia.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class AllCommodityMainActivity_ViewBinding implements Unbinder {
  private AllCommodityMainActivity target;

  @UiThread
  public AllCommodityMainActivity_ViewBinding(AllCommodityMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCommodityMainActivity_ViewBinding(AllCommodityMainActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type; the string names the field in
    // that message.
    target.reItemTwo = Utils.findRequiredViewAsType(source, R.id.re_item_two, "field 'reItemTwo'", RecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCommodityMainActivity target = this.target;
    // Because target is cleared on the first unbind, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reItemTwo = null;
    target.rvProperty = null;
  }
}
