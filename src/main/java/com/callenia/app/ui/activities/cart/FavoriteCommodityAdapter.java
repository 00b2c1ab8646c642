/*
 * Quick adapter for a list of strings whose rows are inflated from the footprint item layout given
 * to the base class.
 */
package com.callenia.app.ui.activities.cart;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;

public class FavoriteCommodityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public FavoriteCommodityAdapter() {
        super(R.layout.footprint_item_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }


}
