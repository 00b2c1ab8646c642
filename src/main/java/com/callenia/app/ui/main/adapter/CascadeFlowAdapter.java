/*
 * Binds each sell-order entry to a card in a two-column layout. The cover image is half the screen
 * width less margins, and its height follows the image's own aspect ratio. Each card's margins
 * depend on its adapter position. The cover loads through Glide, and the card shows the title, the
 * like count and a liked or unliked icon. The base adapter calls convert on every bind, so sizes
 * and margins are worked out again for each row and nothing is kept between rows.
 */
package com.callenia.app.ui.main.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.model.bean.CommentImgDetails;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.RoundImageView;
import com.luck.picture.lib.tools.ScreenUtils;

public class CascadeFlowAdapter extends BaseQuickAdapter<GoodsSellOrderResult, BaseViewHolder> {

    public CascadeFlowAdapter() {
        super(R.layout.fragment_cascade_flow_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSellOrderResult bean) {
        RoundImageView iv_header = helper.getView(R.id.iv_header);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_goods = helper.getView(R.id.tv_goods);
        ImageView iv_collection = helper.getView(R.id.iv_collection);
        LinearLayout linearLayout=helper.getView(R.id.linear_content);
        // Column width is the screen width less 30dp of total horizontal spacing, split in two.
        // For example, a 1080px screen at density 3 gives (1080 - 90) / 2 = 495px.
        int w= (ScreenUtils.getScreenWidth(mContext)-ScreenUtils.dip2px(mContext,30))/2;
        int h;
        CommentImgDetails c=bean.getCommentImgDetails();
        // Without image details the image view gets zero height. If either stored dimension is 0,
        // it falls back to WRAP_CONTENT, which also keeps the ratio below from dividing by zero.
        if (c==null){
            h=0;
        }else if (c.getImgHeight()==0|| c.getImgWidth()==0){
            h=LinearLayout.LayoutParams.WRAP_CONTENT;
        }else {
            // Scales the stored height by the width ratio and truncates to int. A 495px column
            // with an 800x600 image gives 495 / 800 * 600 = 371px.
            h=(int)(w/((double)c.getImgWidth())*((double)c.getImgHeight()));
        }
        iv_header.setLayoutParams(new LinearLayout.LayoutParams(w,h));

        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(w,LinearLayout.LayoutParams.WRAP_CONTENT);

        // Only positions 1 and 2 get the smaller 5dp top gap. Every other position gets 10dp.
        if (helper.getAdapterPosition()==1||helper.getAdapterPosition()==2){
            lp.topMargin=ScreenUtils.dip2px(mContext,5);
        }else {
            lp.topMargin= ScreenUtils.dip2px(mContext,10);
        }
        // Parity picks the column: even positions get a 5dp left margin and odd positions get
        // 10dp.
        if (helper.getAdapterPosition()%2==0){//左边
            lp.leftMargin=ScreenUtils.dip2px(mContext,5);
        }else{//右边
            lp.leftMargin=ScreenUtils.dip2px(mContext,10);
        }
        linearLayout.setLayoutParams(lp);

        // With no details or an empty path, Glide is not called and the image view keeps its
        // current drawable.
        if (c!=null&& StringUtils.isNotEmpty(bean.getCommentImgDetails().getImgPath())){
            Glide.with(mContext).load(bean.getCommentImgDetails().getImgPath())
                    .apply(new RequestOptions()

                            .placeholder(R.drawable.icon_list_default).centerCrop())

                    .into(iv_header);

        }
        // Appending an empty string turns the count into text before setText.
        tv_goods.setText(bean.getZan()+"");
        tv_title.setText(bean.getCommentTitle());
        // Both branches set the icon, so a reused row always shows the current item's like state.
        if (bean.isDoZan()){
            iv_collection.setImageResource(R.drawable.icon_small_like);
        }else {
            iv_collection.setImageResource(R.drawable.icon_small_unlike);
        }

    }
}
