/*
 * Binds the container layout, the reItemTwo RecyclerView and the rvProperty ListView of a
 * ClassifyFragment by id. It also sends clicks on the ll_sarch view to the fragment's onClick
 * through a debouncing listener. The clicked view is kept so that unbind can detach the listener
 * as well as null the fields.
 */
package com.callenia.app.ui.main.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  /**
   * Holds the ll_sarch view only so unbind can remove its click listener.
   */
  private View rlInputView;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.reItemTwo = Utils.findRequiredViewAsType(source, R.id.re_item_two, "field 'reItemTwo'", RecyclerView.class);
    target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", ListView.class);
    // findRequiredView checks only that the id exists; the string names the onClick method in the
    // error.
    view = Utils.findRequiredView(source, R.id.ll_sarch, "method 'onClick'");
    rlInputView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to target.onClick.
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
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.reItemTwo = null;
    target.rvProperty = null;

    // Removing the listener drops the anonymous class's reference to the fragment held through the
    // view.
    rlInputView.setOnClickListener(null);
    rlInputView = null;
  }
}
