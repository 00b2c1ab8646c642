/*
 * Connects the banner fragment's four view fields to views looked up by id in the inflated layout,
 * and clears them again on unbind. The constructor must run after the layout exists, because
 * ButterKnife's findRequiredViewAsType throws when an id is missing or the view has another type.
 * unbind works once; after target is set to null, a second call throws IllegalStateException. Each
 * field name in the messages identifies which binding failed.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.ui.widget.DotPagerIndicator;
import com.callenia.app.widget.ChildViewPager;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class HomepageBannerFragment_ViewBinding implements Unbinder {
  private HomepageBannerFragment target;

  @UiThread
  public HomepageBannerFragment_ViewBinding(HomepageBannerFragment target, View source) {
    this.target = target;

    target.mRlHead = Utils.findRequiredViewAsType(source, R.id.header, "field 'mRlHead'", RelativeLayout.class);
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'indicator'", DotPagerIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.overlap_pager, "field 'viewPager'", ChildViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageBannerFragment target = this.target;
    // A null target means unbind already ran, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlHead = null;
    target.pagerContainer = null;
    target.indicator = null;
    target.viewPager = null;
  }
}
