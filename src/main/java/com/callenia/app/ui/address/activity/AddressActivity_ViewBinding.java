/*
 * Binds the address screen's list and refresh layout to AddressActivity fields and sends clicks on
 * the add control to target.onViewClicked(). unbind reverses both steps and works only once per
 * binding.
 */
package com.callenia.app.ui.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View tvAddView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // When no root is given, the window's decor view becomes the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'mRvAddress'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAddView = view;
    // DebouncingOnClickListener drops a second tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // Because target is cleared first, a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddress = null;
    target.refreshLayout = null;

    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
