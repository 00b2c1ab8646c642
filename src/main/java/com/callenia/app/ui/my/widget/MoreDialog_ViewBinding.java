/*
 * Wires the update and unbind buttons of MoreDialog's layout to its onClick method through
 * debouncing listeners, and detaches them again on unbind. The dialog declares no bound fields, so
 * this binding touches no fields of the dialog. The lookups fail at once if either id is missing
 * from the content.
 */
package com.callenia.app.ui.my.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class MoreDialog_ViewBinding implements Unbinder {
    private MoreDialog target;

    private View viewBtnUpdate;
    private View viewBtnUnbind;

    @UiThread
    public MoreDialog_ViewBinding(MoreDialog target) {
        // The no-view form searches the dialog window's decor view, which must already exist.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreDialog_ViewBinding(MoreDialog target, View source) {
        this.target = target;

        // Each button is kept only so unbind can clear its listener.
        View view = Utils.findRequiredView(source, R.id.btn_update, "method 'onClick'");
        viewBtnUpdate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClick'");
        viewBtnUnbind = view;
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
        // Unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewBtnUpdate.setOnClickListener(null);
        viewBtnUpdate = null;
        viewBtnUnbind.setOnClickListener(null);
        viewBtnUnbind = null;
    }
}
