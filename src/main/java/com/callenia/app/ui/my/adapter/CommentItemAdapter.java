/*
 * Builds each row of a product review list from GoodsSellOrderResult beans: reviewer avatar, name,
 * date, text, star bar, spec line, like count and reply count. getView binds one bean, then lays
 * out two optional picture grids, one for the original review pictures and one for follow-up
 * pictures. Each grid's column count and width depend on how many pictures there are; it is backed
 * by a CommentPicAdapter and opens ImagePagerActivity when a picture is tapped. Tapping the like
 * icon reports to the ItemClickListener first, then flips the bean's like flag and count in place,
 * so setItemClickListener must be called before any like is tapped. The state flag, 0 for the shop
 * side and 1 for the user side, decides whether picture grids get an adapter here.
 */
package com.callenia.app.ui.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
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
import com.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

//Item适配器
public class CommentItemAdapter extends BaseAdapter {
	private LayoutInflater layoutInflater;
	/**
	 * The constructor replaces this list with the caller's own reference, so like toggles change
	 * the caller's beans directly, and list changes appear after notifyDataSetChanged.
	 */
	private List<GoodsSellOrderResult> mList = new ArrayList<>();
	private Context context;
	private ItemClickListener mItemClickListener;
	// 是否是商铺端，0为商铺端，1为用户端
	private  int state = 0;

	public CommentItemAdapter(Context context,List<GoodsSellOrderResult> mList,int state){
		this.layoutInflater = LayoutInflater.from(context);
		this.mList = mList;
		this.context = context;
		this.state = state;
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
		// Row ids are just positions, so an id does not follow a bean when the list changes.
		return i;
	}

	// refresh a single list item
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated and a new Holder is built on every call; convertView is not used,
		// so each row's look comes only from the bean at position.
		View v = layoutInflater.inflate(R.layout.activity_comment_item, null);
		final Holder holder ;
		holder = new Holder();
		holder.image_head = (CircleImageView) v.findViewById(R.id.image_head);
		holder.tvNickName = (TextView) v.findViewById(R.id.tv_nickname);
		holder.tvDate= (TextView)v.findViewById(R.id.tv_create_date);
		holder.tvComment = (TextView)v.findViewById(R.id.tv_comment_content);
		holder.rbProduct = (RatingBar)v.findViewById(R.id.rb_product);
		holder.grid_pic = (GridView) v.findViewById(R.id.grid_pic);

		holder.linear_shop_apply = (LinearLayout)v.findViewById(R.id.linear_shop_apply);
		holder.linear_add_comment=(LinearLayout)v.findViewById(R.id.linear_add_comment);

		holder.tvModel= (TextView)v.findViewById(R.id.tv_model);
		holder.tv_goods_number= (TextView)v.findViewById(R.id.tv_goods_number);
		holder.tv_comment_number = (TextView)v.findViewById(R.id.tv_comment_number);
		holder.tv_shop_apply = (TextView)v.findViewById(R.id.tv_shop_apply);

		holder.tv_days = (TextView)v.findViewById(R.id.tv_days);
		holder.tv_add_comment = (TextView)v.findViewById(R.id.tv_add_comment);

		holder.grid_add_pic = (GridView) v.findViewById(R.id.grid_add_pic);
		holder.iv_goods = (ImageView)v.findViewById(R.id.iv_goods);

		holder.rl_header = (RelativeLayout)v.findViewById(R.id.rl_header);
		v.setTag(holder);

		final GoodsSellOrderResult sellOrderResult = mList.get(position);
		Glide.with(context)
				.load(sellOrderResult.getCreateUserImage())
				.apply(new RequestOptions()
						.placeholder(R.drawable.icon_default_header))
				.into(holder.image_head);
		holder.grid_add_pic.setTag(position);
        holder.grid_pic.setTag(position);
		holder.tvNickName.setText(sellOrderResult.getCreateUserName());
		holder.tvDate.setText(sellOrderResult.getCreateDateLabel());
		holder.tvComment.setText(sellOrderResult.getGoodsComment());
		holder.rbProduct.setNumStars(sellOrderResult.getGoodsStar());
		holder.tvModel.setText(sellOrderResult.getSkuParameter());
		holder.tv_goods_number.setText(""+sellOrderResult.getZan());
		// The reply count falls back to 0 when the bean has no slave comment page; otherwise it
		// shows the page's total row count, not the size of the loaded list.
		holder.tv_comment_number.setText(""+(sellOrderResult.getSlaveComments()!=null ? sellOrderResult.getSlaveComments().getTotalRows() : 0));

		// The red icon marks beans whose isDoZan flag is true.
		if(sellOrderResult.isDoZan()){
			holder.iv_goods.setImageResource(R.drawable.icon_goods_red);
		}else{
			holder.iv_goods.setImageResource(R.drawable.icon_goods);
		}
		//点赞
		holder.iv_goods.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener gets the list and position before the local toggle runs, so it sees
				// the like state as it was before the tap. Then a true flag drops the count by one
				// and a false flag raises it by one: 5 liked becomes 4 not liked.
				mItemClickListener.onItemChildZanCilck(view,mList,position);

				 if(sellOrderResult.isDoZan()){
					sellOrderResult.setDoZan(false);
					 sellOrderResult.setZan(sellOrderResult.getZan()-1);
					 holder.tv_goods_number.setText(""+sellOrderResult.getZan());

				}else{
					 sellOrderResult.setDoZan(true);
					 sellOrderResult.setZan(sellOrderResult.getZan()+1);
					 holder.tv_goods_number.setText(""+sellOrderResult.getZan());
				}

				// Re-applies the icon after the flip so it matches the new flag without rebinding
				// the row.
				if(sellOrderResult.isDoZan()){
					holder.iv_goods.setImageResource(R.drawable.icon_goods_red);
				}else{
					holder.iv_goods.setImageResource(R.drawable.icon_goods);
				}

			}
		});

		// The header is forced to the full screen width, with an 11 dp top margin converted to
		// pixels.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = ScreenUtils.dip2px(context,11);
		holder.rl_header.setLayoutParams(params);

		// The reply block shows only the first entry of the slave comment list; it is hidden when
		// the page is null or its list is empty.
		if(sellOrderResult.getSlaveComments()!=null){
			if(sellOrderResult.getSlaveComments().getDataList().size()>0){ //用户追加评价的评论
				holder.linear_shop_apply.setVisibility(View.VISIBLE);
				holder.tv_shop_apply.setText(sellOrderResult.getSlaveComments().getDataList().get(0).getGoodsComment());
			}else{
				holder.linear_shop_apply.setVisibility(View.GONE);
			}
		}else{
			holder.linear_shop_apply.setVisibility(View.GONE);
		}

		//追加评论
		if(StringUtils.isNotEmpty(sellOrderResult.getAdditionalConment())){
			holder.linear_add_comment.setVisibility(View.VISIBLE);
			holder.tv_add_comment.setText(sellOrderResult.getAdditionalConment());

			if(sellOrderResult.getAdditionalCommentImgList()!=null){
				final List<String> picList = sellOrderResult.getAdditionalCommentImgList();
				if(state==1){ //用户端
					// Layout by picture count on the user side: 0 hides the grid; 1 uses one
					// full-width column; 2 uses two full-width columns; 4 uses two columns in a
					// 240 dp wide box, a 2 by 2 block; 3 or 5 and more use three full-width
					// columns. The top margin of 20 is in raw pixels, not dp.
					switch (picList.size()) {
					case 0:
						holder.grid_add_pic.setVisibility(GridView.GONE);
						break;
					case 1:
						holder.grid_add_pic.setVisibility(GridView.VISIBLE);
						holder.grid_add_pic.setNumColumns(1);
						LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
						p.topMargin = 20;
						holder.grid_add_pic.setLayoutParams(p);
						break;
					case 2:
						holder.grid_add_pic.setVisibility(GridView.VISIBLE);
						holder.grid_add_pic.setNumColumns(2);
						LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
						params1.topMargin = 20;
						holder.grid_add_pic.setLayoutParams(params1);
						break;
					case 4:
						holder.grid_add_pic.setVisibility(GridView.VISIBLE);
						holder.grid_add_pic.setNumColumns(2);
						LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,240), ViewGroup.LayoutParams.WRAP_CONTENT);
						params2.topMargin = 20;
						holder.grid_add_pic.setLayoutParams(params2);
						break;
					default :
						holder.grid_add_pic.setVisibility(GridView.VISIBLE);
						holder.grid_add_pic.setNumColumns(3);
						LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
						params3.topMargin = 20;
						holder.grid_add_pic.setLayoutParams(params3);
						break;
					}
					CommentPicAdapter commentPicAdapter = new CommentPicAdapter(context,picList,state);
					holder.grid_add_pic.setAdapter(commentPicAdapter);
				}
				holder.grid_add_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						// Here position is the tapped picture's index in the grid, shadowing the
						// row position, so the viewer opens on that picture of picList.
						PictureConfig config = new PictureConfig.Builder()
								.setListData((ArrayList<String>) picList)
								.setPosition(position)//设置图片位置
								.setDownloadPath("pictureviewer")//图片下载的路径
								.setIsShowNumber(true)//是否显示数字下标，false，显示时可滑动查看
								.needDownload(true)//是否显示下载图标 true为显示
								.setPlacrHolder(R.drawable.icon_findgoods_default)//加载站位图片
								.build();
						ImagePagerActivity.startActivity(context,config);
					}
				});
			}
		}else{
			// Hides both the container and the text view when there is no follow-up text.
			holder.linear_add_comment.setVisibility(View.GONE);
			holder.tv_add_comment.setVisibility(View.GONE);
		}

		 // The days label is set on every row, even when the follow-up section is hidden, by
		 // appending a fixed suffix to getAdditionalDateString.
		 holder.tv_days.setText(sellOrderResult.getAdditionalDateString()+"前追加评论");


		// The original review pictures follow the same count-to-layout rules as the follow-up grid
		// above, with picLists driving both the grid and the viewer.
		if(sellOrderResult.getCommentImgList()!=null){
			final List<String> picLists = sellOrderResult.getCommentImgList();
			if(state==1){ //用户端
				switch (picLists.size()) {
				case 0:
					holder.grid_pic.setVisibility(GridView.GONE);
					break;
				case 1:
					holder.grid_pic.setVisibility(GridView.VISIBLE);
					holder.grid_pic.setNumColumns(1);
					LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
					p.topMargin = 20;
					holder.grid_pic.setLayoutParams(p);
					break;
				case 2:
					holder.grid_pic.setVisibility(GridView.VISIBLE);
					holder.grid_pic.setNumColumns(2);
					LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
					params1.topMargin = 20;
					holder.grid_pic.setLayoutParams(params1);
					break;
				case 4:
					holder.grid_pic.setVisibility(GridView.VISIBLE);
					holder.grid_pic.setNumColumns(2);
					LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ScreenUtils.dip2px(context,240), ViewGroup.LayoutParams.WRAP_CONTENT);
					params2.topMargin = 20;
					holder.grid_pic.setLayoutParams(params2);
					break;
				default :
					holder.grid_pic.setVisibility(GridView.VISIBLE);
					holder.grid_pic.setNumColumns(3);
					LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT);
					params3.topMargin = 20;
					holder.grid_pic.setLayoutParams(params3);
					break;
				}
				CommentPicAdapter commentPicAdapter = new CommentPicAdapter(context,picLists,state);
				holder.grid_pic.setAdapter(commentPicAdapter);
			}
			// Same viewer setup as the follow-up grid: the tapped index becomes the start page,
			// and the download icon and index counter are enabled.
			holder.grid_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					PictureConfig config = new PictureConfig.Builder()
							.setListData((ArrayList<String>) picLists)
							.setPosition(position)//设置图片位置
							.setDownloadPath("pictureviewer")//图片下载的路径
							.setIsShowNumber(true)//是否显示数字下标，false，显示时可滑动查看
							.needDownload(true)//是否显示下载图标 true为显示
							.setPlacrHolder(R.drawable.icon_findgoods_default)//加载站位图片
							.build();
					ImagePagerActivity.startActivity(context,config);
				}
			});
		}
		return v;
	}

	/**
	 * Groups the views looked up for one row so the like click handler can reach the count text
	 * and the icon; it is stored as the row tag.
	 */
	class Holder {
		CircleImageView image_head;//头像
		TextView tvNickName;//昵称
		TextView tvDate;//创建时间
		TextView tvComment;//评论内容
		RatingBar rbProduct;//星级评分
		GridView grid_pic; //图片

		TextView tvModel; //型号
		LinearLayout linear_shop_apply; //店铺申诉

		LinearLayout linear_add_comment;//追加评论
		ImageView iv_goods;  //点赞
		/**
		 * Shows the reply total taken from the slave comment page.
		 */
		TextView  tv_comment_number;
		public TextView tv_goods_number;
		TextView tv_shop_apply;//店铺申诉的理由

		TextView tv_days;//天数
		TextView tv_add_comment;//追加评论内容
		GridView grid_add_pic; //追加图片

		RelativeLayout rl_header;
	}
	/**
	 * Callback for like taps: p is the row position and mList is the adapter's whole list, which
	 * the listener can index to reach the tapped bean.
	 */
	public interface ItemClickListener {
		void onItemChildZanCilck(View view, List<GoodsSellOrderResult> mList, int p);
	}

	public void setItemClickListener(ItemClickListener mItemClickListener) {
		this.mItemClickListener = mItemClickListener;
	}
}
