/*
 * Binds a list of strings to rows inflated from commodity_detail_item_layout through
 * BaseQuickAdapter; each bind looks up the row's image view, and two setters store a scrolling
 * flag and a display flag on the adapter.
 */
package com.callenia.app.ui.commodity.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;

public class CommodityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private boolean scrolling = false;
    private boolean isShow = false;

    public CommodityAdapter() {
        super(R.layout.commodity_detail_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPicture = helper.getView(R.id.iv_no_data);
    }

    public void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }
}
