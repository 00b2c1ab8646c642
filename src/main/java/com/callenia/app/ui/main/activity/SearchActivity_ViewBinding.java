/*
 * Binds the search screen's eighteen views to SearchActivity fields. These include the input, the
 * history and hot tip groups with their containers, a no-result panel, the sort labels, the
 * results list and its refresh layout. No clicks are wired here, so unbind only clears fields.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.SearchTipsGroupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Passing the window's decor view makes the whole activity layout the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another class, and the quoted text
    // names the field in that error. Because every view is required, the layout must contain all
    // eighteen ids.
    target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
    target.text_scan = Utils.findRequiredViewAsType(source, R.id.text_scan, "field 'text_scan'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // grid_history and grid_hot are cast to SearchTipsGroupView, so both ids must belong to views
    // of that class.
    target.grid_history = Utils.findRequiredViewAsType(source, R.id.grid_history, "field 'grid_history'", SearchTipsGroupView.class);
    target.grid_hot = Utils.findRequiredViewAsType(source, R.id.grid_hot, "field 'grid_hot'", SearchTipsGroupView.class);
    target.linear_history = Utils.findRequiredViewAsType(source, R.id.linear_history, "field 'linear_history'", LinearLayout.class);
    target.linear_no_result = Utils.findRequiredViewAsType(source, R.id.linear_no_result, "field 'linear_no_result'", LinearLayout.class);
    target.linear_hot = Utils.findRequiredViewAsType(source, R.id.linear_hot, "field 'linear_hot'", LinearLayout.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.linear_choose_menu = Utils.findRequiredViewAsType(source, R.id.linear_choose_menu, "field 'linear_choose_menu'", LinearLayout.class);
    target.tv_comprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tv_comprehensive'", TextView.class);
    target.tv_sales_volume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tv_sales_volume'", TextView.class);
    target.tv_price_desc = Utils.findRequiredViewAsType(source, R.id.tv_price_desc, "field 'tv_price_desc'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.linear_price = Utils.findRequiredViewAsType(source, R.id.linear_price, "field 'linear_price'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The refresh layout is found under R.id.srl_carts, the same id the address, commodity and
    // inviting screens use for theirs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // target is nulled first, so a second unbind throws IllegalStateException instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is set to null, so using one after unbind throws a NullPointerException.
    target.editText = null;
    target.text_scan = null;
    target.iv_back = null;
    target.grid_history = null;
    target.grid_hot = null;
    target.linear_history = null;
    target.linear_no_result = null;
    target.linear_hot = null;
    target.iv_del = null;
    target.rvProperty = null;
    target.linear_choose_menu = null;
    target.tv_comprehensive = null;
    target.tv_sales_volume = null;
    target.tv_price_desc = null;
    target.ivPrice = null;
    target.linear_price = null;
    target.tv_content = null;
    target.refreshLayout = null;
  }
}
