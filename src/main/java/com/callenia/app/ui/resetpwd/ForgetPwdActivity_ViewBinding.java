/*
 * Connects ForgetPwdActivity's layout to the activity. The constructor fills the activity's phone,
 * code, password and confirm-password fields and both button fields. It attaches debounced
 * listeners: btn_send_code forwards to doSendCode and btn_reset_pwd to doRegister. unbind clears
 * the activity's fields and both listeners, and throws if run twice.
 */
package com.callenia.app.ui.resetpwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Kept so unbind can detach the listener; the activity holds the same view as mBtnSendCode.
   */
  private View btnSendCodeView;

  private View btnResetPwdView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view, so this must run after the activity has set its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    // A missing btn_send_code throws IllegalStateException here, so the screen cannot open
    // half-wired.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'doSendCode'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    btnSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendCode(p0);
      }
    });
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.mEtConfirmPwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'mEtConfirmPwd'", EditText.class);
    // The reset-password button calls the activity's doRegister, so any change to that method also
    // changes what this button does.
    view = Utils.findRequiredView(source, R.id.btn_reset_pwd, "field 'mBtnResetPwd' and method 'doRegister'");
    target.mBtnResetPwd = Utils.castView(view, R.id.btn_reset_pwd, "field 'mBtnResetPwd'", Button.class);
    btnResetPwdView = view;
    // Debounced so a quick double tap does not call doRegister twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // Nulling target below makes any repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mBtnSendCode = null;
    target.mEtCode = null;
    target.mEtPwd = null;
    target.mEtConfirmPwd = null;
    target.mBtnResetPwd = null;

    // Listeners are cleared after the fields so the views no longer refer to the activity through
    // the click handlers.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnResetPwdView.setOnClickListener(null);
    btnResetPwdView = null;
  }
}
