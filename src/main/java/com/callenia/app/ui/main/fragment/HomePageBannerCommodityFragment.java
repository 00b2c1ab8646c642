/*
 * Renders one card of a banner pager from a GoodsDetailResult, a position and a total, which
 * newInstance passes in as arguments. onViewCreated reads those arguments and shows the goods
 * details for every position except the last. The last position shows only a "more" image, which
 * calls MainTabActivity.mainTabActivity.turnToTodayFragment(). Each instance subscribes to
 * EventBus Integer events that carry an index and repaints its background: the card whose position
 * matches gets img_zongse_bg, and all others get img_pink_bg.
 */
package com.callenia.app.ui.main.fragment;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.utils.DigitUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HomePageBannerCommodityFragment extends RootFragment<LoginPresenter> implements LoginContract.View {
	@BindView(R.id.image_cover)
	ImageView coverImageView;
	@BindView(R.id.text_shop_name)
	TextView textShopName;
	@BindView(R.id.text_price)
	TextView textPrice;
	@BindView(R.id.tv_sale_price)
	TextView tvSalePrice;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_day)
	TextView tvDay;
	@BindView(R.id.rl_bg)
	RelativeLayout rl_bg;
	@BindView(R.id.relative_content)
	RelativeLayout relative_content;
	@BindView(R.id.iv_more)
	ImageView iv_more;

	private LoginPresenter mLoginPresenter;
	/**
	 * Bundle key for the serialized goods; position and total are stored under their own literal
	 * keys.
	 */
	static final String ARG_RES_ID = "ARG_RES_ID";
	private GoodsDetailResult goodsDetailResult;
	private int position = 0;
	private int total = 0;
	/**
	 * Stays empty when no goods were passed; it is the id the cover click sends to the details
	 * screen.
	 */
	private String goodsId = "";


	@Override
	protected LoginPresenter initPresenter() {
		return new LoginPresenter();
	}

	/**
	 * Example: with total 5, positions 0 to 3 become goods cards and position 4 becomes the "more"
	 * card.
	 */
	public static HomePageBannerCommodityFragment newInstance(GoodsDetailResult goodsDetailResult,int position,int total) {
		HomePageBannerCommodityFragment fragment = new HomePageBannerCommodityFragment();

		Bundle args = new Bundle();
		args.putInt("position", position);
		args.putInt("total", total);
		args.putSerializable(ARG_RES_ID, goodsDetailResult);
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public int getLayoutId() {
		return R.layout.home_banner_commodity_layout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Guarded because onViewCreated can run again on the same instance when its view is
		// recreated, and EventBus throws on a second registration of the same subscriber.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}

		goodsDetailResult = (GoodsDetailResult) getArguments().getSerializable(ARG_RES_ID);
		position =  getArguments().getInt("position");
		total =  getArguments().getInt("total");
		// The earnings line is hidden here, although its text is still filled in below.
		tvDay.setVisibility(View.GONE);
		//不是最后一页时显示商品，最后一页显示更多
		if (position<total-1){
			relative_content.setVisibility(View.VISIBLE);
			iv_more.setVisibility(View.GONE);
			if (goodsDetailResult != null) {
				goodsId = goodsDetailResult.getId();
				textShopName.setText(goodsDetailResult.getGoodsName()+"");///商品名称
				// The converted sale price is formatted to two decimals after a yuan sign; for
				// example, a converted 12.5 shows as ￥12.50.
				textPrice.setText("￥" + String.format("%.2f", DigitUtils.convert(goodsDetailResult.getGoodsSalePrice().doubleValue())));
				tvSalePrice.setText("原价：￥" + goodsDetailResult.getGoodsPrice());
				// The original price is drawn struck through next to the sale price.
				tvSalePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				tvTime.setText("调货周期:" + goodsDetailResult.getGoodsWaitDays()+"天");
				tvDay.setText("收益\n" + goodsDetailResult.getGoodsProfits() + "元/日");//收益
			}

			// The placeholder icon shows while the image loads, and the same icon replaces an
			// image that fails to load.
			Glide.with(mContext)
					.load(goodsDetailResult != null ? goodsDetailResult.getGoodsImages() : null)//图片
					.apply(new RequestOptions()
							.placeholder(R.drawable.icon_findgoods_default)//占位图片
							.error(R.drawable.icon_findgoods_default))//如果发生错误显示默认图片
					.into(coverImageView);
			// Opens the details screen for goodsId, passing 0 and "" as the remaining arguments.
			coverImageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					/**
					 * tab 首页商品
					 */
					startActivity(CommodityDetailsActivity.newIndexIntent(mContext,goodsId,0,""));
				}
			});
		}else {
			relative_content.setVisibility(View.GONE);
			iv_more.setVisibility(View.VISIBLE);
			// Only the last card gets this click; it reaches the main activity through its static
			// mainTabActivity field.
			iv_more.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					MainTabActivity.mainTabActivity.turnToTodayFragment();
				}
			});
		}
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();



	}

	public void changeZong(){
		Drawable drawable = getActivity().getResources().getDrawable(R.drawable.img_zongse_bg);
		rl_bg.setBackgroundDrawable(drawable);
	}

	public void changePink(){
		Drawable drawable = getActivity().getResources().getDrawable(R.drawable.img_pink_bg);
		rl_bg.setBackgroundDrawable(drawable);
	}

	@Subscribe
	public void getEventBus(Integer index) {
		if (index == position) {
			changeZong();
		} else {
			changePink();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onViewCreated, so the bus stops delivering events to a
		// destroyed fragment.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The login callbacks are required by LoginContract.View and do nothing here.
	 */
	@Override
	public void loadLoginSuccess(HttpResponseData data) {

	}

	@Override
	public void loadLoginFail(String msg) {

	}
}
