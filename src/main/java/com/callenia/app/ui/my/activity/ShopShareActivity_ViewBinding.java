/*
 * Binds ShopShareActivity's header image, phone text and scan image, and routes clicks on the back
 * icon and the save button to its onClick method; unbind reverses both.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.CircleImageView;

public class ShopShareActivity_ViewBinding implements Unbinder {
  private ShopShareActivity target;

  /**
   * Held only so unbind can clear the two listeners; the three display views need no such
   * reference.
   */
  private View ivBackView;

  private View btnSaveView;

  @UiThread
  public ShopShareActivity_ViewBinding(ShopShareActivity target) {
    // The root is the decor view, so all five ids must be present in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopShareActivity_ViewBinding(final ShopShareActivity target, View source) {
    this.target = target;

    View view;
    // The header lookup also checks that the view is a CircleImageView; a missing id or a view of
    // another class fails at bind time.
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_scan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Both listeners pass the tapped view, so onClick tells back from save by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClick'");
    btnSaveView = view;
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
    ShopShareActivity target = this.target;
    // A repeated unbind throws because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_header = null;
    target.tv_phone = null;
    target.iv_scan = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
