/*
 * Links a SetPercentDialog to its phone text, its percent field and its two buttons. The
 * one-argument constructor looks these up under the dialog window's decor view, so the content
 * must be set first; the two-argument form accepts any root view. Both buttons route to onClick
 * through debouncing listeners, and unbind reverses all of this once.
 */
package com.callenia.app.ui.my.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class SetPercentDialog_ViewBinding implements Unbinder {
    private SetPercentDialog target;

    private View viewBtnCancel;
    private View viewBtnSure;

    @UiThread
    public SetPercentDialog_ViewBinding(SetPercentDialog target) {
        // The decor view is the window's root and holds the content set in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetPercentDialog_ViewBinding(SetPercentDialog target, View source) {
        this.target = target;

        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.et_percent = Utils.findRequiredViewAsType(source, R.id.et_percent, "field 'et_percent'", EditText.class);
        // The buttons have no fields, only the click method, so just their views are kept for
        // unbind to detach.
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
        SetPercentDialog target = this.target;
        // A second call throws here instead of reaching button views that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_phone = null;
        target.et_percent = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
