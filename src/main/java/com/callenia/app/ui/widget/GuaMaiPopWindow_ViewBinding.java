/*
 * Connects GuaMaiPopWindow's content view: it fills rvList and routes both the reset and sure
 * buttons to the window's one onClick through debounced listeners. unbind clears the field and the
 * listeners, and throws if it is called again.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class GuaMaiPopWindow_ViewBinding implements Unbinder {
  private GuaMaiPopWindow target;

  private View btnResetView;
  private View btnSureView;

  @UiThread
  public GuaMaiPopWindow_ViewBinding(final GuaMaiPopWindow target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    // btn_reset and btn_sure both lead to onClick, which separates them by id.
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClick'");
    this.btnResetView = view;
    // Debouncing keeps a double tap on reset from calling onReset twice in a row.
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
    GuaMaiPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;

    // Clearing the listeners drops the views' references to the window.
    this.btnResetView.setOnClickListener(null);
    this.btnResetView = null;
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
