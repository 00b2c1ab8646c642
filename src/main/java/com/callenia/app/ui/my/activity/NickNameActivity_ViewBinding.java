/*
 * Binds NickNameActivity: the EditText with id editext goes into the ediText field. The btn_submit
 * view gets a debouncing listener that calls the no-argument onViewClicked. unbind reverses both
 * and may run only once.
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

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  /**
   * Kept so unbind can remove the listener; the activity has no field for this button.
   */
  private View btnSubmitView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.ediText = Utils.findRequiredViewAsType(source, R.id.editext, "field 'ediText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NickNameActivity target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ediText = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
