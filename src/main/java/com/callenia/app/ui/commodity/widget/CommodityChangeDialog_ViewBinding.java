/*
 * Binds a CommodityChangeDialog to its layout. The constructor looks up nine views by resource id
 * and stores them in the dialog's fields, then attaches click listeners to four more views that
 * call back into the dialog. Those four views are also kept here, so unbind can detach their
 * listeners and clear every reference. The content view must exist before construction, and unbind
 * may run only once.
 */
package com.callenia.app.ui.commodity.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callenia.app.R;
import com.callenia.app.widget.LabelsCheckStrView;

public class CommodityChangeDialog_ViewBinding implements Unbinder {
    /**
     * Dialog that receives the bound views. unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private CommodityChangeDialog target;

    /**
     * These four fields hold the reset, confirm, decrement and increment views, and they are kept
     * only so unbind can remove their listeners.
     */
    private View view2131755895;
    private View view2131755759;
    private View view2131755458;
    private View view2131755460;

    @UiThread
    public CommodityChangeDialog_ViewBinding(CommodityChangeDialog target) {
        // Searches from the dialog window's decor view, so the dialog's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommodityChangeDialog_ViewBinding(final CommodityChangeDialog target, View source) {
        this.target = target;

        View view;
        // If the id is absent from the layout or the view is not of the given class, each required
        // lookup throws an exception naming the quoted field, so a field is never left null.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tv_param_name = Utils.findRequiredViewAsType(source, R.id.tv_param_name, "field 'tv_param_name'", TextView.class);
        target.tv_model_name = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tv_model_name'", TextView.class);
        target.grid_param = Utils.findRequiredViewAsType(source, R.id.grid_param, "field 'grid_param'", LabelsCheckStrView.class);
        target.grid_model = Utils.findRequiredViewAsType(source, R.id.grid_model, "field 'grid_model'", LabelsCheckStrView.class);
        target.iv_small_logo = Utils.findRequiredViewAsType(source, R.id.iv_small_logo, "field 'iv_small_logo'", ImageView.class);
        target.tv_minmax_price = Utils.findRequiredViewAsType(source, R.id.tv_minmax_price, "field 'tv_minmax_price'", TextView.class);
        target.tv_kucun = Utils.findRequiredViewAsType(source, R.id.tv_kucun, "field 'tv_kucun'", TextView.class);
        target.tv_param = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tv_param'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onBtnResetClicked'");
        view2131755895 = view;
        // The debouncing listener ignores further clicks until it has re-enabled itself on the
        // main thread, so a quick double tap does not reach the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnResetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onBtnConfirmClicked'");
        view2131755759 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBtnConfirmClicked();
            }
        });
        // Both count buttons share onViewClicked and pass the tapped view, so the dialog tells
        // them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_sub_count, "method 'onViewClicked'");
        view2131755458 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_count, "method 'onViewClicked'");
        view2131755460 = view;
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
        CommodityChangeDialog target = this.target;
        // target is read and cleared first, so any later unbind call throws instead of touching
        // released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCount = null;
        target.tv_param_name = null;
        target.tv_model_name = null;
        target.grid_param = null;
        target.grid_model = null;
        target.iv_small_logo = null;
        target.tv_minmax_price = null;
        target.tv_kucun = null;
        target.tv_param = null;

        // Listeners are detached before the references are dropped, so the views stop holding
        // anonymous listeners that point back at the dialog.
        view2131755895.setOnClickListener(null);
        view2131755895 = null;
        view2131755759.setOnClickListener(null);
        view2131755759 = null;
        view2131755458.setOnClickListener(null);
        view2131755458 = null;
        view2131755460.setOnClickListener(null);
        view2131755460 = null;
    }
}
