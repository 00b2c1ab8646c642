/*
 * Binds the apply button of ApplyManagerActivity to its onClick through a debounced listener, and
 * removes that listener in unbind. The one-argument constructor looks the button up under the
 * window's decor view, so the content view must be set before binding. A missing btn_apply throws
 * IllegalStateException.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ApplyManagerActivity_ViewBinding implements Unbinder {
  private ApplyManagerActivity target;

  private View btnApplyView;

  @UiThread
  public ApplyManagerActivity_ViewBinding(ApplyManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyManagerActivity_ViewBinding(final ApplyManagerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'onClick'");
    btnApplyView = view;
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
    ApplyManagerActivity target = this.target;
    // Only one unbind is allowed: the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
  }
}
