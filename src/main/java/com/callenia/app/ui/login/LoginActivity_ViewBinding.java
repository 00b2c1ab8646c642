/*
 * Binds the login screen's phone and password inputs to LoginActivity fields. It routes the
 * register, forgot-password and login controls to one onViewClicked(View) handler. unbind releases
 * the fields and listeners, once per binding.
 */
package com.callenia.app.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View textRegisterView;

  private View textForgetPsdView;

  private View btnLoginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The window's decor view is the root, so ids are looked up across the activity's whole
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Either lookup throws if its id is missing or the view is not an EditText. The quoted text
    // names the field in that error.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.editText_phone, "field 'mEtPhone'", EditText.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.editText_psd, "field 'mEtPwd'", EditText.class);
    // All three controls pass the clicked view p0, which is how the single handler tells register,
    // forgot-password and login apart.
    view = Utils.findRequiredView(source, R.id.text_register, "method 'onViewClicked'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_psd, "method 'onViewClicked'");
    textForgetPsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onViewClicked'");
    btnLoginView = view;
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
    LoginActivity target = this.target;
    // Because target is cleared first, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtPhone = null;
    target.mEtPwd = null;

    // Listeners come off before the view references are dropped, so the views keep no callback
    // into the activity.
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    textForgetPsdView.setOnClickListener(null);
    textForgetPsdView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
