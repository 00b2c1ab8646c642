/*
 * Shows a screen titled for binding an Alipay account, with a back icon and a LoginPresenter
 * attached. Both login callbacks are empty, so any response the presenter delivers has no visible
 * effect.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

public class AddBoundAlipayActivity extends RootActivity<LoginPresenter> implements LoginContract.View{
    @Override
    public int getLayoutId() {
        return R.layout.add_bound_alipay_layout;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("绑定支付宝");
    }

    @Override
    public void loadLoginSuccess(HttpResponseData bean) {

    }

    @Override
    public void loadLoginFail(String msg) {

    }
}
