/*
 * Shows one banner image. newInstance stores the image source in the arguments, optionally
 * together with a goods id and a link type. onCreate copies these into fields, and
 * initEventAndData loads the image with Glide and logs the link type when the image is tapped.
 */
package com.callenia.app.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

public class HomePageBannerOverlapFragment extends RootFragment<LoginPresenter> implements LoginContract.View {
	@BindView(R.id.image_cover)
	ImageView coverImageView;

	static final String ARG_RES_ID = "ARG_RES_ID";
	private String resourceId;//banner图片
	private String goodsId = "";//商品id
	private String pinkType = "";

	@Override
	protected LoginPresenter initPresenter() {
		return new LoginPresenter();
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		// Loaded with Glide's defaults, with no placeholder or error image.
		Glide.with(mContext).load(resourceId).into(coverImageView);
		coverImageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap only logs pinkType; nothing navigates.
				Log.e("99999999","pinkType:"+pinkType);
			}
		});
	}

	/**
	 * The three-argument form also carries goodsId and pinkLinkType.
	 */
	public static HomePageBannerOverlapFragment newInstance(String resourceId,String goodsId,String pinkLinkType) {
		HomePageBannerOverlapFragment fragment = new HomePageBannerOverlapFragment();
		Bundle args = new Bundle();
		args.putString(ARG_RES_ID, resourceId);
		args.putString("goodsId", goodsId);
		args.putString("pinkLinkType", pinkLinkType);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Image only; goodsId and pinkType then read back as null in onCreate, because
	 * Bundle.getString returns null for an absent key.
	 */
	public static HomePageBannerOverlapFragment newInstance(String resourceId) {
		HomePageBannerOverlapFragment fragment = new HomePageBannerOverlapFragment();
		Bundle args = new Bundle();
		args.putString(ARG_RES_ID, resourceId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requires arguments, so the fragment must be created through one of the newInstance
		// methods.
		resourceId = getArguments().getString(ARG_RES_ID);
		goodsId = getArguments().getString("goodsId");
		pinkType = getArguments().getString("pinkLinkType");
	}


	@Override
	public int getLayoutId() {
		return R.layout.home_overlap_layout;
	}

	@Override
	public void loadLoginSuccess(HttpResponseData data) {

	}

	@Override
	public void loadLoginFail(String msg) {

	}
}
