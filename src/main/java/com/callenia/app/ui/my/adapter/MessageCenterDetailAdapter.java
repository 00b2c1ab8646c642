/*
 * Binds each message of a group to a detail row. The message image loads through Glide, with the
 * default list drawable shown while loading and on failure. Title, content and creation time are
 * then shown as given, without formatting.
 */
package com.callenia.app.ui.my.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

public class MessageCenterDetailAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public MessageCenterDetailAdapter() {
        super(R.layout.item_msg_detail);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {

        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvContent = (TextView) helper.getView(R.id.tv_content);
        TextView tvDate = (TextView) helper.getView(R.id.tv_date);

        Glide.with(mContext).load(item.getMsgImage()).apply(new RequestOptions().error(R.drawable.icon_list_default).placeholder(R.drawable.icon_list_default)).into(ivIcon);
        // These three fields are set directly from the item's strings. Unlike the group list, no
        // fallback text is applied here.
        tvTitle.setText(item.getMsgTitle());
        tvContent.setText(item.getMsgContent());
        tvDate.setText(item.getMsgCreateTime());
    }
}
