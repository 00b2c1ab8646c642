/*
 * Wires the two buttons of an UnBindDialog to its onClick through debouncing listeners, and
 * removes them again in unbind. There are no bound fields, so the stored target serves only to
 * detect a repeated unbind.
 */
package com.callenia.app.ui.my.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class UnBindDialog_ViewBinding implements Unbinder {
    private UnBindDialog target;

    private View viewBtnCancel;
    private View viewBtnSure;

    @UiThread
    public UnBindDialog_ViewBinding(UnBindDialog target) {
        // Finds the buttons under the dialog window's decor view, so the dialog's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnBindDialog_ViewBinding(UnBindDialog target, View source) {
        this.target = target;

        View view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onClick'");
        viewBtnSure = view;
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
        // A second unbind throws here. Clearing the listeners afterwards releases the references
        // they hold to the dialog.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
