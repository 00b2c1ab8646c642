/*
 * Connects PhoneDialog's layout to the dialog. It fills tv_title and tv_phone and routes
 * btn_cancel and btn_sure to onClick through debounced listeners. unbind clears the fields and
 * both listeners, and may run once.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class PhoneDialog_ViewBinding implements Unbinder {
  private PhoneDialog target;

  private View btnCancelView;
  private View btnSureView;

  @UiThread
  public PhoneDialog_ViewBinding(PhoneDialog target) {
    // Uses the dialog window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDialog_ViewBinding(final PhoneDialog target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // The buttons are found only as click targets; no dialog field holds them.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    this.btnCancelView = view;
    // Debouncing means a fast double tap reaches the dialog's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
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
    PhoneDialog target = this.target;
    // Because target is cleared next, any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_phone = null;

    // Removing the listeners frees the views' hold on the dialog.
    this.btnCancelView.setOnClickListener(null);
    this.btnCancelView = null;
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
