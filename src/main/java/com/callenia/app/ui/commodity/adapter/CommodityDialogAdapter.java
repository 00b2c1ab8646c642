/*
 * Renders one row per ParameterNameVOS entry: a name label above a LabelsCheckView filled with
 * that entry's parameter list. When a label in a row is checked, the row's adapter position and
 * the checked index go to the listener set through setItemClickListener. Both the context and the
 * listener should be set before rows bind, because convert hands the stored context to each
 * LabelsCheckView and calls the listener with no null check.
 */
package com.callenia.app.ui.commodity.adapter;

import android.app.Activity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.ui.commodity.bean.ParameterNameVOS;
import com.callenia.app.widget.LabelsCheckView;

public class CommodityDialogAdapter extends BaseQuickAdapter<ParameterNameVOS, BaseViewHolder> {
    private ItemClickListener mItemClickListener;
    private Activity context;

    public CommodityDialogAdapter() {
        super(R.layout.dialog_layout_item);
    }


    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        /**
         * position is the row's adapter position, and item is the index that LabelsCheckView
         * reports for the checked label.
         */
        void onItemClick(int position, int item);
    }

    public void setContext(Activity context) {
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ParameterNameVOS item) {
        TextView tvName = helper.getView(R.id.tv_model_name);
        LabelsCheckView gvModel = helper.getView(R.id.grid_model);
        tvName.setText(item.getName());

        // Read at bind time so the callback reports the row this view was bound for; a check in
        // the third row reports position 2.
        int position = helper.getAdapterPosition();

        gvModel.initView(item.getYmParameterVOS(), context, new LabelsCheckView.OnCheckItem() {
            @Override
            public void onItemCheck(int ik) {
                mItemClickListener.onItemClick(position, ik);
            }
        });

    }
}
