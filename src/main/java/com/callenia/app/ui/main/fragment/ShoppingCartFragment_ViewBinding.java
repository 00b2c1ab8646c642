/*
 * Connects ShoppingCartFragment to its layout: the constructor fills its refresh layout, recycler,
 * settle row, amount text and settle button fields and routes settle-button clicks to doSettle,
 * while unbind removes that listener and nulls every field, throwing IllegalStateException if
 * called a second time.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingCartFragment_ViewBinding implements Unbinder {
  private ShoppingCartFragment target;

  /**
   * Keeps the settle button so unbind can detach its click listener after the fragment's own field
   * has been nulled.
   */
  private View view2131756200;

  @UiThread
  public ShoppingCartFragment_ViewBinding(final ShoppingCartFragment target, View source) {
    this.target = target;

    View view;
    target.mSrlCarts = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'mSrlCarts'", SmartRefreshLayout.class);
    target.mRvCarts = Utils.findRequiredViewAsType(source, R.id.rv_carts, "field 'mRvCarts'", RecyclerView.class);
    target.mLlSettle = Utils.findRequiredViewAsType(source, R.id.ll_settle, "field 'mLlSettle'", LinearLayout.class);
    target.mTvSettleAmount = Utils.findRequiredViewAsType(source, R.id.tv_settle_amount, "field 'mTvSettleAmount'", TextView.class);
    // The same view serves both the mBtnSettle field and the click binding; castView then checks
    // it is a Button, failing with the given description otherwise.
    view = Utils.findRequiredView(source, R.id.btn_settle, "field 'mBtnSettle' and method 'doSettle'");
    target.mBtnSettle = Utils.castView(view, R.id.btn_settle, "field 'mBtnSettle'", Button.class);
    view2131756200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through to doSettle.
        target.doSettle(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrlCarts = null;
    target.mRvCarts = null;
    target.mLlSettle = null;
    target.mTvSettleAmount = null;
    target.mBtnSettle = null;

    view2131756200.setOnClickListener(null);
    view2131756200 = null;
  }
}
