/*
 * Binds OnLineListManagerActivity's views and click handlers to its layout, and clears them again.
 * The constructor looks up the list, the refresh layout and the search field by id, and routes
 * clicks on the back icon and the add button to the activity's OnClick. unbind reverses all of
 * this and can run only once.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OnLineListManagerActivity_ViewBinding implements Unbinder {
  private OnLineListManagerActivity target;

  /**
   * Kept so that unbind can detach the back icon's listener.
   */
  private View view2131755280;

  /**
   * Kept so that unbind can detach the add button's listener.
   */
  private View view2131755387;

  @UiThread
  public OnLineListManagerActivity_ViewBinding(OnLineListManagerActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLineListManagerActivity_ViewBinding(final OnLineListManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // string names the field in that error.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131755280 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click's handling
    // has been re-enabled on the main thread, so a fast double tap does not call OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'OnClick'");
    view2131755387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLineListManagerActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run, and a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;
    target.et_search = null;

    // Removing the listeners stops the views from holding references back to the activity.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755387.setOnClickListener(null);
    view2131755387 = null;
  }
}
