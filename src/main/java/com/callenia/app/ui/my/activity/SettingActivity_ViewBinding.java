/*
 * Wires SettingActivity's notification image field and seven click sources to views found under a
 * root view, and undoes this in unbind. Each click source, including the notification image,
 * forwards the clicked view to the activity's single onViewClicked, so that method has to branch
 * on view id. The views are kept in fields here so unbind can remove their listeners, including
 * those of rows that have no field in the activity.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * These references exist only so unbind can detach the listeners; they are set in the
   * constructor and nulled in unbind.
   */
  private View imageNotificationView;

  private View layoutForgetPasswordView;

  private View layoutModifyPasswordView;

  private View setPayPwdView;

  private View cleanMessageView;

  private View layoutSoundAndNotificationView;

  private View btnLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the decor view; a missing id, or a notification view that is not an ImageView,
    // fails at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The notification image is both a field and a click source, so it is found once, cast for the
    // field, and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.image_notification, "field 'imageNotification' and method 'onViewClicked'");
    target.imageNotification = Utils.castView(view, R.id.image_notification, "field 'imageNotification'", ImageView.class);
    imageNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining six views are click-only; no activity field is assigned for them.
    view = Utils.findRequiredView(source, R.id.layout_forget_password, "method 'onViewClicked'");
    layoutForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_modify_password, "method 'onViewClicked'");
    layoutModifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_pay_pwd, "method 'onViewClicked'");
    setPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_message, "method 'onViewClicked'");
    cleanMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_sound_and_notification, "method 'onViewClicked'");
    layoutSoundAndNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogoutView = view;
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
    SettingActivity target = this.target;
    // The target is cleared first, so a repeated unbind fails here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNotification = null;

    // Each listener is removed before its reference is dropped, which releases the anonymous
    // listeners that hold the activity.
    imageNotificationView.setOnClickListener(null);
    imageNotificationView = null;
    layoutForgetPasswordView.setOnClickListener(null);
    layoutForgetPasswordView = null;
    layoutModifyPasswordView.setOnClickListener(null);
    layoutModifyPasswordView = null;
    setPayPwdView.setOnClickListener(null);
    setPayPwdView = null;
    cleanMessageView.setOnClickListener(null);
    cleanMessageView = null;
    layoutSoundAndNotificationView.setOnClickListener(null);
    layoutSoundAndNotificationView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
