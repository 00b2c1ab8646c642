/*
 * Renders the replies under one comment as compact rows with avatar, name, date, like count and
 * text, hiding each row's header block. When a reply names the user it answers, the text is
 * prefixed with that name in a highlight colour. A like tap first reports the list and index to
 * the registered ItemClickListener, then flips the reply's like state and count in place.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CircleImageView;
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class TweetsDetailItemAdapter extends BaseAdapter {
    private List<GoodsSellOrderResult> mList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private Context context;
    private ItemClickListener mItemClickListener;

    public TweetsDetailItemAdapter(Context context, List<GoodsSellOrderResult> list) {
        this.layoutInflater = LayoutInflater.from(context);
        // Keeps the caller's list reference rather than building its own, so later appends to that
        // list appear after notifyDataSetChanged.
        this.mList = list;
        this.context = context;
    }

    public interface ItemClickListener {
        void onItemChildZanCilck(View view, List<GoodsSellOrderResult> list, int position);
    }

    /**
     * Required before any like tap, because the click handler calls the listener without a null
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
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.activity_tweetsdetail_item, null);
            holder = new Holder();
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_nick = convertView.findViewById(R.id.tv_nick);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_goods = convertView.findViewById(R.id.tv_goods);
            holder.tv_comment = convertView.findViewById(R.id.tv_comment);
            holder.iv_goods = convertView.findViewById(R.id.iv_goods);
            holder.rlHeader = convertView.findViewById(R.id.rl_header_content);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final GoodsSellOrderResult comment = mList.get(position);
        holder.iv_goods.setTag(position);
        // The header block is hidden on every reply row, whether inflated or recycled.
        holder.rlHeader.setVisibility(View.GONE);

        // An empty image URL skips loading entirely, so a recycled row keeps whatever avatar it
        // showed before.
        if (StringUtils.isNotEmpty(comment.getCreateUserImage())) {
            Glide.with(context).load(comment.getCreateUserImage())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_default_header)).into(holder.iv_header);
        }
        holder.tv_nick.setText(comment.getCreateUserName());
        holder.tv_date.setText(comment.getCreateDateLabel());
        holder.tv_goods.setText("" + comment.getZan());
        // Margins are rebuilt on each bind: 12dp left and 15dp right, with a 5dp top margin for
        // the first reply and 0 for the rest. Setting both cases keeps recycled views from
        // carrying the wrong top margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.rightMargin = ScreenUtils.dip2px(context, 15);
        params.leftMargin = ScreenUtils.dip2px(context, 12);

        if (position == 0) {
            params.topMargin = ScreenUtils.dip2px(context, 5);
        } else {
            params.topMargin = ScreenUtils.dip2px(context, 0);
        }
        holder.tv_comment.setLayoutParams(params);
        if (StringUtils.isNotEmpty(comment.getSendUserName())) {
            // The prefix is three characters including its trailing space, so the colour span from
            // 3 to 3 plus the name length covers exactly the name. For a 4-character name, indices
            // 3 to 7 are coloured.
            SpannableString msp = new SpannableString("回复 " + comment.getSendUserName() + "：" + comment.getGoodsComment());
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#fa399d"))
                    , 3, comment.getSendUserName().length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tv_comment.setText(msp);
        } else {
            holder.tv_comment.setText(comment.getGoodsComment());
        }
        if (comment.isDoZan()) {
            holder.iv_goods.setImageResource(R.drawable.icon_goods_red);
        } else {
            holder.iv_goods.setImageResource(R.drawable.icon_goods);
        }
        final Holder finalHolder = holder;
        holder.iv_goods.setOnClickListener((v) -> {

            // The listener is called before the toggle, so it sees the reply's like state and
            // count as they were when tapped. The reply then flips: for example, 2 likes not yet
            // liked become 3 liked.
            mItemClickListener.onItemChildZanCilck(v, mList, position);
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
        });
        return convertView;
    }

    class Holder {
        CircleImageView iv_header;
        TextView tv_nick;
        TextView tv_date;
        TextView tv_goods;
        TextView tv_comment;
        ImageView iv_goods;
        RelativeLayout rlHeader;

    }

}
