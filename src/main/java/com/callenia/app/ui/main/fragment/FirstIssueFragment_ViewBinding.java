/*
 * Fills a FirstIssueFragment's container layout, ViewPager and PagerSlidingTabStrip (id tabs) from
 * the source view by id. unbind() clears them once.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class FirstIssueFragment_ViewBinding implements Unbinder {
  private FirstIssueFragment target;

  @UiThread
  public FirstIssueFragment_ViewBinding(FirstIssueFragment target, View source) {
    // Kept so unbind can null the same fragment's fields; null afterwards.
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    // The field name slidingTabStrip differs from the id tabs; the error text uses the field name.
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstIssueFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.pager = null;
    target.slidingTabStrip = null;
  }
}
