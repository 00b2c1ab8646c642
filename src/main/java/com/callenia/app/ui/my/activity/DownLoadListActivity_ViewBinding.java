/*
 * Connects DownLoadListActivity's annotated fields and its button click to the inflated views, and
 * undoes that on unbind.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DownLoadListActivity_ViewBinding implements Unbinder {
  private DownLoadListActivity target;

  private View view2131755291;

  @UiThread
  public DownLoadListActivity_ViewBinding(DownLoadListActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadListActivity_ViewBinding(final DownLoadListActivity target, View source) {
    this.target = target;

        target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The button is fetched once as a plain View. That object is cast into the field and also kept
    // in view2131755291 so its listener can be removed later.
    View view = Utils.findRequiredView(source, R.id.btn_downlaod, "field 'btn_downlaod' and method 'onClick'");
    target.btn_downlaod = Utils.castView(view, R.id.btn_downlaod, "field 'btn_downlaod'", Button.class);
    view2131755291 = view;
    // Clicks reach target.onClick through DebouncingOnClickListener, which ignores taps that
    // arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadListActivity target = this.target;
    // A second unbind throws, because the first one cleared target; after the check, the fields
    // and the listener are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.rvProperty = null;
        target.refreshLayout = null;
    target.btn_downlaod = null;

    view2131755291.setOnClickListener(null);
    view2131755291 = null;
  }
}
