/*
 * Binds the six header views of CustomerManagerDetailActivity into the activity's fields by id and
 * type, and clears them on unbind. There is no click wiring here; the activity uses these fields
 * to fill in or hide the customer block.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.CircleImageView;

public class CustomerManagerDetailActivity_ViewBinding implements Unbinder {
  private CustomerManagerDetailActivity target;

  @UiThread
  public CustomerManagerDetailActivity_ViewBinding(CustomerManagerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerManagerDetailActivity_ViewBinding(CustomerManagerDetailActivity target, View source) {
    // The stored target lets unbind reach the same activity, and its null state marks that unbind
    // has already run.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the stated type. The layout must
    // therefore contain all six ids, even in the mode where the customer block is hidden.
    target.linear_customer = Utils.findRequiredViewAsType(source, R.id.linear_customer, "field 'linear_customer'", LinearLayout.class);
    target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", CircleImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_total_amount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    target.tv_total_number = Utils.findRequiredViewAsType(source, R.id.tv_total_number, "field 'tv_total_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerManagerDetailActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linear_customer = null;
    target.iv_header = null;
    target.tv_phone = null;
    target.tv_date = null;
    target.tv_total_amount = null;
    target.tv_total_number = null;
  }
}
