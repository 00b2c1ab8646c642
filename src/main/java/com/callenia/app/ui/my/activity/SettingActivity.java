/*
 * Settings screen whose rows open the password change, forgotten password, security and
 * sound/notification screens. One row clears the app cache, an image toggles between two
 * drawables, and the logout button asks the presenter to log out. On code 1 the logout result
 * removes the push alias bound to the stored phone and posts EventLoginCancel on RxBus. It then
 * logs out of the EMClient chat session, and only in that session's callback deletes the token,
 * opens login and finishes. Code -1 skips the push and chat steps, and code 0 only shows the
 * message.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.resetpwd.ForgetPwdActivity;
import com.callenia.app.utils.CleanMessageUtil;
import com.callenia.app.utils.RxBus;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class SettingActivity extends RootActivity<LogoutPresenter> implements LogoutContract.View {
    /**
     * Set in initEventAndData. loadLogoutSuccess uses it to remove the push alias, so it must
     * exist before a logout result arrives.
     */
    private PushAgent mPushAgent;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }
    /**
     * Records which of the two drawables the notification image shows. It starts false to match
     * the drawable set in initEventAndData, and changing it only swaps the image.
     */
    private boolean isOpen = false;
    @BindView(R.id.image_notification)
    ImageView imageNotification;

    @Override
    protected LogoutPresenter initPresenter() {
        return new LogoutPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("设置");
        mPushAgent = PushAgent.getInstance(SettingActivity.this);
        imageNotification.setBackgroundResource(R.drawable.member_integral_del);
    }

    @OnClick({R.id.layout_forget_password, R.id.layout_modify_password,R.id.set_pay_pwd,R.id.clean_message,R.id.layout_sound_and_notification, R.id.btn_logout
            ,R.id.image_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_notification:
                // For example, a first tap turns false into true and shows member_integral_add,
                // and a second tap turns it back to false and shows member_integral_del.
                if (isOpen){
                    isOpen = false;
                    imageNotification.setBackgroundResource(R.drawable.member_integral_del);
                }else {
                    isOpen = true;
                    imageNotification.setBackgroundResource(R.drawable.member_integral_add);
                }
                break;
            case R.id.layout_modify_password:
                startActivity(new Intent(SettingActivity.this, ModifyPasswordActivity.class));
                break;
            case R.id.layout_forget_password:
                startActivity(new Intent(SettingActivity.this, ForgetPwdActivity.class));
                break;
            case R.id.set_pay_pwd:
                startActivity(SecuritySettingActivity.newIndexIntent(SettingActivity.this));
                break;
            case R.id.layout_sound_and_notification:
                startActivity(SoundAndNoticifactionActivity.newIndexIntent(SettingActivity.this));
                break;

            case R.id.clean_message:
                // Uses the application context rather than the activity to clear the cache.
                CleanMessageUtil.clearAllCache(getApplicationContext());
                break;
            case R.id.btn_logout:
                // The result comes back through loadLogoutSuccess or loadLogoutFail, and both of
                // them hide the progress indicator.
                mPresenter.doLogoutData();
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
                // The alias is removed under the "phone" type using the stored phone. Its callback
                // only logs, and the following steps do not wait for it.
                mPushAgent.deleteAlias(phone, "phone", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String message) {
                        Log.e("LOGOUT:", "message:" + message);
                    }
                });
                RxBus.getInstance().post(new EventLoginCancel());
                // Both onSuccess and onError delete the token, open login and finish, so the user
                // reaches login whether or not the chat logout succeeds. Until one of them runs,
                // this screen stays open.
                EMClient.getInstance().logout(true, new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        Log.e("LOGOUT:", "success");
                        Hawk.delete("token");
                        startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                        finish();
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                        Log.e("LOGOUT:", "status:" + status);
                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.e("LOGOUT:", "error" + message);
                        Hawk.delete("token");
                        startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                        finish();
                    }
                });
                break;
            // Unlike code 1, this branch also deletes "discount" and skips removing the push alias
            // and logging out of chat.
            case -1:
                showMsg(msg);
                RxBus.getInstance().post(new EventLoginCancel());
                Hawk.delete("token");
                Hawk.delete("discount");
                startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                finish();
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
        return R.layout.setting_activity;
    }

}
