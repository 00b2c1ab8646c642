/*
 * Wires AddManagerInfoActivity's seven EditText fields and its submit button to views found under
 * a source view, using ButterKnife's Utils, and undoes the wiring in unbind. The one-argument
 * constructor uses the window's decor view as the source, so the content view must be set first. A
 * missing or mistyped view throws IllegalStateException during binding.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class AddManagerInfoActivity_ViewBinding implements Unbinder {
  private AddManagerInfoActivity target;

  /**
   * Kept so unbind can detach the submit listener, since the activity has no field for the button.
   */
  private View btnSubmitView;

  @UiThread
  public AddManagerInfoActivity_ViewBinding(AddManagerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManagerInfoActivity_ViewBinding(final AddManagerInfoActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_province = Utils.findRequiredViewAsType(source, R.id.et_province, "field 'et_province'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_district = Utils.findRequiredViewAsType(source, R.id.et_district, "field 'et_district'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    // A debounced listener forwards taps to target.onClick. Taps that arrive before the shared
    // debounce flag is reset are ignored.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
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
    AddManagerInfoActivity target = this.target;
    // A second call sees the cleared target and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_phone = null;
    target.et_province = null;
    target.et_city = null;
    target.et_district = null;
    target.et_address = null;
    target.et_remark = null;

    // Removing the listener releases the activity, which the anonymous listener captured.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
