/*
 * Connects the four @BindView fields of WithDrawFragment to views in the inflated layout and
 * clears them again on unbind. The constructor looks each view up by id in source, and a missing
 * id or a view of another type makes it fail at once.
 */
package com.callenia.app.ui.my.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithDrawFragment_ViewBinding implements Unbinder {
    private WithDrawFragment target;

    @UiThread
    public WithDrawFragment_ViewBinding(WithDrawFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_carts, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvProperty = Utils.findRequiredViewAsType(source, R.id.rv_property, "field 'rvProperty'", RecyclerView.class);
        target.linear_no_data = Utils.findRequiredViewAsType(source, R.id.linear_no_data, "field 'linear_no_data'", LinearLayout.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithDrawFragment target = this.target;
        // Unbind may run only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvProperty = null;
        target.linear_no_data = null;
        target.tv_no_data = null;
    }
}
