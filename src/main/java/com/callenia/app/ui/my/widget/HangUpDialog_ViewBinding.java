/*
 * Binds HangUpDialog's nine view fields to the inflated layout and routes clicks on the confirm
 * and cancel layouts to onViewClicked. Each view is looked up by id in source, and a missing id or
 * a wrong view type fails in the constructor. The two clickable views are also kept in fields of
 * the binding itself, so unbind can still detach their listeners after it has cleared the dialog's
 * fields.
 */
package com.callenia.app.ui.my.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;

public class HangUpDialog_ViewBinding implements Unbinder {
    private HangUpDialog target;

    /**
     * Held only so unbind can remove the click listeners from these two views.
     */
    private View viewLayoutSure;
    private View viewLayoutCancel;

    @UiThread
    public HangUpDialog_ViewBinding(HangUpDialog target, View source) {
        this.target = target;

        target.textOne = Utils.findRequiredViewAsType(source, R.id.text_one, "field 'textOne'", TextView.class);
        target.tvShouYi = Utils.findRequiredViewAsType(source, R.id.tvShouYi, "field 'tvShouYi'", TextView.class);
        target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
        target.textTwo = Utils.findRequiredViewAsType(source, R.id.text_two, "field 'textTwo'", TextView.class);
        target.edtPercent = Utils.findRequiredViewAsType(source, R.id.edtPercent, "field 'edtPercent'", EditText.class);
        target.textTire = Utils.findRequiredViewAsType(source, R.id.text_tire, "field 'textTire'", TextView.class);
        // One lookup serves both the field cast and the click listener, so both refer to the same
        // view.
        View view = Utils.findRequiredView(source, R.id.layout_sure, "field 'layoutSure' and method 'onViewClicked'");
        target.layoutSure = Utils.castView(view, R.id.layout_sure, "field 'layoutSure'", RelativeLayout.class);
        viewLayoutSure = view;
        // The debouncing listener forwards the click to onViewClicked and ignores a rapid repeat
        // click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The same local variable is reused for the cancel layout, which is wired like the confirm
        // layout.
        view = Utils.findRequiredView(source, R.id.layout_cancel, "field 'layoutCancel' and method 'onViewClicked'");
        target.layoutCancel = Utils.castView(view, R.id.layout_cancel, "field 'layoutCancel'", RelativeLayout.class);
        viewLayoutCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HangUpDialog target = this.target;
        // Unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textOne = null;
        target.tvShouYi = null;
        target.tvDays = null;
        target.tvTotalAmount = null;
        target.textTwo = null;
        target.edtPercent = null;
        target.textTire = null;
        target.layoutSure = null;
        target.layoutCancel = null;

        // Removing the listeners stops the views from calling into the released dialog.
        viewLayoutSure.setOnClickListener(null);
        viewLayoutSure = null;
        viewLayoutCancel.setOnClickListener(null);
        viewLayoutCancel = null;
    }
}
