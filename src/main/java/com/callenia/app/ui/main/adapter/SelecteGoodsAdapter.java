/*
 * Shows a list of SelecteGoodsItem as header rows and goods rows, picking one or the other from
 * each item's getItemType value. onCreateViewHolder inflates the layout that matches the type and
 * attaches the click handler. onBindViewHolder passes through setValues to a row-specific filler,
 * chosen by the holder's class. The fillers load images with Glide and write names and formatted
 * prices. The inherited mList and mOnItemClickListener are shared by all steps.
 */
package com.callenia.app.ui.main.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.BaseRecyclerViewAdapter;
import com.callenia.app.listener.OnItemClickListener;
import com.callenia.app.model.bean.SelecteGoodsItem;
import com.callenia.app.utils.DigitUtils;
import com.callenia.app.utils.StringUtils;

import java.util.List;

public class SelecteGoodsAdapter extends BaseRecyclerViewAdapter<SelecteGoodsItem> {

    /**
     * Items must return this value from getItemType to get a header row, and 17 to get a goods
     * row.
     */
    public static final int CART_ITEM_TYPE_HEADER = 16;

    public static final int CART_ITEM_TYPE_LAYOUT = 17;
    /**
     * Context passed to Glide.with on every image load in this adapter.
     */
    private Context mContext;

    public SelecteGoodsAdapter(List<SelecteGoodsItem> data, Context mContext) {
        super(data);
        this.mContext = mContext;
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other view type, including the 0 from an empty list, skips both cases and returns
        // null.
        switch (viewType) {
            case CART_ITEM_TYPE_HEADER: {
                View view = getView(parent, R.layout.item_selecte_goods_header);
                SelecteGoodsHeaderViewHolder holder = new SelecteGoodsHeaderViewHolder(view);
                // Headers report isItem false to the listener, while goods rows (below) report
                // true.
                setItemOnClickEvent(holder, false);
                return holder;
            }
            case CART_ITEM_TYPE_LAYOUT: {
                View view = getView(parent, R.layout.item_select_goods);
                ItemViewHolder holder = new ItemViewHolder(view);
                setItemOnClickEvent(holder, true);
                return holder;
            }


        }
        return null;
    }

    /**
     * The handler is attached only if a listener exists when the holder is created. At click time
     * the listener is cast to OnSelecteGoodsItenClickListener, so any other listener type throws
     * ClassCastException.
     */
    private void setItemOnClickEvent(final RecyclerView.ViewHolder holder, final boolean isItem) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((OnSelecteGoodsItenClickListener) mOnItemClickListener).onItemClick(v, holder.getLayoutPosition(), isItem);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty list this returns 0, a type onCreateViewHolder has no case for.
        if (mList != null && mList.size() > 0) {
            return mList.get(position).getItemType();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setValues(holder,position);
    }

    private void setValues(RecyclerView.ViewHolder holder, int position) {
        // Chooses the filler by holder class rather than by view type, so a holder of another
        // class is left untouched.
        if(holder instanceof ItemViewHolder){
            setItemValues((ItemViewHolder)holder,position);
        }else if(holder instanceof SelecteGoodsHeaderViewHolder){
            setHeaderItemValues((SelecteGoodsHeaderViewHolder)holder,position);
        }
    }

    private void setItemValues(ItemViewHolder holder, int position) {
        SelecteGoodsItem item = mList.get(position);
        // A null item returns early, leaving a reused row with whatever it showed before.
        if(item ==null){
            return;
        }
        String goodsImages = item.getGoodsImages();
        String ranking = item.getRanking();
        String goodsName = item.getGoodsName();
        double goodsSalePrice = item.getGoodsSalePrice();
        double goodsPrice = item.getGoodsPrice();
        // With no image URL no load is started, so mIvIcon keeps its previous drawable.
        if(StringUtils.isNotEmpty(goodsImages)){

            RequestOptions options  = new RequestOptions()
                    .placeholder(R.drawable.icon_list_default);
            Glide.with(mContext).load(goodsImages).apply(options).into(holder.mIvIcon);
        }

        holder.mTvRanking.setText(ranking);

        holder.mTvName.setText(goodsName);

        //没有规格信息
        holder.mTvSize.setVisibility(View.GONE);

        // The converted sale price is printed with two decimals in the default locale, so a
        // converted value of 12.5 shows as ￥12.50.
        holder.mTvPreAmount.setText(String.format("￥%.2f", DigitUtils.convert(goodsSalePrice)));

        holder.mTvOldAmount.setText(String.format("原价：￥%.2f", DigitUtils.convert(goodsPrice)));
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing, which draws
        // a line through the original price.
        holder.mTvOldAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);


    }

    private void setHeaderItemValues(SelecteGoodsHeaderViewHolder holder, int position) {
        SelecteGoodsItem item = mList.get(position);
        if(item ==null){
            return;
        }
        String name = item.getName();
        String images = item.getImages();
        // An empty image string skips loading and keeps the previous title background.
        if(StringUtils.isNotEmpty(images)){

            RequestOptions options  = new RequestOptions()
                    .placeholder(R.drawable.icon_list_default);
            Glide.with(mContext).load(images).apply(options).into(holder.mIvTitleBg);
        }

        // Title is blanked on each bind; the item's name is shown in the week field instead.
        holder.mTvTitle.setText("");

        holder.mTvWeek.setText(name);

    }


    /**
     * ButterKnife.bind fills these annotated fields from itemView by the ids in the annotations.
     */
    class SelecteGoodsHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_title_bg)
        ImageView mIvTitleBg;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_week)
        TextView mTvWeek;

        public SelecteGoodsHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;
        @BindView(R.id.tv_ranking)
        TextView mTvRanking;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_size)
        TextView mTvSize;
        @BindView(R.id.tv_pre)
        TextView mTvPre;
        @BindView(R.id.tv_pre_amount)
        TextView mTvPreAmount;
        @BindView(R.id.tv_old_amount)
        TextView mTvOldAmount;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Adds an isItem flag to the click callback so handlers can tell a goods row from a header.
     */
    public interface  OnSelecteGoodsItenClickListener extends OnItemClickListener{

        void onItemClick(View v, int layoutPosition, boolean isItem);
    }



}
