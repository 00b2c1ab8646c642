/*
 * A screen with one text field whose confirm button accepts only "男" or "女" and then closes. It is
 * typed on LoginPresenter and leaves both login callbacks empty. The value read is kept only in
 * nickName before finish().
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

public class GenderActivity extends RootActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.editext)
    EditText ediText;
    private String nickName;

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("昵称");


    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_gender;
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String error) {

    }


    @OnClick(R.id.tv_login)
    public void onViewClicked() {
        // Empty input gets one prompt, and any text other than the two accepted values gets
        // another; "M", for example, fails the second check and the screen stays open.
        nickName=ediText.getText().toString();
        if (StringUtils.isEmpty(nickName)) {
            ToastUtil.shortShow("请输入性别");
            return;
        }
        if(!nickName.equals("男")&&!nickName.equals("女")){
            ToastUtil.shortShow("请输入正确性别");
            return;
        }
        finish();
    }
}
