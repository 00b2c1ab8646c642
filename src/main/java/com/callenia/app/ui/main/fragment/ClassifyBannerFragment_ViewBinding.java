/*
 * Connects the three @BindView fields of ClassifyBannerFragment to views found by id in the given
 * source view. On unbind it clears them again, so the fragment keeps no references to its views.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.ui.widget.DotPagerIndicator;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class ClassifyBannerFragment_ViewBinding implements Unbinder {
  private ClassifyBannerFragment target;

  @UiThread
  public ClassifyBannerFragment_ViewBinding(ClassifyBannerFragment target, View source) {
    this.target = target;

    // Each lookup needs a view with that id and type in source. The quoted text names the field in
    // the error raised when one is missing.
    target.pagerContainer = Utils.findRequiredViewAsType(source, R.id.pager_container, "field 'pagerContainer'", PagerContainer.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'indicator'", DotPagerIndicator.class);
    target.headerImage = Utils.findRequiredViewAsType(source, R.id.header_image, "field 'headerImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyBannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.pagerContainer = null;
    target.indicator = null;
    target.headerImage = null;
  }
}
