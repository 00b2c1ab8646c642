/*
 * Connects HomepageAdapter's imgGoods field to the required image view in a given source view.
 * unbind clears the field again. It may be called once; a second call throws IllegalStateException
 * because the target is already null.
 */
package com.callenia.app.ui.main.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class HomepageAdapter_ViewBinding implements Unbinder {
  private HomepageAdapter target;

  @UiThread
  public HomepageAdapter_ViewBinding(HomepageAdapter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not an ImageView.
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.imgGoods, "field 'imgGoods'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.imgGoods = null;
  }
}
