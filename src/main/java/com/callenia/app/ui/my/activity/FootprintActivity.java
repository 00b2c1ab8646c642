/*
 * Shows the "my footprints" screen as a two-column grid holding twenty strings built locally, with
 * an empty-state layout attached to the adapter. It is typed on LoginPresenter, but both login
 * callbacks are empty and the screen makes no request.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.my.adapter.FootprintAdapter;
import com.callenia.app.widget.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹
 */
public class FootprintActivity extends RootActivity<LoginPresenter> implements LoginContract.View {

    private FootprintAdapter footprintAdapter;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, FootprintActivity.class);
        return intent;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("我的足迹");
        footprintAdapter=new FootprintAdapter();

        // A span count of 2 puts two items in each row, so the 20 entries fill 10 rows.
        rvProperty.setLayoutManager(new GridLayoutManager(mContext,2));
        rvProperty.setAdapter(footprintAdapter);
        if (footprintAdapter!=null){
            List list = new ArrayList<String>();
            // i runs from 0 to 19, giving 20 entries, each ending in its index.
            for(int i=0;i<20;i++){
                list.add("测试数据："+i);
            }

            footprintAdapter.setNewData(list);
            // The empty view is attached after the data. It fills the parent both ways (-1 is
            // match parent) and carries the no-items text.
            LoadingLayout layout =new  LoadingLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            layout.setEmptyText("还没有商品详情哦").setStatus(1);
            footprintAdapter.setEmptyView(layout);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.footprint_layout;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String error) {

    }

}
