/*
 * Shows the settings screen for push notifications and sound. It also handles the logout view
 * callbacks. Two flags, stored in Hawk under "is_open" and "is_sound", are loaded on start,
 * default to true when absent, and are shown as add or del icons. Each tap flips one flag, swaps
 * its icon and saves it; the notification toggle also calls the push library's PushAgent to
 * disable or enable push. loadLogoutSuccess acts on the response code, and in the logout cases it
 * clears stored credentials, closes all activities and opens login.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginActivity;
import com.orhanobut.hawk.Hawk;
import com.umeng.message.IUmengCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

public class SoundAndNoticifactionActivity extends RootActivity<LogoutPresenter>
        implements LogoutContract.View {

    @BindView(R.id.image_notification)
    ImageView imageNotification;
    @BindView(R.id.image_sound)
    ImageView imageSound;
    /**
     * These defaults of true apply on first use, before either flag has been stored.
     */
    private boolean isOpen = true;
    private boolean isSound = true;
    /**
     * Obtained in initEventAndData; the notification toggle and the alias removal at logout both
     * depend on it being set there first.
     */
    private PushAgent mPushAgent;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context,SoundAndNoticifactionActivity.class);
    }
    @Override
    protected LogoutPresenter initPresenter() {
        return new LogoutPresenter();
    }
    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("音效与通知");
        mPushAgent = PushAgent.getInstance(this);

        // Hawk.get returns null for a key that was never stored, so the check comes before
        // assigning to the primitive field and avoids an unboxing failure.
        if (Hawk.get("is_open") != null) {
            isOpen = Hawk.get("is_open");
        }
        if (Hawk.get("is_sound") != null) {
            isSound = Hawk.get("is_sound");
        }

        // The member_integral_add drawable marks a flag that is on, and member_integral_del marks
        // one that is off; the click handler uses the same pairing.
        if (isOpen) {
            imageNotification.setBackgroundResource(R.drawable.member_integral_add);
        } else {
            imageNotification.setBackgroundResource(R.drawable.member_integral_del);
        }
        if (isSound) {
            imageSound.setBackgroundResource(R.drawable.member_integral_add);
        } else {
            imageSound.setBackgroundResource(R.drawable.member_integral_del);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_sounds_and_notification;
    }

    @OnClick({R.id.image_sound, R.id.image_notification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 声音
            case R.id.image_sound:
                // The sound flag is only stored and its icon swapped; nothing else in this class
                // reads it.
                if (isSound){
                    isSound = false;
                    imageSound.setBackgroundResource(R.drawable.member_integral_del);
                    Hawk.put("is_sound",isSound);
                }else {
                    isSound = true;
                    imageSound.setBackgroundResource(R.drawable.member_integral_add);
                    Hawk.put("is_sound",isSound);
                }
                break;
            // 通知
            case R.id.image_notification:
                // The flag and icon change, and the flag is saved, right away, while disable and
                // enable report back later through callbacks that only log, so the stored value
                // does not wait for the push call to succeed.
                if (isOpen){
                    isOpen = false;
                    imageNotification.setBackgroundResource(R.drawable.member_integral_del);
                    mPushAgent.disable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("SOUND","消息通知关闭成功");
                        }
                        @Override
                        public void onFailure(String s, String s1) {
                            Log.e("SOUND","消息通知关闭失败");
                        }
                    });
                    Hawk.put("is_open",isOpen);
                }else {
                    isOpen = true;
                    imageNotification.setBackgroundResource(R.drawable.member_integral_add);
                    mPushAgent.enable(new IUmengCallback() {
                        @Override
                        public void onSuccess() {
                            Log.e("SOUND","消息通知打开成功");

                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            Log.e("SOUND","消息通知打开失败");
                        }
                    });
                    Hawk.put("is_open",isOpen);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Progress is hidden first, then the code decides: 1 removes the push alias and clears the
     * token, -1 shows the message and also deletes "discount", and 0 only shows the message; any
     * other code does nothing further.
     */
    @Override
    public void loadLogoutSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                String phone = Hawk.get("phone");
                // Alias removal uses the phone stored in Hawk and runs asynchronously; the token
                // is deleted and login opened without waiting for its callback.
                mPushAgent.deleteAlias(phone, "phone", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        Log.e("LOGOUT:","message:"+s);
                    }
                });
                Hawk.delete("token");
                // The activities tracked by App are removed before login starts, so pressing back
                // from login does not return to a logged-in screen.
                App.getInstance().removeAllActivity();
                startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                showMsg(msg);
                Hawk.delete("token");
                Hawk.delete("discount");
                App.getInstance().removeAllActivity();
                startActivity(LoginActivity.newIndexIntent(mContext, "0x10"));
                break;
        }
    }

    /**
     * Hides progress and shows the failure text; stored credentials are left untouched.
     */
    @Override
    public void loadLogoutFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
}
