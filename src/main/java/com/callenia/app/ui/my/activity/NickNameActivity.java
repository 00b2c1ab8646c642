/*
 * Shows a single text field for a nickname; on submit it shows a toast if the field is empty and
 * otherwise closes the screen.
 */
package com.callenia.app.ui.my.activity;

import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;

/**
 * LoginPresenter serves as the presenter type, and both login callbacks have empty bodies.
 */
public class NickNameActivity extends RootActivity<LoginPresenter> implements LoginContract.View{
    @BindView(R.id.editext)
    EditText ediText;

    private String nickName;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_nickname;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("昵称");

    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Non-empty text is kept in nickName and the screen closes; no request is made from this
        // method.
        nickName = ediText.getText().toString();
        // StringUtils.isEmpty decides what counts as blank, so any handling of whitespace-only
        // input depends on that helper.
        if (StringUtils.isEmpty(nickName)){
            ToastUtil.shortShow("请输入昵称");
        }else {
            finish();
        }
    }

    @Override
    public void loadLoginSuccess(HttpResponseData bean) {

    }

    @Override
    public void loadLoginFail(String msg) {

    }
}
