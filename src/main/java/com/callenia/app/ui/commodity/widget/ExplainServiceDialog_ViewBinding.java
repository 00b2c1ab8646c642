/*
 * Attaches a click listener on btn_sure that forwards to ExplainServiceDialog.onClick. unbind
 * detaches it and releases the references, and it may be called just once.
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class ExplainServiceDialog_ViewBinding implements Unbinder {
    private ExplainServiceDialog target;

    private View view2131755501;

    @UiThread
    public ExplainServiceDialog_ViewBinding(ExplainServiceDialog target) {
        // Uses the decor view as the lookup root, so the content view must exist first, and a
        // missing btn_sure throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExplainServiceDialog_ViewBinding(final ExplainServiceDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        view2131755501 = view;
        // Repeat taps that come before the debounced listener re-enables itself are dropped. The
        // tapped view is handed over so onClick can check its id.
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
        ExplainServiceDialog target = this.target;
        // target is cleared first so that a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view2131755501.setOnClickListener(null);
        view2131755501 = null;
    }
}
