/*
 * List adapter for identity card entries. Each row shows a name and a card number with a radio
 * button, which is checked only on the row whose layout position equals index. A click on the row
 * or on its button is forwarded to the listener with the row's position. The adapter never changes
 * index itself, so the selection moves only when the listener calls setIndex.
 */
package com.callenia.app.ui.activities.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

import java.util.List;

//身份证信息列表
public class CardListAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {
    /**
     * -1 means no row is selected, because no layout position is negative.
     */
    private int index = -1;
    private ItemButtonClickListener listener;

    public CardListAdapter(List<GoodsSellOrderResult> data, Context context) {
        super(R.layout.item_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {
        final int position = helper.getLayoutPosition();
        helper.setText(R.id.tv_name, item.getCardName());
        helper.setText(R.id.tv_card, item.getCardId());
        RadioButton rb_check = helper.getView(R.id.rb_check);
        rb_check.setChecked(position == index);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemBuutonClick(view, position);
                }
            }
        };
        rb_check.setOnClickListener(onClickListener);
        helper.itemView.setOnClickListener(onClickListener);
    }

    /**
     * This only stores the index. Rows repaint on their next bind, so the caller must notify the
     * adapter afterwards.
     */
    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemButtonClickListener(ItemButtonClickListener listener) {
        this.listener = listener;
    }

    public interface ItemButtonClickListener {
        void onItemBuutonClick(View v, int position);
    }
}
