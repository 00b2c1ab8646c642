/*
 * Binds the two views that HomepageCommodityFragment reads from its layout, a PagerContainer and a
 * DotPagerIndicator, into the fragment's fields when constructed, and clears them again on unbind.
 * The constructor must run on the UI thread against the inflated root view.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.ui.widget.DotPagerIndicator;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class HomepageCommodityFragment_ViewBinding implements Unbinder {
  private HomepageCommodityFragment target;

  @UiThread
  public HomepageCommodityFragment_ViewBinding(HomepageCommodityFragment target, View source) {
    // The target is kept so unbind can reach the same fragment; a null target later marks the
    // bindings as cleared.
    this.target = target;

    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'indicator'", DotPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageCommodityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerContainer = null;
    target.indicator = null;
  }
}
