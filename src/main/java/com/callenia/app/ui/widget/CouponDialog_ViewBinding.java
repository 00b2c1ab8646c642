/*
 * Connects CouponDialog's layout to the dialog. It fills the et_phone and tv_title fields and
 * routes the cancel and sure buttons to the dialog's single onClick. unbind reverses this once and
 * throws on a repeat.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View btnCancelView;
  private View btnSureView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // Binds against the dialog window's decor view, so the dialog's content must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    // The et_phone field is filled from the view with id tv_content, and that view must be an
    // EditText or this call throws.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'et_phone'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Both buttons call the same onClick, so the dialog has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    this.btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
    this.btnSureView = view;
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
    CouponDialog target = this.target;
    // The first unbind nulls target, so a second call stops here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tv_title = null;

    // Detaching both listeners removes the views' references back to the dialog.
    this.btnCancelView.setOnClickListener(null);
    this.btnCancelView = null;
    this.btnSureView.setOnClickListener(null);
    this.btnSureView = null;
  }
}
