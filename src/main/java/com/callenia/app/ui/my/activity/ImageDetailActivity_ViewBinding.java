/*
 * Binds ImageDetailActivity's iv_image field, routes clicks on the left icon to its onClick, and
 * undoes both on unbind.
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

public class ImageDetailActivity_ViewBinding implements Unbinder {
  private ImageDetailActivity target;

  private View view2131755201;

  @UiThread
  public ImageDetailActivity_ViewBinding(ImageDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageDetailActivity_ViewBinding(final ImageDetailActivity target, View source) {
    this.target = target;

        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    View view;
    // The left icon has no field; it is looked up only to attach the listener and is kept in
    // view2131755201 so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131755201 = view;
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
    ImageDetailActivity target = this.target;
    // A second unbind throws, because target was already cleared; after the check, the field is
    // nulled and the listener removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.iv_image = null;

    view2131755201.setOnClickListener(null);
    view2131755201 = null;
  }
}
