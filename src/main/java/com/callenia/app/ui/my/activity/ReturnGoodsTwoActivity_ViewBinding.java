/*
 * Connects ReturnGoodsTwoActivity's annotated fields and its submit handler to views. The
 * constructor looks up each view by id, assigns it to the activity and hooks the submit button to
 * onViewClicked. unbind reverses each of these steps. A lookup throws if the required view is
 * absent or has the wrong type, and the message names the quoted field or method.
 */
package com.callenia.app.ui.my.activity;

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

public class ReturnGoodsTwoActivity_ViewBinding implements Unbinder {
  private ReturnGoodsTwoActivity target;

  private View view2131756176;

  @UiThread
  public ReturnGoodsTwoActivity_ViewBinding(ReturnGoodsTwoActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsTwoActivity_ViewBinding(final ReturnGoodsTwoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", EditText.class);
    target.editext_order = Utils.findRequiredViewAsType(source, R.id.editext_order, "field 'editext_order'", EditText.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_pre_amount = Utils.findRequiredViewAsType(source, R.id.tv_pre_amount, "field 'tv_pre_amount'", TextView.class);
    target.tv_old_amount = Utils.findRequiredViewAsType(source, R.id.tv_old_amount, "field 'tv_old_amount'", TextView.class);
    target.tv_goods_param = Utils.findRequiredViewAsType(source, R.id.tv_goods_param, "field 'tv_goods_param'", TextView.class);
    target.tv_goods_model = Utils.findRequiredViewAsType(source, R.id.tv_goods_model, "field 'tv_goods_model'", TextView.class);
    target.tv_company_info = Utils.findRequiredViewAsType(source, R.id.tv_company_info, "field 'tv_company_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submission, "method 'onViewClicked'");
    // The button is kept in a field so that unbind can detach its listener later.
    view2131756176 = view;
    // DebouncingOnClickListener filters repeated rapid clicks before forwarding the click to
    // onViewClicked.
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
    ReturnGoodsTwoActivity target = this.target;
    // A second call to unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field, so the activity must not touch these views after unbinding.
    target.tv_reason = null;
    target.editext_order = null;
    target.iv_icon = null;
    target.tv_goods_name = null;
    target.tv_pre_amount = null;
    target.tv_old_amount = null;
    target.tv_goods_param = null;
    target.tv_goods_model = null;
    target.tv_company_info = null;

    // Removing the listener drops the button's reference to the activity.
    view2131756176.setOnClickListener(null);
    view2131756176 = null;
  }
}
