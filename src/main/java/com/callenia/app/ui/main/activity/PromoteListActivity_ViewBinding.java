/*
 * Binds the six views PromoteListActivity uses. The one-argument constructor looks them up in the
 * window's decor view, and the other looks them up under a given root. Each view is found by id,
 * checked against the field's type and stored straight into the activity's fields. unbind nulls
 * those fields and the target reference, so a second call throws.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.CenterTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PromoteListActivity_ViewBinding implements Unbinder {
  private PromoteListActivity target;

  @UiThread
  public PromoteListActivity_ViewBinding(PromoteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromoteListActivity_ViewBinding(PromoteListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent or the view has another type, so the layout must contain all six ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.iv_banner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'iv_banner'", ImageView.class);
    target.linear_bg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linear_bg'", LinearLayout.class);
    target.gv_banner = Utils.findRequiredViewAsType(source, R.id.gv_banner, "field 'gv_banner'", GridView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", CenterTextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromoteListActivity target = this.target;
    // The target is cleared on the first unbind, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.iv_banner = null;
    target.linear_bg = null;
    target.gv_banner = null;
    target.tv_right = null;
    target.ivTop = null;
  }
}
