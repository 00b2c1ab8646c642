/*
 * Looks up FishLettersActivity's list and refresh layout by id in a root view and assigns them to
 * its fields. unbind nulls them and may run only once. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.callenia.app.ui.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FishLettersActivity_ViewBinding implements Unbinder {
  private FishLettersActivity target;

  @UiThread
  public FishLettersActivity_ViewBinding(FishLettersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishLettersActivity_ViewBinding(FishLettersActivity target, View source) {
    this.target = target;

    target.rv_fish_letters = Utils.findRequiredViewAsType(source, R.id.rv_fish_letters, "field 'rv_fish_letters'", RecyclerView.class);
    // Throws if the id is absent or the view is not a SmartRefreshLayout, naming refreshLayout in
    // the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_fish_letters, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FishLettersActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fish_letters = null;
    target.refreshLayout = null;
  }
}
