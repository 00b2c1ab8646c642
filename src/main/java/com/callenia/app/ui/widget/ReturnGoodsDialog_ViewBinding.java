/*
 * Puts the lv_reason ListView into ReturnGoodsDialog's field and clears it on unbind; there are no
 * click bindings.
 */
package com.callenia.app.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ReturnGoodsDialog_ViewBinding implements Unbinder {
  private ReturnGoodsDialog target;

  @UiThread
  public ReturnGoodsDialog_ViewBinding(ReturnGoodsDialog target) {
    // Uses the dialog window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReturnGoodsDialog_ViewBinding(ReturnGoodsDialog target, View source) {
    this.target = target;

    // Throws IllegalStateException if lv_reason is missing or is not a ListView.
    target.lv_reason = Utils.findRequiredViewAsType(source, R.id.lv_reason, "field 'lv_reason'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnGoodsDialog target = this.target;
    // target is nulled next, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_reason = null;
  }
}
