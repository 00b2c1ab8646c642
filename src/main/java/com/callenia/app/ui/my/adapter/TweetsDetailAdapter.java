/*
 * Binds a list of top-level comments into rows that each show an avatar, name, date, like count
 * and text, plus a nested ListView of replies driven by a TweetsDetailItemAdapter built for that
 * row. A like tap on a row flips that comment's like state and count locally, then reports to an
 * outer ItemClickListener. Like taps on replies come from the nested adapter and pass through this
 * class to the same listener. Tapping the all-replies link or a single reply opens
 * TweetsSubresponseActivity. setList, setCommentModel and addComment change reply lists inside
 * mList, install a fresh child adapter on the last inflated row's holder, then refresh the whole
 * list.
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
import com.callenia.app.ui.main.activity.TweetsSubresponseActivity;
import com.callenia.app.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TweetsDetailAdapter extends BaseAdapter implements TweetsDetailItemAdapter.ItemClickListener {
    private List<GoodsSellOrderResult> mList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private ItemClickListener mItemClickListener;
    /**
     * Replaced on every bind and on every reply-list change, so it always refers to the child
     * adapter created most recently, for whichever row that was.
     */
    public TweetsDetailItemAdapter childAdapter;
    /**
     * Holds whatever getDataList returned for the row bound most recently, and is overwritten on
     * each bind that has a non-null reply list.
     */
    public List<GoodsSellOrderResult> commentChildList = new ArrayList<>();
    private Context context;
    /**
     * Set only when a row view is inflated, not when one is recycled, so setList, setCommentModel
     * and addComment install their child adapter on this holder's list view, whatever position
     * that view currently shows.
     */
    private Holder allHolder;
    private View convertViews;
    private String title;

    public TweetsDetailAdapter(Context context, List<GoodsSellOrderResult> list, String titles) {
        this.layoutInflater = LayoutInflater.from(context);
        this.mList = list;
        this.context = context;
        this.title = titles;
    }

    /**
     * Outer callbacks; type receives the comment's getPage value, and onItemChildZanCilck gets the
     * reply list and reply index from the nested adapter.
     */
    public interface ItemClickListener {
        void onItemZanCilck(View view, int position, int type);

        void onItemChildZanCilck(View view, List<GoodsSellOrderResult> list, int position);
    }

    /**
     * Must be set before any like is tapped, since both tap paths call the listener without a null
     * check.
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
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
        final Holder holder;
        // View lookups run once per newly inflated row; recycled rows reuse the Holder stored as
        // the view's tag.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_comment_detail_item, null);
            convertViews = convertView;
            holder = new Holder();
            allHolder = holder;
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_nick = convertView.findViewById(R.id.tv_nick);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_goods = convertView.findViewById(R.id.tv_goods);
            holder.tv_comment = convertView.findViewById(R.id.tv_comment);
            holder.iv_goods = convertView.findViewById(R.id.iv_goods);
            holder.linear_all_apply = convertView.findViewById(R.id.linear_all_apply);
            holder.lv_child_comment = convertView.findViewById(R.id.lv_child_comment);
            holder.iv_logo = convertView.findViewById(R.id.iv_logo);
            holder.line = convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GoodsSellOrderResult comment = mList.get(position);
        holder.iv_goods.setTag(position);
        Glide.with(context).load(comment.getCreateUserImage())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_header)).into(holder.iv_header);

        holder.tv_nick.setText(comment.getCreateUserName());
        holder.tv_date.setText(comment.getCreateDateLabel());
        holder.tv_goods.setText("" + comment.getZan());
        holder.tv_comment.setText(comment.getGoodsComment());
        // The icon is reset in both branches because a recycled holder still shows the previous
        // row's like state.
        if (comment.isDoZan()) {
            holder.iv_goods.setImageResource(R.drawable.icon_goods_red);
        } else {
            holder.iv_goods.setImageResource(R.drawable.icon_goods);
        }
        final Holder finalHolder = holder;
        // Toggles locally before notifying: a comment with 4 likes that is not yet liked becomes
        // liked with 5 and the red icon, and a second tap returns it to 4. The listener then
        // receives the row position and the comment's page.
        holder.iv_goods.setOnClickListener((v) -> {
            if (comment.isDoZan()) {
                comment.setDoZan(false);
                comment.setZan(comment.getZan() - 1);
                finalHolder.tv_goods.setText("" + comment.getZan());
            } else {
                comment.setDoZan(true);
                comment.setZan(comment.getZan() + 1);
                finalHolder.tv_goods.setText("" + comment.getZan());
            }
            if (comment.isDoZan()) {
                finalHolder.iv_goods.setImageResource(R.drawable.icon_goods_red);
            } else {
                finalHolder.iv_goods.setImageResource(R.drawable.icon_goods);
            }
            mItemClickListener.onItemZanCilck(v, position, comment.getPage());
        });
        holder.line.setVisibility(View.VISIBLE);
        // Replies show only when the comment has SlaveComments with a non-null, non-empty data
        // list; each null or empty level falls through to hiding both the reply list and the
        // all-replies link.
        if (comment.getSlaveComments() != null) {
            if (comment.getSlaveComments().getDataList() != null) {
                commentChildList = comment.getSlaveComments().getDataList();
                if (commentChildList.size() > 0) {
                    Log.e("AAAAA", "SIZE:" + commentChildList.size());
                    holder.lv_child_comment.setVisibility(View.VISIBLE);
                    // A new child adapter is built on every bind and registered with this adapter,
                    // so reply like taps reach onItemChildZanCilck.
                    childAdapter = new TweetsDetailItemAdapter(context, commentChildList);
                    childAdapter.setItemClickListener(this);
                    holder.lv_child_comment.setAdapter(childAdapter);
                    childAdapter.notifyDataSetChanged();
                    // The all-replies link appears at two or more replies; with exactly one reply
                    // it stays hidden.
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

        // Opens the reply screen keyed by the parent comment's id, whereas tapping a single reply
        // below passes that reply's id along with the same parent comment.
        holder.linear_all_apply.setOnClickListener(v -> {
            context.startActivity(TweetsSubresponseActivity.newIndexIntent(context, comment.getId(), comment, title, position));
        });
        // The logo mirrors the reply list's visibility, so this check must come after the branches
        // above that set it.
        if (holder.lv_child_comment.getVisibility() == View.GONE) {
            holder.iv_logo.setVisibility(View.GONE);
        } else {
            holder.iv_logo.setVisibility(View.VISIBLE);
        }

        holder.lv_child_comment.setTag(position);
        holder.lv_child_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int orgPosition, long id) {
                // The child list of this row, not the one bound last
                GoodsSellOrderResult result = comment.getSlaveComments().getDataList().get(orgPosition);
                context.startActivity(TweetsSubresponseActivity.newIndexIntent(context, result.getId(), comment, title, position));
            }
        });
        return convertView;
    }

    /**
     * Relays reply like taps from the nested adapter to the outer listener unchanged.
     */
    @Override
    public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> list, int position) {
        mItemClickListener.onItemChildZanCilck(view, list, position);
    }

    class Holder {
        CircleImageView iv_header;
        TextView tv_nick;
        TextView tv_date;
        TextView tv_goods;
        TextView tv_comment;
        ImageView iv_goods;
        LinearLayout linear_all_apply;
        ListView lv_child_comment;
        ImageView iv_logo;
        View line;
    }

    /**
     * Appends a page of replies to the comment at position; -1 means no target and does nothing. A
     * missing SlaveComments is first created with an empty list. A null list argument adds nothing
     * but still rebuilds the child adapter and refreshes.
     */
    public void setList(List<GoodsSellOrderResult> list, int position) {
        if (position != -1) {
            GoodsSellOrderResult comment = mList.get(position);
            if (comment.getSlaveComments() == null) {
                SlaveComments slaveComments = new SlaveComments();
                List<GoodsSellOrderResult> dataList = new ArrayList<>();
                slaveComments.setDataList(dataList);
                comment.setSlaveComments(slaveComments);
            }
            List<GoodsSellOrderResult> dataList = comment.getSlaveComments().getDataList();
            if (list != null) {
                dataList.addAll(list);
            }
            comment.getSlaveComments().setDataList(dataList);
            childAdapter = new TweetsDetailItemAdapter(context, comment.getSlaveComments().getDataList());
            childAdapter.setItemClickListener(this);
            allHolder.lv_child_comment.setAdapter(childAdapter);
            childAdapter.setItemClickListener(this);
            childAdapter.notifyDataSetChanged();
            notifyDataSetChanged();
        }
    }

    public void setCommentModel(GoodsSellOrderResult result, int pid) {
        // result.getPosition() selects the parent row and pid the reply within it; both must
        // exist, as must that row's SlaveComments and data list. The reply takes result's like
        // state, and its count moves by one to match: a reply at 3 becomes 4 when result is liked,
        // or 2 when not.
        this.mList.get(result.getPosition()).getSlaveComments().getDataList().get(pid).setDoZan(result.isDoZan());
        if (result.isDoZan()) {
            this.mList.get(result.getPosition()).getSlaveComments().getDataList().get(pid).setZan(mList.get(result.getPosition()).getSlaveComments().getDataList().get(pid).getZan() + 1);
        } else {
            this.mList.get(result.getPosition()).getSlaveComments().getDataList().get(pid).setZan(mList.get(result.getPosition()).getSlaveComments().getDataList().get(pid).getZan() - 1);
        }
        childAdapter = new TweetsDetailItemAdapter(context, this.mList.get(result.getPosition()).getSlaveComments().getDataList());
        allHolder.lv_child_comment.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }

    /**
     * Appends a new reply to the parent row named by result.getPosition(). SlaveComments and its
     * data list are created when either is null, so the first reply to a comment is handled too.
     */
    public void addComment(GoodsSellOrderResult result) {
        Log.e("AAAAAAAAAA", "position:" + result.getPosition() + ",child:" + result.getChlid());
        GoodsSellOrderResult comment = this.mList.get(result.getPosition());
        if (comment.getSlaveComments() == null) {
            comment.setSlaveComments(new SlaveComments());
        }
        if (comment.getSlaveComments().getDataList() == null) {
            comment.getSlaveComments().setDataList(new ArrayList<>());
        }
        this.mList.get(result.getPosition()).getSlaveComments().getDataList().add(result);
        childAdapter = new TweetsDetailItemAdapter(context, this.mList.get(result.getPosition()).getSlaveComments().getDataList());
        allHolder.lv_child_comment.setAdapter(childAdapter);
        childAdapter.notifyDataSetChanged();
        notifyDataSetChanged();
    }
}
