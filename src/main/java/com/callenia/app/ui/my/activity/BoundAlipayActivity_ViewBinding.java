/*
 * Binds BoundAlipayActivity: no view is stored in the activity; one clickable view is wired
 * through a debouncing listener to the no-argument onViewClicked, and unbind removes that listener
 * once.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class BoundAlipayActivity_ViewBinding implements Unbinder {
  private BoundAlipayActivity target;

  private View textAddView;

  @UiThread
  public BoundAlipayActivity_ViewBinding(BoundAlipayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundAlipayActivity_ViewBinding(final BoundAlipayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_add, "method 'onViewClicked'");
    textAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because this is the only click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoundAlipayActivity target = this.target;
    // Throws on a second call because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    textAddView.setOnClickListener(null);
    textAddView = null;
  }
}
