/*
 * Connects AddressGuideDialog's two buttons to its onClick handler and later disconnects them.
 * Construction looks up both views and installs debouncing listeners. unbind drops the target and
 * both listeners, and it can succeed only once.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

/**
 * <p>描述：地址引导对话框</p>
 */
public class AddressGuideDialog_ViewBinding implements Unbinder {
  private AddressGuideDialog target;

  private View btnCancelView;
  private View btnSureView;

  @UiThread
  public AddressGuideDialog_ViewBinding(AddressGuideDialog target) {
    // With no root given, the lookup starts from the dialog window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressGuideDialog_ViewBinding(final AddressGuideDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id fails here, and the string names the method that needed the
    // view.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    this.btnCancelView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a burst of taps reaches onClick once.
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
    // A second call throws because the first one cleared target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listeners stops later taps from reaching the released dialog.
    this.btnCancelView.setOnClickListener(null);
    this.btnCancelView = null;
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
