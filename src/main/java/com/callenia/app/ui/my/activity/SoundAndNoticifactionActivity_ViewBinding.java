/*
 * Looks up the notification and sound image views under a root view and stores them in the
 * activity's imageNotification and imageSound fields. Clicks on either view go to the activity's
 * single onViewClicked, which gets the tapped view. Both views are also kept here so unbind can
 * detach their click listeners and clear the activity fields.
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

public class SoundAndNoticifactionActivity_ViewBinding implements Unbinder {
  private SoundAndNoticifactionActivity target;

  /**
   * Held only so unbind can remove the click listener from the image_notification view.
   */
  private View view7f090363;

  private View view7f090365;

  @UiThread
  public SoundAndNoticifactionActivity_ViewBinding(SoundAndNoticifactionActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoundAndNoticifactionActivity_ViewBinding(final SoundAndNoticifactionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_notification, "field 'imageNotification' and method 'onViewClicked'");
    target.imageNotification = Utils.castView(view, R.id.image_notification, "field 'imageNotification'", ImageView.class);
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_sound, "field 'imageSound' and method 'onViewClicked'");
    target.imageSound = Utils.castView(view, R.id.image_sound, "field 'imageSound'", ImageView.class);
    view7f090365 = view;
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
    SoundAndNoticifactionActivity target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageNotification = null;
    target.imageSound = null;

    view7f090363.setOnClickListener(null);
    view7f090363 = null;
    view7f090365.setOnClickListener(null);
    view7f090365 = null;
  }
}
