/*
 * Wires TweetsSubresponseActivity's bound view fields to views in its layout and clears them
 * again. The one-argument constructor uses the activity's decor view as the search root and passes
 * it to the two-argument constructor. That constructor looks up each id with
 * findRequiredViewAsType, which fails if a view is missing or has another type. unbind nulls the
 * same fields and can run only once per binding.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TweetsSubresponseActivity_ViewBinding implements Unbinder {
  private TweetsSubresponseActivity target;

  @UiThread
  public TweetsSubresponseActivity_ViewBinding(TweetsSubresponseActivity target) {
    // Looks up views from the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TweetsSubresponseActivity_ViewBinding(TweetsSubresponseActivity target, View source) {
    this.target = target;

    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvProperty'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_apply_number = Utils.findRequiredViewAsType(source, R.id.tv_apply_number, "field 'tv_apply_number'", TextView.class);
    target.tv_parent_comment = Utils.findRequiredViewAsType(source, R.id.tv_parent_comment, "field 'tv_parent_comment'", TextView.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.tv_comment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tv_comment'", TextView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.btn_send = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btn_send'", Button.class);
    target.linear_header = Utils.findRequiredViewAsType(source, R.id.linear_header, "field 'linear_header'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsSubresponseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind hit the guard above.
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;
    target.tv_apply_number = null;
    target.tv_parent_comment = null;
    target.iv_header = null;
    target.tv_nick = null;
    target.tv_date = null;
    target.tv_goods = null;
    target.iv_goods = null;
    target.tv_comment = null;
    target.et_comment = null;
    target.btn_send = null;
    target.linear_header = null;
  }
}
