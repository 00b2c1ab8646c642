/*
 * Binds RechargeActivity's amount field and routes clicks on the recharge button to its
 * onViewClicked method, keeping the button so unbind can remove the listener.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View btnRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Uses the decor view as the root, so both ids must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'onViewClicked'");
    btnRechargeView = view;
    // The debouncing listener passes the button to onViewClicked and filters rapid repeated taps.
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
    RechargeActivity target = this.target;
    // A second unbind throws because the target was already cleared; the listener is removed
    // before the button reference is dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_money = null;

    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
