/*
 * Screen titled for binding an Alipay account, whose one click handler opens
 * AddBoundAlipayActivity. It reads and stores no data, and the LoginContract.View callbacks are
 * left empty.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

public class BoundAlipayActivity extends RootActivity<LoginPresenter> implements LoginContract.View {
    public static Intent newIndexIntent(Context context) {
        return new Intent(context, BoundAlipayActivity.class);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // mTitle comes from RootActivity. The chained calls set the back icon and the title text,
        // which reads "Bind Alipay".
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("绑定支付宝");
    }

    /**
     * Only R.id.text_add is bound, so the handler needs no View argument to tell sources apart.
     */
    @OnClick(R.id.text_add)
    public void onViewClicked() {
        startActivity(new Intent(this, AddBoundAlipayActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.bound_alipay_layout;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String msg) {

    }
}
