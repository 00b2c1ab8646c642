/*
 * Connects TweetsListActivity's view fields to the views in its layout and sends clicks on iv_back
 * and iv_choose to its OnClick method; unbind undoes all of it.
 */
package com.callenia.app.ui.main.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.HorizontalListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TweetsListActivity_ViewBinding implements Unbinder {
  private TweetsListActivity target;

  /**
   * The two clickable views are kept in fields so that unbind can remove their listeners.
   */
  private View view2131755280;

  private View view2131755594;

  @UiThread
  public TweetsListActivity_ViewBinding(TweetsListActivity target) {
    // Uses the window's decor view as the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TweetsListActivity_ViewBinding(final TweetsListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the field if the id is missing or the view has another
    // type, so the layout and the fields must agree.
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.gv_type = Utils.findRequiredViewAsType(source, R.id.gv_type, "field 'gv_type'", GridView.class);
    target.hv_type = Utils.findRequiredViewAsType(source, R.id.hv_type, "field 'hv_type'", HorizontalListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view2131755280 = view;
    // Both listeners call the same OnClick, which tells the views apart by id; the debouncing
    // listener collapses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "method 'OnClick'");
    view2131755594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TweetsListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProperty = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.gv_type = null;
    target.hv_type = null;
    target.rl_empty = null;
    target.tv_no_data = null;

    // The listeners are cleared so these views no longer reach the activity through them.
    view2131755280.setOnClickListener(null);
    view2131755280 = null;
    view2131755594.setOnClickListener(null);
    view2131755594 = null;
  }
}
