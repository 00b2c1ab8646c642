/*
 * Routes QuestionDialog's btn_sure to the dialog's onClick through a debounced listener and keeps
 * the view so unbind can detach it.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class QuestionDialog_ViewBinding implements Unbinder {
  private QuestionDialog target;

  private View btnSureView;

  @UiThread
  public QuestionDialog_ViewBinding(QuestionDialog target) {
    // Searches the dialog window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDialog_ViewBinding(final QuestionDialog target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException at bind time if the layout has no btn_sure.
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
    // There are no dialog fields to clear, so the null check and reset are all unbind does with
    // target.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listener drops the view's reference to the dialog.
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
