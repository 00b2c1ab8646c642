/*
 * Binds LoginOutDialog's title and both buttons to their views and routes clicks on either button
 * to the dialog's onClick. The one-argument constructor searches the dialog window's decor view,
 * so the window and its content must already exist. A missing id or a wrong view type fails at
 * construction. The button views are kept in fields of the binding itself so unbind can remove
 * their listeners.
 */
package com.callenia.app.ui.my.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class LoginOutDialog_ViewBinding implements Unbinder {
    private LoginOutDialog target;

    private View viewBtnCancel;
    private View viewBtnSure;

    @UiThread
    public LoginOutDialog_ViewBinding(LoginOutDialog target) {
        // getWindow() is called without a check, so this form needs a window that already exists.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginOutDialog_ViewBinding(LoginOutDialog target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // One lookup provides both the field value and the click target for the cancel button.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        viewBtnCancel = view;
        // Clicks go through a debouncing listener that ignores a rapid repeat before calling
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sure, "field 'btn_sure' and method 'onClick'");
        target.btn_sure = Utils.castView(view, R.id.btn_sure, "field 'btn_sure'", Button.class);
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
        LoginOutDialog target = this.target;
        // Unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.btn_cancel = null;
        target.btn_sure = null;

        // Detaching the listeners stops the buttons from calling the released dialog.
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnSure.setOnClickListener(null);
        viewBtnSure = null;
    }
}
