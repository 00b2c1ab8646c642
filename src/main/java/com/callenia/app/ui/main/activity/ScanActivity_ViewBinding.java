/*
 * Binds ScanActivity's title bar layout, back image and a FrameLayout by id. The views are taken
 * from the decor view or a given root, and each must exist with the field's type. unbind nulls all
 * three fields and forgets the target; a second call throws IllegalStateException.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", RelativeLayout.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.activity_second = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activity_second'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so any later unbind hits the guard above.
    this.target = null;

    target.rl_title = null;
    target.iv_back = null;
    target.activity_second = null;
  }
}
