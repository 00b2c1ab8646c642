/*
 * Connects CommodityDetailsActivity to its layout. It finds the pager, the tab strip and the share
 * image under a root view and stores them in the activity's fields, and it routes clicks on the
 * share and back images to the activity's onViewClicked. The one-argument constructor uses the
 * window's decor view as that root. unbind must run only once: it clears the stored views and both
 * click listeners, and a second call throws IllegalStateException because target is already null.
 */
package com.callenia.app.ui.commodity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  /**
   * Keeps the share image so unbind can remove its listener.
   */
  private View imageShareView;

  /**
   * The back image only gets a listener and is never stored on the activity, so this field is
   * unbind's sole reference to it.
   */
  private View imageBackView;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.image_share, "field 'shareImage' and method 'onViewClicked'");
    target.shareImage = Utils.castView(view, R.id.image_share, "field 'shareImage'", ImageView.class);
    imageShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "method 'onViewClicked'");
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.slidingTabStrip = null;
    target.shareImage = null;

    imageShareView.setOnClickListener(null);
    imageShareView = null;
    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
