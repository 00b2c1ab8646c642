/*
 * Binds each collected goods item to a row that shows its name and sale price. Taps on the row's
 * delete view are forwarded, with the row's position, to the listener set through
 * setItemClickListener.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CollectResult;

//我的收藏
public class CollectionAdapter extends BaseQuickAdapter<CollectResult, BaseViewHolder> {
    private ItemClickListener listener;

    public CollectionAdapter() {
        super(R.layout.item_collection);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectResult item) {
        // The position is taken when the row is bound and passed unchanged to the listener on a
        // later tap.
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getGoodsName());
        // The price is shown with two decimals, so 9.9 becomes ￥9.90.
        helper.setText(R.id.tv_price, String.format("￥%.2f", item.getGoodsSalePrice()));
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete taps are ignored until a listener has been set.
                if (listener != null) {
                    listener.onItemCollectCilck(view, position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemCollectCilck(View view, int position);
    }
}
