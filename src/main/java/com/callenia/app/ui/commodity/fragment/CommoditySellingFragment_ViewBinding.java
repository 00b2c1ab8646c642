/*
 * Binds the fragment's list, refresh layout, price and days labels and icons, and a line view to
 * its fields. It routes clicks on three rows to one onViewClicked(View) handler. unbind nulls the
 * fields and removes the listeners, and it can run only once per binding.
 */
package com.callenia.app.ui.commodity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommoditySellingFragment_ViewBinding implements Unbinder {
  private CommoditySellingFragment target;

  /**
   * Kept only so that unbind can detach the listener, since the fragment has no field for these
   * rows.
   */
  private View rlPriceView;

  private View rlDaysView;

  private View rlChoosesView;

  /**
   * There is no window-based constructor here, so the caller must supply the root view to search.
   */
  @UiThread
  public CommoditySellingFragment_ViewBinding(final CommoditySellingFragment target, View source) {
    this.target = target;

    View view;
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.ivDays = Utils.findRequiredViewAsType(source, R.id.ivDays, "field 'ivDays'", ImageView.class);
    // tvPrice and tv_price are separate fields bound to different ids (R.id.tvPrice and
    // R.id.tv_price), and the days fields work the same way.
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_days = Utils.findRequiredViewAsType(source, R.id.tv_days, "field 'tv_days'", TextView.class);
    // line is bound as a plain View, so no class check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.rlPrice, "method 'onViewClicked'");
    rlPriceView = view;
    // All three rows pass the clicked view p0, so onViewClicked tells rlPrice, rlDays and
    // rlChooses apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDays, "method 'onViewClicked'");
    rlDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChooses, "method 'onViewClicked'");
    rlChoosesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySellingFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;
    target.tvPrice = null;
    target.tvDays = null;
    target.ivPrice = null;
    target.ivDays = null;
    target.tv_price = null;
    target.tv_days = null;
    target.line = null;

    // Listeners are removed before the references are dropped, so the rows no longer hold
    // callbacks into the fragment.
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rlDaysView.setOnClickListener(null);
    rlDaysView = null;
    rlChoosesView.setOnClickListener(null);
    rlChoosesView = null;
  }
}
