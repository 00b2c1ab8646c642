/*
 * Binds the report-form activity's views to its fields and sends clicks on four views to its
 * OnClick handler, then undoes all of this on unbind. The two-argument constructor looks up each
 * required view under the given root, casts it to the field's type, and attaches a debounced click
 * listener to the cancel, search, back and date views. The one-argument constructor uses the
 * window's decor view as that root. unbind may run only once: it clears target first, so a second
 * call throws IllegalStateException, and then nulls every field and detaches the four listeners.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.PagerSlidingTabStrip;

public class ReportFormActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private ReportFormActivity target;

  /**
   * These four views are kept only so that unbind can remove their click listeners; iv_back and
   * rl_date have no field on the activity, so this is the only reference to them here.
   */
  private View tvCancelView;
  private View ivSearchView;
  private View ivBackView;
  private View rlDateView;

  @UiThread
  public ReportFormActivity_ViewBinding(ReportFormActivity target) {
    // The decor view is searched, so the activity's content view must already be set; otherwise a
    // required id is not found and construction throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportFormActivity_ViewBinding(final ReportFormActivity target, View source) {
    this.target = target;

    View view;
    // The field rl_header is bound to R.id.container, not to an id matching its name.
    target.rl_header = Utils.findRequiredViewAsType(source, R.id.container, "field 'rl_header'", LinearLayout.class);
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelView = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_tabs = Utils.findRequiredViewAsType(source, R.id.rl_tabs, "field 'rl_tabs'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'OnClick'");
    target.iv_search = Utils.castView(view, R.id.iv_search, "field 'iv_search'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mTvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvSelectedDate'", TextView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.slidingTabStrip = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'slidingTabStrip'", PagerSlidingTabStrip.class);
    // Only a listener is needed for the back view, so the view is fetched without a cast and no
    // field is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_date, "method 'OnClick'");
    rlDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportFormActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_header = null;
    target.rl_search = null;
    target.et_search = null;
    target.tv_cancel = null;
    target.rl_tabs = null;
    target.iv_search = null;
    target.tv_title = null;
    target.mTvSelectedDate = null;
    target.pager = null;
    target.slidingTabStrip = null;

    // Detaching the listeners drops the views' references to anonymous classes that point back at
    // the activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlDateView.setOnClickListener(null);
    rlDateView = null;
  }
}
