/*
 * Connects RegisterActivity's layout to the activity. The constructor looks up each required view
 * by id and stores it in the activity's fields. It also attaches debounced click listeners that
 * forward to doSendCode, doRegister and intentLogin. The three clickable views are kept in this
 * object so unbind can detach their listeners later. unbind nulls the activity's view fields and
 * those listeners, and works once per binding; a second call throws.
 */
package com.callenia.app.ui.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats that null as the sign that the bindings are already
   * cleared.
   */
  private RegisterActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; the same view is also
   * stored in the activity as mBtnSendCode.
   */
  private View btnSendCodeView;

  /**
   * btn_regist has no activity field, so this reference is unbind's only handle for clearing its
   * listener.
   */
  private View btnRegistView;

  private View tvRegisterView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set before
    // this binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // missing or has another type, so a layout without et_phone fails here at bind time.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    // Looked up once as a plain View and then cast, because the same view is both a field and a
    // click target.
    view = Utils.findRequiredView(source, R.id.btn_send_code, "field 'mBtnSendCode' and method 'doSendCode'");
    target.mBtnSendCode = Utils.castView(view, R.id.btn_send_code, "field 'mBtnSendCode'", Button.class);
    btnSendCodeView = view;
    // The debouncing listener drops a click that comes before the main thread's next pass, so a
    // fast double tap calls doSendCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doSendCode(p0);
      }
    });
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mEtPwd'", EditText.class);
    target.rl_input_pwd = Utils.findRequiredViewAsType(source, R.id.rl_input_pwd, "field 'rl_input_pwd'", RelativeLayout.class);
    target.edtInviteCode = Utils.findRequiredViewAsType(source, R.id.edtInviteCode, "field 'edtInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'doRegister'");
    btnRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doRegister(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'intentLogin'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.intentLogin(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the view references that were
    // already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtCode = null;
    target.mBtnSendCode = null;
    target.mEtPwd = null;
    target.rl_input_pwd = null;
    target.edtInviteCode = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    btnSendCodeView.setOnClickListener(null);
    btnSendCodeView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
  }
}
