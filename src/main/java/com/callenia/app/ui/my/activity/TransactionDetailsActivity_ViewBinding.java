package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh layout of TransactionDetailsActivity. Taps on the four filter layouts
 * go to its onViewClicked. unbind undoes all of it, once.
 */
public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  private TransactionDetailsActivity target;

  private View layoutDateView;

  private View layoutCashView;

  private View layoutConsumptionView;

  private View layoutProfitView;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // With no explicit root, lookups search the whole window, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id or the view has another type; the quoted name goes into
    // that message.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_date, "method 'onViewClicked'");
    // Kept so unbind can remove the listener again.
    layoutDateView = view;
    // All four layouts share target.onViewClicked, which has to tell them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_cash, "method 'onViewClicked'");
    layoutCashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_consumption, "method 'onViewClicked'");
    layoutConsumptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profit, "method 'onViewClicked'");
    layoutProfitView = view;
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
    TransactionDetailsActivity target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated call hits the check above.
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    layoutDateView.setOnClickListener(null);
    layoutDateView = null;
    layoutCashView.setOnClickListener(null);
    layoutCashView = null;
    layoutConsumptionView.setOnClickListener(null);
    layoutConsumptionView = null;
    layoutProfitView.setOnClickListener(null);
    layoutProfitView = null;
  }
}
