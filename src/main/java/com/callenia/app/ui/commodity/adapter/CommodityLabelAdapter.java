/*
 * Shows each YmGoodsLabels entry as a single text row, putting the label's name into tv_label of
 * fragment_commodity_label_item; there is no click handling or other per-row state.
 */
package com.callenia.app.ui.commodity.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.YmGoodsLabels;

public class CommodityLabelAdapter extends BaseQuickAdapter<YmGoodsLabels, BaseViewHolder> {

    public CommodityLabelAdapter() {
        super(R.layout.fragment_commodity_label_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, YmGoodsLabels item) {
        TextView tvLabel = helper.getView(R.id.tv_label);
        tvLabel.setText(item.getName());
    }
}
