/*
 * Shows one image from a list of image addresses. When the image is tapped, it opens a full-screen
 * pager over the whole list, starting at the same index. newInstance packs the list and the index
 * into the fragment arguments, and onViewCreated reads them back. The fragment therefore has to be
 * created through newInstance, or otherwise given both arguments. It uses the login presenter
 * type, but its login callbacks are empty.
 */
package com.callenia.app.ui.commodity.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommodityDetailPicFragment extends RootFragment<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    private List<String> list = new ArrayList<>();
    private int position = 0;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }
    public static CommodityDetailPicFragment newInstance(List<String> list, int position) {
        CommodityDetailPicFragment pictureDetailFragment = new CommodityDetailPicFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // The cast requires the caller's list to be an ArrayList; any other List implementation
        // throws ClassCastException here.
        args.putStringArrayList("list", (ArrayList<String>) list);
        pictureDetailFragment.setArguments(args);
        return pictureDetailFragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reading from the arguments rather than from fields set in newInstance means the values
        // are still present when Android recreates the fragment, for example after a rotation.
        list  = getArguments().getStringArrayList("list");
        position = getArguments().getInt("position");
        // Only the empty case is guarded; position is expected to index into the list, so for
        // three images it must be 0, 1 or 2.
        if (list.size()>0){
            Glide.with(getActivity()).load(list.get(position)).apply(new RequestOptions().placeholder(R.drawable.icon_findgoods_default).error(R.drawable.icon_findgoods_default)).into(iv_goods);
        }
        // The listener is attached even when nothing was loaded, in which case the viewer is
        // handed the same empty list.
        iv_goods.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PictureConfig mConfig = new PictureConfig.Builder()
                        .setListData((ArrayList<String>) list)//设置图片网址或地址的集合
                        .setPosition(position)//设置启动时定位的位置
                        .setDownloadPath("pictureviewer")//设置文件保存路径
                        .setIsShowNumber(true)//设置是否显示数字页码
                        .needDownload(true)//传入的图片路径为网络路径时,可以设置显示下载按钮
                        .setPlacrHolder(R.drawable.icon_findgoods_default)//占位符图片
                        .build();
                ImagePagerActivity.startActivity(getActivity(),mConfig);
            }
        });
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }
    /**
     * Left empty; nothing in this class calls the presenter, so neither login callback is reached
     * from here.
     */
    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String errorMsg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commodity_detail;
    }
}
