/*
 * Drives the picture grid for a review. It shows the chosen LocalMedia items and, while fewer than
 * selectMax are chosen, one extra trailing cell that asks the add listener to pick more. Each
 * picture cell has a delete control that removes the item, refreshes the grid and reports the
 * removed index. A tap on a picture goes to the optional item listener.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

//评价图片选择
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * setList replaces this with the caller's list. Delete then removes items from that same list
     * in place.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on the number of pictures. Once the list reaches it, the add cell is no longer counted.
     */
    private int selectMax = 9;
    private Context context;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onSubPicClick(int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        View ll_del;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.iv_image);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    @Override
    public int getItemCount() {
        // Example with selectMax 9: 3 pictures give 4 cells, the last being the add cell, and 9
        // pictures give 9 cells with no add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The cell just past the last picture is the add cell. It exists only while the list is
        // below the cap, as getItemCount shows.
        if (position == list.size()) {
            viewHolder.mImg.setImageResource(R.drawable.member_integral_add);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
            // A recycled picture cell arrives with its delete control visible, so the add cell
            // hides it. INVISIBLE keeps the control's space in the layout.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is looked up at click time, because earlier deletions shift
                    // indexes after this cell was bound. NO_POSITION means the holder is no longer
                    // tied to an item, so nothing is removed.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyDataSetChanged();
                        mOnAddPicClickListener.onSubPicClick(index);
                    }
                }
            });
            // centerCrop scales the picture to fill the ImageView and trims whatever overflows.
            Glide.with(context).load(list.get(position).getPath())
                    .apply(new RequestOptions().centerCrop().placeholder(R.drawable.icon_list_default))
                    .into(viewHolder.mImg);
            viewHolder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }
}
