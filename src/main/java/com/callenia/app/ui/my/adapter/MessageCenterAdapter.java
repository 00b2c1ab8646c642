/*
 * Binds each message group to a row: its image, its name, the title of its last message and the
 * time of its newest message. The image loads through Glide, with a default header drawable as
 * placeholder and on error. A fallback text is used when there is no last message or its title is
 * empty.
 */
package com.callenia.app.ui.my.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;

public class MessageCenterAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public MessageCenterAdapter() {
        super(R.layout.message_center_item_layout);
    }


    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult item) {

        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_icon);
        TextView textName = (TextView) helper.getView(R.id.text_name);
        TextView textContent = (TextView) helper.getView(R.id.text);
        TextView textTime = (TextView) helper.getView(R.id.tv_time);

        // Glide ties the load to mContext and shows the default header both while loading and when
        // the load fails.
        Glide.with(mContext).load(item.getMsgGroupImage()).apply(new RequestOptions().error(R.drawable.icon_default_header).placeholder(R.drawable.icon_default_header)).into(ivIcon);
        textName.setText(item.getMsgGroupName());
        // A null last message and an empty title both lead to the same fallback text, so the row
        // never keeps a recycled message title.
        if(item.getLastMsg()!=null){
            if (!TextUtils.isEmpty(item.getLastMsg().getMsgTitle())){
                textContent.setText(item.getLastMsg().getMsgTitle());
            }else{
                textContent.setText("暂无最新信息");
            }
        }else{
            textContent.setText("暂无最新信息");
        }
        // The time string is shown exactly as the item supplies it, with no date formatting.
        textTime.setText(item.getMsgGroupNewMsgDate());
    }
}
