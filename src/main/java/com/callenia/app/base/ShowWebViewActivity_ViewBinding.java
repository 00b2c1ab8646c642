/*
 * Binds the web_view view into ShowWebViewActivity.mWebView and clears it again on unbind.
 */
package com.callenia.app.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ShowWebViewActivity_ViewBinding implements Unbinder {
  private ShowWebViewActivity target;

  @UiThread
  public ShowWebViewActivity_ViewBinding(ShowWebViewActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowWebViewActivity_ViewBinding(ShowWebViewActivity target, View source) {
    this.target = target;

    // Throws at bind time if web_view is missing or is not a WebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowWebViewActivity target = this.target;
    // unbind may run only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the view reference so the activity no longer holds it after unbinding.
    target.mWebView = null;
  }
}
