/*
 * Binds GenderActivity: the EditText with id editext goes into the activity's ediText field. The
 * tv_login view gets a debouncing click listener that calls the activity's no-argument
 * onViewClicked. unbind clears the field, removes the listener and may run only once.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class GenderActivity_ViewBinding implements Unbinder {
  private GenderActivity target;

  /**
   * Kept only so unbind can detach its listener; the activity has no field for this view.
   */
  private View tvLoginView;

  @UiThread
  public GenderActivity_ViewBinding(GenderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderActivity_ViewBinding(final GenderActivity target, View source) {
    this.target = target;

    View view;
    target.ediText = Utils.findRequiredViewAsType(source, R.id.editext, "field 'ediText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderActivity target = this.target;
    // Target is set to null below, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediText = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
