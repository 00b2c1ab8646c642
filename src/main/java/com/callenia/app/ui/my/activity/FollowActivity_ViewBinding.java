/*
 * Binds FollowActivity's rvProperty field to its RecyclerView, searching the window's decor view
 * by default, and clears it on unbind.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class FollowActivity_ViewBinding implements Unbinder {
  private FollowActivity target;

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowActivity_ViewBinding(FollowActivity target, View source) {
    this.target = target;

        // findRequiredViewAsType fails if the layout lacks this id or the view found is not a
        // RecyclerView.
        target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowActivity target = this.target;
    // Calling unbind twice throws IllegalStateException, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.rvProperty = null;
  }
}
