/*
 * Binds the fragment's tab strip, pager, list, line and container to its fields. It wires four
 * header controls to separate no-argument handlers: clickDate, clickSerch, clickMsg and clickScan.
 * unbind undoes this and can run only once.
 */
package com.callenia.app.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class StartingTodayFragment_ViewBinding implements Unbinder {
  private StartingTodayFragment target;

  private View llDataView;

  private View ivSearchView;

  private View ivMessageView;

  private View ivScanView;

  @UiThread
  public StartingTodayFragment_ViewBinding(final StartingTodayFragment target, View source) {
    this.target = target;

    View view;
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The field rv_list is bound to the view with id R.id.recycler, not to an id that matches its
    // name.
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'rv_list'", RecyclerView.class);
    // line is bound as a plain View, with no class check.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // Each control has its own handler, so the fragment never needs to inspect the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_data, "method 'clickDate'");
    llDataView = view;
    // DebouncingOnClickListener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'clickSerch'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSerch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'clickMsg'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'clickScan'");
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickScan();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartingTodayFragment target = this.target;
    // A repeat unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabStrip = null;
    target.pager = null;
    target.rv_list = null;
    target.line = null;
    target.container = null;

    // The four stored views exist only so their listeners can be removed here, after which each
    // reference is released.
    llDataView.setOnClickListener(null);
    llDataView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
  }
}
