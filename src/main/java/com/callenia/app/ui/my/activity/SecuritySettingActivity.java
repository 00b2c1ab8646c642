/*
 * Security settings screen with two rows that both open the payment-password screen: one sets the
 * password, the other changes it and passes a title. The class also implements the logout view
 * callbacks. Code 1 deletes the stored token, closes the activities held by App and opens login.
 * Code -1 also shows the message and deletes the stored "discount". Code 0 only shows the message.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;

public class SecuritySettingActivity extends RootActivity<LogoutPresenter> implements LogoutContract.View {

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, SecuritySettingActivity.class);
    }

    @Override
    protected LogoutPresenter initPresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("安全设置");
    }


    @OnClick({R.id.layout_set_paypwd, R.id.layout_update_paypwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_set_paypwd:
                // The set row starts the screen with no extra, while the change row passes
                // "修改支付密码" through newIndexIntent.
                startActivity(new Intent(SecuritySettingActivity.this, SettingPayPwdActivity.class));
                break;
            case R.id.layout_update_paypwd:
                startActivity(SettingPayPwdActivity.newIndexIntent(SecuritySettingActivity.this, "修改支付密码"));
                break;
        }
    }

    @Override
    public void loadLogoutSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                String phone = Hawk.get("phone");
                Hawk.delete("token");
                // The other activities are closed before login opens, so pressing back cannot
                // return to screens of the ended session.
                App.getInstance().removeAllActivity();
                startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                break;
            case -1:
                showMsg(msg);
                Hawk.delete("token");
                // Only the -1 branch also clears "discount"; the 1 branch deletes only the token.
                Hawk.delete("discount");
                App.getInstance().removeAllActivity();
                startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                break;

        }
    }

    @Override
    public void loadLogoutFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_setting;
    }

}
