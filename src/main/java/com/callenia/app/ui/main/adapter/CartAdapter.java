/*
 * Backs the cart RecyclerView with CartItemBean rows built from item_cart. A tap on a row and a
 * tap on its iv_icon both go to one OnCartListItenClickListener, with a flag telling the two
 * apart. Binding shows nothing, and the total is fixed at zero.
 */
package com.callenia.app.ui.main.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.callenia.app.R;
import com.callenia.app.base.BaseRecyclerViewAdapter;
import com.callenia.app.listener.OnItemCartChangListener;
import com.callenia.app.listener.OnItemClickListener;
import com.callenia.app.model.bean.CartItemBean;

import java.util.List;

//购物车
public class CartAdapter extends BaseRecyclerViewAdapter<CartItemBean> {
    public CartAdapter(List<CartItemBean> data, OnItemCartChangListener listener) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getView(parent, R.layout.item_cart);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // view.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // Listeners are attached only when a click listener was set before this holder was
        // created. That listener must implement OnCartListItenClickListener, or the cast throws
        // ClassCastException on the first tap.
        if (mOnItemClickListener != null) {
            // getLayoutPosition is read at tap time, so the reported position follows the row
            // after moves. The row reports isImage false and the icon below reports true.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnCartListItenClickListener) mOnItemClickListener).onItemClick(v, holder.getLayoutPosition(), false);
                }
            });
            view.findViewById(R.id.iv_icon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnCartListItenClickListener) mOnItemClickListener).onItemClick(v, holder.getLayoutPosition(), true);
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // CartItemBean carries no fields to show
    }

    // CartItemBean carries no price: the total of the listed items is 0
    public double getTotalAmount(List<CartItemBean> list) {
        return 0;
    }

    /**
     * Adds an isImage flag so one listener can tell an icon tap from a tap elsewhere on the row.
     */
    public interface OnCartListItenClickListener extends OnItemClickListener {
        void onItemClick(View view, int position, boolean isImage);
    }
}
