/*
 * Binds AddAddressActivity's views and click handlers. The constructor looks up the four input
 * views and the default-address image and stores them into the activity's fields. It also attaches
 * debounced click listeners that forward to doUpdateDefaultAddress, doSaveAddress and
 * onSelectArea. It keeps its own references to the three clicked views so that unbind can detach
 * their listeners and then null every field it set. Construct it once the layout is in place, and
 * unbind it only once.
 */
package com.callenia.app.ui.address.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View mIvDefaultView;

  private View mBtnSaveView;

  private View mLayoutAddressView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or the view has another type, so a layout change fails here at bind time.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'mTvArea'", TextView.class);
    target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'mEtAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'mIvDefault' and method 'doUpdateDefaultAddress'");
    target.mIvDefault = Utils.castView(view, R.id.iv_default, "field 'mIvDefault'", ImageView.class);
    mIvDefaultView = view;
    // ButterKnife's debouncing listener drops clicks on any debounced view until its posted
    // re-enable runs, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doUpdateDefaultAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'doSaveAddress'");
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSaveAddress(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onSelectArea'");
    mLayoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectArea(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvArea = null;
    target.mEtAddress = null;
    target.mIvDefault = null;

    // Listeners are cleared before the references are dropped, so these views stop holding the
    // anonymous listeners that capture the activity.
    mIvDefaultView.setOnClickListener(null);
    mIvDefaultView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    mLayoutAddressView.setOnClickListener(null);
    mLayoutAddressView = null;
  }
}
