/*
 * Binds a list of comments to rows showing author avatar, name, date, like count and text, plus a
 * like toggle and a nested list of replies taken from getSlaveComments().getDataList(). Like taps
 * change the item in place and are reported to the registered ItemClickListener with the row
 * position and the item's page. Reply like taps from CommentChildAdapter reach the same listener
 * through onItemChildZanCilck. setList, setCommentModel and addComment change one row's reply
 * list, bind a new CommentChildAdapter to the reply ListView held by hol, then refresh the whole
 * list. setItemClickListener must be called before any like tap, because both tap paths call
 * mItemClickListener without a null check.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.SlaveComments;
import com.callenia.app.ui.my.activity.SubresponseActivity;
import com.callenia.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentDetailCommentAdapter extends BaseAdapter implements CommentChildAdapter.ItemClickListener {


    /**
     * Receives like taps for comments and replies; it stays null until setItemClickListener is
     * called.
     */
    private ItemClickListener mItemClickListener;
    // 填充数据的list
    private List<GoodsSellOrderResult> mList = new ArrayList<>();
    /**
     * Set in getView to the reply list of the row being bound, so after a layout pass it refers to
     * the last bound row's replies.
     */
    public List<GoodsSellOrderResult> commentChildList = new ArrayList<>();
    /**
     * The most recently created reply adapter; getView and each mutator method replace it with a
     * new instance.
     */
    public CommentChildAdapter childAdapter;
    // 上下文
    private Context context;

    /**
     * Passed unchanged into every SubresponseActivity intent this adapter starts.
     */
    private String title;
    // 用来导入布局
    private LayoutInflater layoutInflater;
    // 最近一次创建的条目holder
    private Holder hol;
    private View convertViews;

    /**
     * The list reference is kept, not copied, so the caller and adapter share it; later changes to
     * it show after notifyDataSetChanged.
     */
    public CommentDetailCommentAdapter(Context context, List<GoodsSellOrderResult> mList,String title) {
        layoutInflater = LayoutInflater.from(context);
        this.mList = mList;
        this.context = context;
        this.title = title;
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

        // The id is just the position, so ids shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder;

            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.activity_comment_detail_item, null);
                convertViews = convertView;
                holder = new Holder();
                // hol always points to the holder of the last row inflated, which may not be the
                // row whose replies a mutator method changes.
                hol = holder;
                holder.iv_header = (CircleImageView) convertView.findViewById(R.id.iv_header);
                holder.tv_nick = (TextView) convertView.findViewById(R.id.tv_nick);
                holder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
                holder.tv_goods = (TextView) convertView.findViewById(R.id.tv_goods);
                holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
                holder.iv_goods = (ImageView) convertView.findViewById(R.id.iv_goods);
                holder.linear_all_apply = (LinearLayout) convertView.findViewById(R.id.linear_all_apply);
                holder.lv_child_comment = (ListView) convertView.findViewById(R.id.lv_child_comment);

                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            final GoodsSellOrderResult item = mList.get(position);
            // The like icon is tagged with the row position.
            holder.iv_goods.setTag(position);

            Glide.with(context).load(item.getCreateUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                    .into(holder.iv_header);
            holder.tv_nick.setText(item.getCreateUserName());
            holder.tv_date.setText(item.getCreateDateLabel());
            // Concatenating with an empty string turns the like count into text, e.g. 3 becomes
            // "3".
            holder.tv_goods.setText(item.getZan()+"");
            holder.tv_comment.setText(item.getGoodsComment());
            if (item.isDoZan()) {
                holder.iv_goods.setImageResource(R.drawable.icon_goods_red);
            } else {
                holder.iv_goods.setImageResource(R.drawable.icon_goods);
            }

        // The click listener below is an anonymous class, so it needs a final copy of the holder.
        final Holder finalHolder = holder;
        holder.iv_goods.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the like state and moves the count by one, e.g. liked with 5
                            // becomes unliked with 4. The icon is then chosen from the new state,
                            // and the listener gets the row position and item.getPage().
                            if (item.isDoZan()) {
                                item.setDoZan(false);
                                item.setZan(item.getZan() - 1);
                                finalHolder.tv_goods.setText(item.getZan()+"");
                            } else {
                                item.setDoZan(true);
                                item.setZan(item.getZan() + 1);
                                finalHolder.tv_goods.setText(item.getZan()+"");
                            }
                            if (item.isDoZan()) {
                                finalHolder.iv_goods.setImageResource(R.drawable.icon_goods_red);
                            } else {
                                finalHolder.iv_goods.setImageResource(R.drawable.icon_goods);
                            }
                            mItemClickListener.onItemZanCilck(v, position,item.getPage());
                        }
                    });

        // If the reply container, its list, or the list's contents are missing, both the reply
        // list and the all-replies bar are hidden.
        if (item.getSlaveComments() != null) {

            if (item.getSlaveComments().getDataList() != null) {
                commentChildList = item.getSlaveComments().getDataList();
                if (commentChildList.size() > 0) {
                    Log.e("AAAAA","SIZE:" + commentChildList.size());
                    holder.lv_child_comment.setVisibility(View.VISIBLE);
                    // Each bind builds a fresh reply adapter and registers this adapter as its
                    // listener, so reply like taps are relayed outward.
                    childAdapter = new CommentChildAdapter(context, commentChildList);
                    childAdapter.setItemClickListener(this);
                    holder.lv_child_comment.setAdapter(childAdapter);
                    childAdapter.notifyDataSetChanged();
                    // The all-replies bar shows only with two or more replies, e.g. 1 reply gives
                    // GONE and 2 give VISIBLE.
                    if (commentChildList.size() >= 2) {
                        holder.linear_all_apply.setVisibility(View.VISIBLE);
                    } else {
                        holder.linear_all_apply.setVisibility(View.GONE);
                    }
                } else {
                    holder.linear_all_apply.setVisibility(View.GONE);
                    holder.lv_child_comment.setVisibility(View.GONE);
                }
            } else {
                holder.linear_all_apply.setVisibility(View.GONE);
                holder.lv_child_comment.setVisibility(View.GONE);
            }
           } else {
                holder.linear_all_apply.setVisibility(View.GONE);
                holder.lv_child_comment.setVisibility(View.GONE);
            }



        holder.linear_all_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(SubresponseActivity.newIndexIntent(context,item.getId(),item,title,position));
            }
        });

        holder.lv_child_comment.setTag(position);
        // Tapping any reply opens the same screen as the all-replies bar; the tapped index
        // position1 is ignored and the outer row position is sent.
        holder.lv_child_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                context.startActivity(SubresponseActivity.newIndexIntent(context,item.getId(),item,title,position));
            }
        });

        return convertView;
    }

    @Override
    public void onItemChildZanCilck(View v, List<GoodsSellOrderResult> commentChildList, int position) {
        mItemClickListener.onItemChildZanCilck(v, commentChildList, position);
    }

    class Holder {
        //头像
        CircleImageView iv_header;
        //名称
        TextView tv_nick;
        //日期
        TextView tv_date;
        //点赞
        ImageView iv_goods;
        //点赞数量
        TextView tv_goods;
        //评论内容
        TextView tv_comment;
        //子列表
        ListView lv_child_comment;
        LinearLayout linear_all_apply;
    }

    public interface ItemClickListener {
        void onItemZanCilck(View v, int position,int page);

        void onItemChildZanCilck(View v, List<GoodsSellOrderResult> list, int position);


    }

    public void setItemClickListener(ItemClickListener ItemClickListener) {
        mItemClickListener = ItemClickListener;
    }

    /**
     * Appends list to the replies of the row at position, creating an empty reply container first
     * if the row has none. A position of -1 does nothing; a null list adds nothing but still
     * rebinds. The rebuilt adapter goes to hol's ListView, and notifyDataSetChanged then rebinds
     * the visible rows from their updated lists.
     */
    public void setList(List<GoodsSellOrderResult> list ,int position){
        if(position != -1) {
            GoodsSellOrderResult result = mList.get(position);
            if(result.getSlaveComments() == null) {
                SlaveComments slaveComments = new SlaveComments();
                slaveComments.setDataList(new ArrayList<>());
                result.setSlaveComments(slaveComments);
            }
            List<GoodsSellOrderResult> commentChildList = result.getSlaveComments().getDataList();
            if(list != null) {
                commentChildList.addAll(list);
            }
            result.getSlaveComments().setDataList(commentChildList);

            if (childAdapter == null) {
                childAdapter = new CommentChildAdapter(context, result.getSlaveComments().getDataList());
                childAdapter.setItemClickListener(this);
                hol.lv_child_comment.setAdapter(childAdapter);
            }else {
                childAdapter = new CommentChildAdapter(context, result.getSlaveComments().getDataList());
                childAdapter.setItemClickListener(this);
                hol.lv_child_comment.setAdapter(childAdapter);
            }
            childAdapter.setItemClickListener(this);
            childAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    /**
     * Copies the reply's like state from model and moves its stored count by one, e.g. stored 2
     * with isDoZan true becomes 3. model.getPosition() picks the parent row; that row must already
     * have a reply list containing childPosition.
     */
    public void setCommentModel(GoodsSellOrderResult model,int childPosition){
        mList.get(model.getPosition()).getSlaveComments().getDataList().get(childPosition).setDoZan(model.isDoZan());
        if(model.isDoZan()){
            mList.get(model.getPosition()).getSlaveComments().getDataList().get(childPosition).setZan(mList.get(model.getPosition()).getSlaveComments().getDataList().get(childPosition).getZan() + 1);
        }else {
            mList.get(model.getPosition()).getSlaveComments().getDataList().get(childPosition).setZan(mList.get(model.getPosition()).getSlaveComments().getDataList().get(childPosition).getZan() - 1);
        }
        if (childAdapter == null) {
            childAdapter = new CommentChildAdapter(context, mList.get(model.getPosition()).getSlaveComments().getDataList());
            hol.lv_child_comment.setAdapter(childAdapter);
        }else {
            childAdapter = new CommentChildAdapter(context, mList.get(model.getPosition()).getSlaveComments().getDataList());
            hol.lv_child_comment.setAdapter(childAdapter);
        }
        childAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * Adds models as a new reply to the row at models.getPosition(), creating an empty reply
     * container first if the row has none.
     */
    public void addComment(GoodsSellOrderResult models){
        Log.e("AAAAAAAAAA","position:" + models.getPosition() + ",child:" + models.getChlid());
        GoodsSellOrderResult result = mList.get(models.getPosition());
        if(result.getSlaveComments() == null) {
            SlaveComments slaveComments = new SlaveComments();
            slaveComments.setDataList(new ArrayList<>());
            result.setSlaveComments(slaveComments);
        }
        mList.get(models.getPosition()).getSlaveComments().getDataList().add(models);
        if (childAdapter == null) {
            childAdapter = new CommentChildAdapter(context, mList.get(models.getPosition()).getSlaveComments().getDataList());
            hol.lv_child_comment.setAdapter(childAdapter);
        }else {
            childAdapter = new CommentChildAdapter(context, mList.get(models.getPosition()).getSlaveComments().getDataList());
            hol.lv_child_comment.setAdapter(childAdapter);
        }
        childAdapter.notifyDataSetChanged();
        // Rebinding the whole list makes getView build a reply adapter for each visible row from
        // its updated list.
        notifyDataSetChanged();
    }

}
