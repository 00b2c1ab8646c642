/*
 * Supplies string rows with the footprint layout. convert binds nothing, so each row shows only
 * the layout's own content.
 */
package com.callenia.app.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;

public class FootprintAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FootprintAdapter() {
        super(R.layout.footprint_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
