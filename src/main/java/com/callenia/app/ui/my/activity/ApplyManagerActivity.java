/*
 * Shows the apply screen. On the apply button it opens AddManagerInfoActivity with type 1 and an
 * empty distributor id, then closes itself so Back skips this screen.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;

/**
 * 申请成为小鱼摊主
 */
public class ApplyManagerActivity extends RootActivity {

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, ApplyManagerActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_manager;
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter logic; its only action is the navigation in onClick.
        return null;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("申请成为小鱼摊主");
    }

    @OnClick(R.id.btn_apply)
    public void onClick(View view) {
        //填写申请信息
        startActivity(AddManagerInfoActivity.newIndexIntent(mContext, 1, ""));
        finish();
    }
}
