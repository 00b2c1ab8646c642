/*
 * Connects a ManagerOnlineActivity to the views inside a layout root and sends clicks on eleven of
 * those views to the activity's single onClick method. The two-argument constructor finds each
 * view by id under source and casts it into the matching activity field where one exists. It keeps
 * every clicked view in a private field so that unbind can remove the listeners later. Call unbind
 * at most once after binding, because a second call throws. Twelve activity fields are filled
 * here, and seven of them are among the clicked views; the other four clicked views have no field.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.CircleImageView;

public class ManagerOnlineActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that null is what marks the bindings as
   * cleared.
   */
  private ManagerOnlineActivity target;

  /**
   * Each of the eleven View fields here holds one clicked view only so unbind can detach its
   * listener; this one holds btn_underline.
   */
  private View view2131755370;

  private View view2131755371;

  /**
   * Holds iv_logout.
   */
  private View view2131755353;

  private View view2131755221;

  private View view2131755364;

  private View view2131755367;

  /**
   * Holds rl_withdraw, which has a listener but no field on the activity.
   */
  private View view2131755356;

  private View view2131755360;

  private View view2131755362;

  private View view2131755358;

  private View view2131755354;

  @UiThread
  public ManagerOnlineActivity_ViewBinding(ManagerOnlineActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerOnlineActivity_ViewBinding(final ManagerOnlineActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clicked view, so it can be read once and then stored both
    // in the activity field and in the private field.
    View view;
    // findRequiredViewAsType fails with an exception naming the quoted field if the id is missing
    // or the view is not a CircleImageView.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    target.linear_add_content = Utils.findRequiredViewAsType(source, R.id.linear_add_content, "field 'linear_add_content'", LinearLayout.class);
    // The description names both the field and onClick, so a lookup failure reports both uses of
    // btn_underline.
    view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'onClick'");
    target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
    view2131755370 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been cleared on the main thread, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so the activity must tell the sources
        // apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_online, "field 'btn_online' and method 'onClick'");
    target.btn_online = Utils.castView(view, R.id.btn_online, "field 'btn_online'", Button.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_logout, "field 'iv_logout' and method 'onClick'");
    target.iv_logout = Utils.castView(view, R.id.iv_logout, "field 'iv_logout'", ImageView.class);
    view2131755353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_manager_online, "field 'rl_manager_online' and method 'onClick'");
    target.rl_manager_online = Utils.castView(view, R.id.rl_manager_online, "field 'rl_manager_online'", RelativeLayout.class);
    view2131755221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rl_apply' and method 'onClick'");
    target.rl_apply = Utils.castView(view, R.id.rl_apply, "field 'rl_apply'", RelativeLayout.class);
    view2131755364 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_order_download, "field 'rl_order_download' and method 'onClick'");
    target.rl_order_download = Utils.castView(view, R.id.rl_order_download, "field 'rl_order_download'", RelativeLayout.class);
    view2131755367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rl_withdraw and the three views after it get only a listener, so no cast or activity field
    // is involved.
    view = Utils.findRequiredView(source, R.id.rl_withdraw, "method 'onClick'");
    view2131755356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customer_manager, "method 'onClick'");
    view2131755360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_manager, "method 'onClick'");
    view2131755362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_list, "method 'onClick'");
    view2131755358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_money, "method 'onClick'");
    view2131755354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerOnlineActivity target = this.target;
    // A repeated unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.iv_header = null;
    target.tv_phone = null;
    target.tv_total_amount = null;
    target.tv_balance = null;
    target.linear_add_content = null;
    target.btn_underline = null;
    target.btn_online = null;
    target.iv_logout = null;
    target.rl_manager_online = null;
    target.rl_apply = null;
    target.tv_number = null;
    target.rl_order_download = null;

    // Removing each listener drops the anonymous class that captured target, so the views no
    // longer keep the activity reachable; the null check above ensures these fields are still set.
    view2131755370.setOnClickListener(null);
    view2131755370 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755353.setOnClickListener(null);
    view2131755353 = null;
    view2131755221.setOnClickListener(null);
    view2131755221 = null;
    view2131755364.setOnClickListener(null);
    view2131755364 = null;
    view2131755367.setOnClickListener(null);
    view2131755367 = null;
    view2131755356.setOnClickListener(null);
    view2131755356 = null;
    view2131755360.setOnClickListener(null);
    view2131755360 = null;
    view2131755362.setOnClickListener(null);
    view2131755362 = null;
    view2131755358.setOnClickListener(null);
    view2131755358 = null;
    view2131755354.setOnClickListener(null);
    view2131755354 = null;
  }
}
