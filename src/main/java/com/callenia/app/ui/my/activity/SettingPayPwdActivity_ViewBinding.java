/*
 * Wires SettingPayPwdActivity's views to its fields and click handlers, and undoes that wiring in
 * unbind. The constructor finds each required view by id under the given root and casts it to the
 * field's type. It hooks the two buttons to doSendCode and doRegister through
 * DebouncingOnClickListener, which ignores a repeated tap in quick succession. unbind can run only
 * once per binding.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SettingPayPwdActivity_ViewBinding implements Unbinder {
  private SettingPayPwdActivity target;

  private View viewSendCode;
  private View viewResetPwd;

  @UiThread
  public SettingPayPwdActivity_ViewBinding(SettingPayPwdActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingPayPwdActivity_ViewBinding(final SettingPayPwdActivity target, View view) {
    this.target = target;

    target.mEtPhone = Utils.findRequiredViewAsType(view, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'mEtCode'", EditText.class);
    // The view is looked up once and serves both as the field and as the click source; the
    // description names both uses for the error raised if it is missing.
    View sendCodeView = Utils.findRequiredView(view, R.id.btn_send_code, "field 'mBtnSendCode' and method 'doSendCode'");
    target.mBtnSendCode = Utils.castView(sendCodeView, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    viewSendCode = sendCodeView;
    sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendCode(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(view, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    View resetPwdView = Utils.findRequiredView(view, R.id.btn_reset_pwd, "field 'mBtnResetPwd' and method 'doRegister'");
    target.mBtnResetPwd = Utils.castView(resetPwdView, R.id.btn_reset_pwd, "field 'mBtnResetPwd'", Button.class);
    viewResetPwd = resetPwdView;
    resetPwdView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingPayPwdActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSendCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnResetPwd = null;

    // The private view references let the listeners be removed after the activity's fields are
    // cleared.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewResetPwd.setOnClickListener(null);
    viewResetPwd = null;
  }
}
