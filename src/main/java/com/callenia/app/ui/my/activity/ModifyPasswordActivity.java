/*
 * Shows a screen titled 修改密码 with a back icon, using the forget-password layout and a
 * LoginPresenter through the LoginContract.View callbacks. Both login callbacks have empty bodies,
 * so presenter results change nothing on this screen.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends RootActivity<LoginPresenter> implements LoginContract.View {

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("修改密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String msg) {

    }
}
