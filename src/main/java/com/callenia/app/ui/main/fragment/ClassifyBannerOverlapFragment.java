/*
 * Shows one banner page. An image is loaded with Glide from the resource string in the arguments,
 * and a tap opens the commodity details screen when a goods id was supplied. Arguments are read in
 * onCreate and used when the view is set up in initEventAndData. The class is typed on
 * LoginPresenter, and its login view callbacks have empty bodies.
 */
package com.callenia.app.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

public class ClassifyBannerOverlapFragment extends RootFragment<LoginPresenter> implements LoginContract.View {
    /**
     * Argument key for the image string. The goods id uses the literal key "goodsId".
     */
    static final String ARG_RES_ID = "ARG_RES_ID";

    @BindView(R.id.image_cover)
    ImageView coverImageView;
    private String resourceId;
    private String goodsId;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The default category icon is shown while the image loads and again if the load fails.
        Glide.with(mContext).load(resourceId).apply(new RequestOptions().error(R.drawable.icon_fenlei_default)
                .placeholder(R.drawable.icon_fenlei_default)).into(coverImageView);
        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a goods id the tap does nothing. The one-argument newInstance never
                // stores one, so its pages open no details screen.
                if (!TextUtils.isEmpty(goodsId))
                    startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, ""));
            }
        });
    }

    /**
     * 提供一个静态方法，用于生成ClassifyBannerOverlapFragment实例
     */
    public static ClassifyBannerOverlapFragment newInstance(String resourceId, String pickupId) {
        ClassifyBannerOverlapFragment fragment = new ClassifyBannerOverlapFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_RES_ID, resourceId);
        bundle.putString("goodsId", pickupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Variant without a goods id, used by the pager adapter in ClassifyBannerFragment.
     */
    public static ClassifyBannerOverlapFragment newInstance(String resourceId) {
        ClassifyBannerOverlapFragment fragment = new ClassifyBannerOverlapFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_RES_ID, resourceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which Android runs before the fragment's view is created. A missing
        // key yields null.
        resourceId = getArguments().getString(ARG_RES_ID);
        goodsId = getArguments().getString("goodsId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.classify_overlap_layout;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String message) {

    }
}
