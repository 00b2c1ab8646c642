/*
 * Binds BalanceActivity's views and click handling. The constructor looks up five display views
 * and stores them in the activity's fields. It then finds four clickable views and routes each tap
 * through a debouncing listener to the activity's onViewClicked, passing the tapped view. The
 * clickable views are kept in this object so unbind can detach their listeners. unbind also clears
 * the activity fields and may run only once, after which target is null.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * Held only so unbind can remove the listener; the activity itself has no field for these four
   * clickable views.
   */
  private View layoutTransactionDetailsView;

  private View layoutWithdrawalsView;

  private View layoutRechargeView;

  private View imageBackView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // The one-argument form searches the whole window decor view, so it must run after the
    // activity's content view is set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not the given
    // type; the quoted text names the field in that error.
    target.ll_bg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'll_bg'", LinearLayout.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_profit = Utils.findRequiredViewAsType(source, R.id.text_profit, "field 'text_profit'", TextView.class);
    target.text_wait_money = Utils.findRequiredViewAsType(source, R.id.text_wait_money, "field 'text_wait_money'", TextView.class);
    target.text_can_use = Utils.findRequiredViewAsType(source, R.id.text_can_use, "field 'text_can_use'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_transaction_details, "method 'onViewClicked'");
    layoutTransactionDetailsView = view;
    // Each tap passes the clicked view, so onViewClicked must tell the four sources apart by view
    // id; the debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_withdrawals, "method 'onViewClicked'");
    layoutWithdrawalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_recharge, "method 'onViewClicked'");
    layoutRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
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
    BalanceActivity target = this.target;
    // A second unbind throws instead of passing silently, since target is cleared on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_bg = null;
    target.text_price = null;
    target.text_profit = null;
    target.text_wait_money = null;
    target.text_can_use = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // activity through the anonymous listener.
    layoutTransactionDetailsView.setOnClickListener(null);
    layoutTransactionDetailsView = null;
    layoutWithdrawalsView.setOnClickListener(null);
    layoutWithdrawalsView = null;
    layoutRechargeView.setOnClickListener(null);
    layoutRechargeView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
