/*
 * Wires ChooseShareDialog's two share buttons, found by id under the given root, to the dialog's
 * onClick through debouncing listeners. Neither view is stored in a dialog field; they are kept
 * here only so unbind() can detach their listeners. The one-argument constructor starts the lookup
 * at the window's decor view. unbind() may run once; after that target is null and another call
 * throws.
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ChooseShareDialog_ViewBinding implements Unbinder {
  private ChooseShareDialog target;

  private View view2131755506;

  private View view2131755507;

  @UiThread
  public ChooseShareDialog_ViewBinding(ChooseShareDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseShareDialog_ViewBinding(final ChooseShareDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView reports this description if the layout has no such button.
    view = Utils.findRequiredView(source, R.id.btn_share_url, "method 'onClick'");
    view2131755506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_pic, "method 'onClick'");
    view2131755507 = view;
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
    ChooseShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131755506.setOnClickListener(null);
    view2131755506 = null;
    view2131755507.setOnClickListener(null);
    view2131755507 = null;
  }
}
