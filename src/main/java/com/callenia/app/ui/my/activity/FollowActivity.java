/*
 * Shows the "my follows" list in a vertical RecyclerView backed by FollowAdapter. It is typed on
 * LoginPresenter and LoginContract.View, but both login callbacks are empty and the screen makes
 * no request.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.CartItemBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.my.adapter.FollowAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class FollowActivity extends RootActivity<LoginPresenter> implements LoginContract.View {

    private FollowAdapter followAdapter;
    private List<CartItemBean> mCartItemBeans;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, FollowActivity.class);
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
                .setTitle("我的关注");
        // The adapter receives this empty list, and nothing in this class adds items to it
        // afterwards.
        mCartItemBeans=new ArrayList<>();
        followAdapter=new FollowAdapter(mCartItemBeans);

        // RecyclerView lays out nothing until a layout manager is set; here it is a vertical list.
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(followAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.follow_layout;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String error) {

    }

}
