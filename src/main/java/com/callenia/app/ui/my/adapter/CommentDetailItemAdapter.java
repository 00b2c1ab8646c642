/*
 * Shows a read-only list of reviews, one fresh activity_comment_item row per item, with avatar,
 * name, date, text, star count, SKU text, like and reply counts, and an image grid. Tapping an
 * image opens a full-screen pager that starts at that image. The shop reply, follow-up, like and
 * model sections are hidden on every row.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailItemAdapter extends BaseAdapter {


    // 填充数据的list
    private List<GoodsSellOrderResult> mList = new ArrayList<GoodsSellOrderResult>();
    // 上下文
    private Context context;
    /**
     * Passed unchanged to each CommentPicAdapter; the shown code never assigns it after its
     * declaration, so it stays 0.
     */
    private int state = 0;

    // 用来导入布局
    private LayoutInflater layoutInflater;


    /**
     * Keeps the caller's list reference, so both share one list.
     */
    public CommentDetailItemAdapter(Context context, List<GoodsSellOrderResult> mList) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mList = mList;
        this.context = context;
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
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and the recycled convertView is never reused; the
        // tag set below is not read back here.
        convertView = layoutInflater.inflate(R.layout.activity_comment_item,
                null);
        Holder holder = new Holder();
        holder.image_head = (CircleImageView) convertView.findViewById(R.id.image_head);
        holder.tvNickName = (TextView) convertView
                .findViewById(R.id.tv_nickname);
        holder.tvDate = (TextView) convertView
                .findViewById(R.id.tv_create_date);
        holder.tvComment = (TextView) convertView.findViewById(R.id.tv_comment_content);
        holder.rbProduct = (RatingBar) convertView.findViewById(R.id.rb_product);
        holder.grid_pic = (GridView) convertView.findViewById(R.id.grid_pic);
        holder.linear_shop_apply = (LinearLayout) convertView.findViewById(R.id.linear_shop_apply);
        holder.linear_add_comment = (LinearLayout) convertView.findViewById(R.id.linear_add_comment);
        holder.tvModel = (TextView) convertView.findViewById(R.id.tv_model);
        holder.tv_goods_number = (TextView) convertView.findViewById(R.id.tv_goods_number);
        holder.tv_comment_number = (TextView) convertView.findViewById(R.id.tv_comment_number);
        holder.tv_shop_apply = (TextView) convertView.findViewById(R.id.tv_shop_apply);
        holder.tv_days = (TextView) convertView.findViewById(R.id.tv_days);
        holder.tv_add_comment = (TextView) convertView.findViewById(R.id.tv_add_comment);
        holder.grid_add_pic = (GridView) convertView.findViewById(R.id.grid_add_pic);
        holder.linear_goods = (LinearLayout) convertView.findViewById(R.id.linear_goods);
        holder.rl_model = (RelativeLayout) convertView.findViewById(R.id.rl_model);
        convertView.setTag(holder);

        final GoodsSellOrderResult model = mList.get(position);
        // A null entry leaves the row with its layout defaults; only the hiding steps after this
        // block still run.
        if (model != null) {
            // The avatar loads only for a non-empty URL, trimmed of surrounding spaces; otherwise
            // the image view keeps whatever the layout sets.
            if (StringUtils.isNotEmpty(model.getCreateUserImage())) {
                Glide.with(context).load(model.getCreateUserImage().trim())
                        .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                        .into(holder.image_head);
            }

            holder.tvNickName.setText(model.getCreateUserName());
            holder.tvDate.setText(model.getCreateDateLabel());
            holder.tvComment.setText(model.getGoodsComment());
            // setNumStars sets how many stars are drawn, so a star value of 4 draws four stars.
            holder.rbProduct.setNumStars(model.getGoodsStar());
            holder.tvModel.setText(model.getSkuParameter());
            holder.tv_goods_number.setText(model.getZan()+"");
            // getTotalRows is shown as the reply count.
            holder.tv_comment_number.setText(model.getTotalRows()+"");

            // Without an image list the grid gets no adapter and no click handler.
            if (model.getCommentImgList() != null) {
                final List<String> picList = model.getCommentImgList();
                CommentPicAdapter picAdapter = new CommentPicAdapter(context,
                        picList, state);
                holder.grid_pic.setAdapter(picAdapter);
                holder.grid_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The cast requires the image list to be an ArrayList; the tapped grid
                        // index becomes the pager's starting position, and it shadows the outer
                        // row position.
                        PictureConfig config = new PictureConfig.Builder()
                                .setListData((ArrayList<String>) picList)
                                .setPosition(position)
                                .setDownloadPath("pictureviewer")
                                .setIsShowNumber(true)
                                .needDownload(true)
                                .setPlacrHolder(R.drawable.icon_findgoods_default)
                                .build();

                        ImagePagerActivity.startActivity(context, config);
                    }
                });
            }
        }

        // These sections are hidden on every row, whatever the model holds.
        holder.linear_shop_apply.setVisibility(View.GONE);
        holder.linear_add_comment.setVisibility(View.GONE);
        holder.linear_goods.setVisibility(View.GONE);
        holder.grid_add_pic.setVisibility(View.GONE);
        holder.rl_model.setVisibility(View.GONE);

        return convertView;
    }

    class Holder {
        //头像
        CircleImageView image_head;
        //名称
        TextView tvNickName;
        //日期
        TextView tvDate;
        //点赞数量
        TextView tv_goods_number;
        //评论数量
        TextView tv_comment_number;
        //评论内容
        TextView tvComment;
        //评论图片
        GridView grid_pic;
        //点赞控件
        LinearLayout linear_goods;
        //店家回复
        LinearLayout linear_shop_apply;
        //店家回复
        TextView tv_shop_apply;
        //追评描述
        LinearLayout linear_add_comment;
        //追评
        TextView tv_add_comment;
        //追评图片
        GridView grid_add_pic;

        RelativeLayout rl_model;
        //评论规格
        TextView tvModel;
        // 几天前评论
        TextView tv_days;

        // 商品评分
        RatingBar rbProduct;
    }

}
