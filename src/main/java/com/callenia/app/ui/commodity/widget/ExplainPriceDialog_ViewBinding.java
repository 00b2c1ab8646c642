/*
 * Connects an ExplainPriceDialog's btn_sure view to its onClick method. unbind removes that
 * listener and drops the references, and it may run only once.
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ExplainPriceDialog_ViewBinding implements Unbinder {
    private ExplainPriceDialog target;

    private View view2131755501;

    @UiThread
    public ExplainPriceDialog_ViewBinding(ExplainPriceDialog target) {
        // Searches from the window's decor view, so the content view must be set first, and a
        // missing btn_sure throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExplainPriceDialog_ViewBinding(final ExplainPriceDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        view2131755501 = view;
        // Taps that arrive before the debounced listener re-enables itself are ignored. The tapped
        // view is passed on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ExplainPriceDialog target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131755501.setOnClickListener(null);
        view2131755501 = null;
    }
}
