/*
 * Adapts the list of CartItemBean entries given at construction to rows inflated from item_follow
 * through BaseQuickAdapter.
 */
package com.callenia.app.ui.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CartItemBean;

import java.util.List;

//我的关注
public class FollowAdapter extends BaseQuickAdapter<CartItemBean, BaseViewHolder> {

    public FollowAdapter(List<CartItemBean> data) {
        super(R.layout.item_follow, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartItemBean item) {
    }
}
