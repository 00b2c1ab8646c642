/*
 * Binds the activity's mRlAppStart field to the RelativeLayout with id rl_app_start, searched
 * under the window's decor view unless another root view is given, and sets that field back to
 * null on unbind.
 */
package com.callenia.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class AppStartActivity_ViewBinding implements Unbinder {
  private AppStartActivity target;

  @UiThread
  public AppStartActivity_ViewBinding(AppStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppStartActivity_ViewBinding(AppStartActivity target, View source) {
    this.target = target;

    target.mRlAppStart = Utils.findRequiredViewAsType(source, R.id.rl_app_start, "field 'mRlAppStart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppStartActivity target = this.target;
    // A second unbind call fails here, because the first call already nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlAppStart = null;
  }
}
