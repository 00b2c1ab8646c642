/*
 * Connects PayOrderDialog's layout to the dialog. It fills tv_content and both button fields and
 * attaches debounced listeners so both buttons call the dialog's onClick. unbind undoes all of
 * this once; a second call throws IllegalStateException.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class PayOrderDialog_ViewBinding implements Unbinder {
  private PayOrderDialog target;

  private View btnCancelView;
  private View btnSureView;

  @UiThread
  public PayOrderDialog_ViewBinding(PayOrderDialog target) {
    // Searches the dialog window's decor view; PayOrderDialog reaches this through
    // ButterKnife.bind(this) after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderDialog_ViewBinding(final PayOrderDialog target, View source) {
    this.target = target;

    View view;
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // Fetched as a View and then cast to Button, because the view is both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    this.btnCancelView = view;
    // A quick second tap before the main thread's next pass is dropped, so the listener is not
    // told twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
    target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
    this.btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderDialog target = this.target;
    // target is nulled just below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.btn_cancel = null;
    target.btn_sure = null;

    // The listeners are removed so the views stop referring to the dialog.
    this.btnCancelView.setOnClickListener(null);
    this.btnCancelView = null;
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
