/*
 * Supplies one image cell per URL for the picture grids of a review row, loading each URL with
 * Glide into one of three ImageViews in the cell. Which view is used depends on state and on the
 * list size: the shop side uses the small view, and the user side uses the big view for one or two
 * pictures and the middle view for more.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

//评论图片
public class CommentPicAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	/**
	 * Replaced by the caller's list in the constructor; the count and every cell read from that
	 * same list.
	 */
	private List<String> mList = new ArrayList<>();
	private int state = 0 ; //0,商铺端，1,用户端
	private Context  context;
	public CommentPicAdapter(Context context, List<String> picList, int state){
		this.layoutInflater = LayoutInflater.from(context);
		this.mList = picList;
		this.state = state;
		this.context = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int i) {
		return mList.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	// refresh a single list item
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// Cells are reused through the Holder stored as the view tag, so each branch below sets
		// all three visibilities again to clear what an earlier binding left.
		if(convertView == null) {
			convertView = layoutInflater.inflate(R.layout.activity_comment_pic_item,
					null);
			holder = new Holder();
			holder.iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic_small);
			holder.iv_pic_middle = (ImageView)convertView.findViewById(R.id.iv_pic_middle);
			holder.iv_pic_big = (ImageView)convertView.findViewById(R.id.iv_pic_big);
			convertView.setTag(holder);
		} else {
			holder = (Holder)convertView.getTag();
		}
		if(state==0){
			holder.iv_pic.setVisibility(View.VISIBLE);
			holder.iv_pic_middle.setVisibility(View.GONE);
			holder.iv_pic_big.setVisibility(View.GONE);

			// An empty URL hides the small view instead of loading it, leaving a blank cell in the
			// grid.
			if(StringUtils.isNotEmpty( mList.get(position))){
				Glide.with(context)
						.load(mList.get(position))
						.apply(new RequestOptions()
								.placeholder(R.drawable.icon_list_default))
						.into(holder.iv_pic);
			}else{
				holder.iv_pic.setVisibility(View.GONE);
			}
		}else{
			// The test uses the whole list's size, not the position, so every cell of one grid
			// uses the same view: 2 URLs give two big cells, 3 give three middle cells.
			if(mList.size()==1 || mList.size()==2){ //大图
				holder.iv_pic_big.setVisibility(View.VISIBLE);
				holder.iv_pic.setVisibility(View.GONE);
				holder.iv_pic_middle.setVisibility(View.GONE);

				if(StringUtils.isNotEmpty( mList.get(position))){
					Glide.with(context)
							.load(mList.get(position))
							.apply(new RequestOptions()
									.placeholder(R.drawable.icon_list_default))
							.into(holder.iv_pic_big);
				}else{
					holder.iv_pic_big.setVisibility(View.GONE);
				}
			}else{
				holder.iv_pic_big.setVisibility(View.GONE);
				holder.iv_pic.setVisibility(View.GONE);
				holder.iv_pic_middle.setVisibility(View.VISIBLE);
				if(StringUtils.isNotEmpty( mList.get(position))){
					Glide.with(context)
							.load(mList.get(position))
							.apply(new RequestOptions()
									.placeholder(R.drawable.icon_list_default))
							.into(holder.iv_pic_middle);
				}else{
					holder.iv_pic_middle.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	class Holder {
		ImageView iv_pic;
		ImageView iv_pic_middle;
		ImageView iv_pic_big;
	}
}
