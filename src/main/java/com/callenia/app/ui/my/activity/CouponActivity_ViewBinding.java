/*
 * Binds CouponActivity's ViewPager and the app's PagerSlidingTabStrip from the given view tree
 * into the activity's fields; unbind nulls them and rejects a second call.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the window decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    this.target = target;

    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The tab strip comes from the id tabs, whose name differs from the field; a missing or
    // mistyped view throws here.
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.slidingTabStrip = null;
  }
}
