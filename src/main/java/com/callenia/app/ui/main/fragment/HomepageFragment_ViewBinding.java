/*
 * Wires HomepageFragment to its layout: the constructor looks up five views into the fragment's
 * fields and attaches click listeners that forward taps on the message, search and scan views to
 * clickMsg, clickSerch and clickScan. Each clicked view is kept in its own field so unbind can
 * detach its listener, then null the fragment's fields and mark itself cleared; calling unbind
 * twice throws IllegalStateException.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomepageFragment_ViewBinding implements Unbinder {
  private HomepageFragment target;

  /**
   * Holds the message view only so unbind can remove the listener set on it; the two fields below
   * do the same for the search and scan views.
   */
  private View view2131755947;

  private View view2131755948;

  private View view2131755573;

  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.ll_personal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'll_personal'", RelativeLayout.class);
    // findRequiredView throws with a message naming the method if the layout lacks this id, so a
    // layout mismatch fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_msg, "method 'clickMsg'");
    view2131755947 = view;
    // DebouncingOnClickListener filters repeated rapid taps, so a quick double tap reaches
    // clickMsg once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_serch, "method 'clickSerch'");
    view2131755948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSerch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    view2131755573 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.layoutBg = null;
    target.refreshLayout = null;
    target.ivTop = null;
    target.ll_personal = null;

    // Listeners are removed before the view references are dropped, so the views stop holding the
    // anonymous listeners that reference the fragment.
    view2131755947.setOnClickListener(null);
    view2131755947 = null;
    view2131755948.setOnClickListener(null);
    view2131755948 = null;
    view2131755573.setOnClickListener(null);
    view2131755573 = null;
  }
}
