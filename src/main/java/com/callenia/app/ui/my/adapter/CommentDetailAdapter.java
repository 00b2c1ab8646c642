/*
 * Shows each picture URL of a comment as an image loaded through Glide with a placeholder. A tap
 * on an image is reported to the listener together with that row's position.
 */
package com.callenia.app.ui.my.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;

//评论详情图片
public class CommentDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private ItemClickListener listener;

    public CommentDetailAdapter() {
        super(R.layout.item_comment_detail_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The position is read at bind time and captured by the click handler.
        final int position = helper.getLayoutPosition();
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // mContext is the context held by BaseQuickAdapter. The placeholder is shown while the
        // image loads.
        Glide.with(mContext).load(item)
                .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                .into(iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until setItemClickListener has been called.
                if (listener != null) {
                    listener.onItemCilck(view, position);
                }
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemCilck(View view, int position);
    }
}
