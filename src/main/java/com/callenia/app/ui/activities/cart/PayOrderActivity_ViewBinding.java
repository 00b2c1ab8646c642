/*
 * Binds PayOrderActivity's views and clicks. The three payment option rows are assigned to fields
 * and all call the activity's single onClick, which must tell them apart by the view it receives.
 * The settle button only calls doSettle. unbind clears the fields and the four saved listeners,
 * and a second call throws.
 */
package com.callenia.app.ui.activities.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  private View llPaymentAlipayView;

  private View llPaymentWchatView;

  private View llPaymentMoneyView;

  /**
   * The settle button has no activity field, so this is the only reference to it. It is kept so
   * unbind can remove its listener.
   */
  private View btnSettleView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_payment_alipay, "field 'll_payment_alipay' and method 'onClick'");
    target.ll_payment_alipay = Utils.castView(view, R.id.ll_payment_alipay, "field 'll_payment_alipay'", LinearLayout.class);
    llPaymentAlipayView = view;
    // Debounced: a tap is ignored until the previous tap's posted re-enable has run. Tapping two
    // payment rows in quick succession delivers only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_wchat, "field 'll_payment_wchat' and method 'onClick'");
    target.ll_payment_wchat = Utils.castView(view, R.id.ll_payment_wchat, "field 'll_payment_wchat'", LinearLayout.class);
    llPaymentWchatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payment_money, "field 'll_payment_money' and method 'onClick'");
    target.ll_payment_money = Utils.castView(view, R.id.ll_payment_money, "field 'll_payment_money'", LinearLayout.class);
    llPaymentMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain lookups with no listener. A missing id, or a view that is not a TextView, throws here.
    target.mTvGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'mTvGoodsNum'", TextView.class);
    target.mTvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'mTvPayAmount'", TextView.class);
    // Looked up only for its click, so the message names just doSettle.
    view = Utils.findRequiredView(source, R.id.btn_settle, "method 'doSettle'");
    btnSettleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSettle(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_payment_alipay = null;
    target.ll_payment_wchat = null;
    target.ll_payment_money = null;
    target.mTvGoodsNum = null;
    target.mTvPayAmount = null;

    // Removing the listeners drops each anonymous listener's hold on the activity.
    llPaymentAlipayView.setOnClickListener(null);
    llPaymentAlipayView = null;
    llPaymentWchatView.setOnClickListener(null);
    llPaymentWchatView = null;
    llPaymentMoneyView.setOnClickListener(null);
    llPaymentMoneyView = null;
    btnSettleView.setOnClickListener(null);
    btnSettleView = null;
  }
}
