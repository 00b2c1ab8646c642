/*
 * Connects ShoperOnlineProfitActivity to its layout. The constructor looks up each @BindView
 * field's view in the source view, assigns it, and attaches a debounced click listener on the back
 * icon that calls onClick. unbind reverses this once by clearing the fields and the listener; a
 * second unbind throws.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class ShoperOnlineProfitActivity_ViewBinding implements Unbinder {
  private ShoperOnlineProfitActivity target;

  /**
   * Kept only so that unbind can detach the listener from the back icon.
   */
  private View view2131755280;

  @UiThread
  public ShoperOnlineProfitActivity_ViewBinding(ShoperOnlineProfitActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoperOnlineProfitActivity_ViewBinding(final ShoperOnlineProfitActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.container, "field 'rl_header'", LinearLayout.class);
    target.iv_search = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'iv_search'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755280 = view;
    // The Butter Knife debouncing listener drops rapid repeat taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoperOnlineProfitActivity target = this.target;
    // Throws if bindings were already cleared, which makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.iv_search = null;
    target.tv_title = null;
    target.pager = null;
    target.slidingTabStrip = null;

    // Removes the listener so the back view no longer holds the anonymous class that refers to the
    // activity.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
  }
}
