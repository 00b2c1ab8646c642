/*
 * Supplies list rows for comment replies from the list passed to the constructor, reusing recycled
 * rows through a Holder stored in the view tag. Each row shows the author's avatar, name, date,
 * comment text and like count. Tapping the like icon toggles the item's liked flag and count in
 * place, redraws those two views, and then reports the whole list and the position to the listener
 * so the caller can sync the change.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

import java.util.List;

//评论回复
public class CommentChildAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor stores the caller's list reference, so getCount and getView read that same
     * list and like toggles write into its items.
     */
    private List<GoodsSellOrderResult> mList;
    private LayoutInflater layoutInflater;
    private ItemClickListener mItemClickListener;

    public CommentChildAdapter(Context context, List<GoodsSellOrderResult> list) {
        this.layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.mList = list;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once. Otherwise the Holder kept in the tag is reused, which avoids
        // repeated findViewById calls.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_comment_child, null);
            holder = new Holder();
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_nick = convertView.findViewById(R.id.tv_nick);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_comment = convertView.findViewById(R.id.tv_comment);
            holder.tv_goods = convertView.findViewById(R.id.tv_goods);
            holder.iv_goods = convertView.findViewById(R.id.iv_goods);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GoodsSellOrderResult item = mList.get(position);
        Glide.with(context).load(item.getCreateUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                .into(holder.iv_header);
        holder.tv_nick.setText(item.getCreateUserName());
        holder.tv_date.setText(item.getCreateDateLabel());
        holder.tv_comment.setText(item.getGoodsComment());
        // Appending an empty string turns the count into text. Passing an int straight to setText
        // would make it be read as a string resource id.
        holder.tv_goods.setText(item.getZan() + "");
        holder.iv_goods.setImageResource(item.isDoZan() ? R.drawable.icon_goods_red : R.drawable.icon_goods);

        // Gives the anonymous click listener a final reference to this row's views.
        final Holder finalHolder = holder;
        holder.iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle example: a liked item with 5 likes becomes unliked with 4, and a second
                // tap makes it liked with 5 again.
                if (item.isDoZan()) {
                    item.setDoZan(false);
                    item.setZan(item.getZan() - 1);
                } else {
                    item.setDoZan(true);
                    item.setZan(item.getZan() + 1);
                }
                // Only this row's two views are updated; the adapter is not told to redraw the
                // whole list.
                finalHolder.tv_goods.setText(item.getZan() + "");
                finalHolder.iv_goods.setImageResource(item.isDoZan() ? R.drawable.icon_goods_red : R.drawable.icon_goods);
                if (mItemClickListener != null) {
                    // The listener runs after the local toggle, so it sees the item's new flag and
                    // count.
                    mItemClickListener.onItemChildZanCilck(v, mList, position);
                }
            }
        });
        return convertView;
    }

    class Holder {
        ImageView iv_header;
        TextView tv_nick;
        TextView tv_date;
        TextView tv_comment;
        TextView tv_goods;
        ImageView iv_goods;
    }

    public interface ItemClickListener {
        void onItemChildZanCilck(View v, List<GoodsSellOrderResult> list, int position);
    }
}
