/*
 * Runs the login screen: a phone-and-password form plus QQ and WeChat sign-in through UMShareAPI.
 * Each path ends in LoginPresenter.doLoginData, with clickType recording which path was used. The
 * presenter answers through loadLoginSuccess or loadLoginFail. On success the token and
 * credentials go to Hawk and the main tabs open, while a social login answered with code 0 goes to
 * registration with the profile fields gathered in mUMAuthListener. RxBus events refill the form
 * after a password reset and announce a login success or a cancelled relogin.
 */
package com.callenia.app.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.AuthResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventResetPwd;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.ui.register.RegisterActivity;
import com.callenia.app.ui.resetpwd.ForgetPwdActivity;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.functions.Action1;

public class LoginActivity extends RootActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.editText_phone)
    EditText mEtPhone;
    @BindView(R.id.editText_psd)
    EditText mEtPwd;

    /**
     * Values for the "mIntenttype" extra passed to newIndexIntent. RELOGIN makes the back key post
     * EventLoginCancel, and loadLoginSuccess opens MainTabActivity only for these two values.
     */
    public static final String INTENT_TYPE_LOGIN = "0x10";//登录进来的
    public static final String INTENT_TYPE_RELOGIN = "0x11";//重新登录的
    /**
     * Read from the intent in initEventAndData; it stays null when the activity is started without
     * the extra.
     */
    private String mIntenttype;//说明登录界面进来的方式

    private String mPhone;
    private String mPassword;

    private ProgressDialog dialog;

    /**
     * Set just before each login request and read again in loadLoginSuccess and onComplete, so a
     * reply is handled for the path that started it; a later tap overwrites it.
     */
    private int clickType = 0;//0手机号，1QQ，2微信
    /**
     * Profile fields filled in by mUMAuthListener.onComplete and handed to RegisterActivity when a
     * social login returns code 0.
     */
    private String nickName = "";
    private String sex = "";
    private String qqId = "";//QQ方式获取openid
    private String wxId = "";//微信方式获取unionid
    private String imagePath = "";
    /**
     * Sent with every login request; it is loaded after the expiry check in initEventAndData, so a
     * cleared value goes out as an empty string.
     */
    private String distributorId = "";
    private PushAgent mPushAgent;

    /**
     * Builds the launch intent; type is stored under the "mIntenttype" key that initEventAndData
     * reads back.
     */
    public static Intent newIndexIntent(Context context, String type) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("mIntenttype", type);
        return intent;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        // Runs first so the form shows the credentials saved by the last successful login.
        loadAccountData();
        initDir();
        mIntenttype = getIntent().getStringExtra("mIntenttype");

        dialog = new ProgressDialog(mContext);
        mPushAgent = PushAgent.getInstance(this);
        //重置密码后重新加载数据
        mSubscription = RxBus.getInstance().toObservable(EventResetPwd.class)
                .subscribe(new Action1<EventResetPwd>() {
                    @Override
                    public void call(EventResetPwd pwd) {
                        loadAccountData();
                    }
                });

        // When a "save_time" value exists and DateUtil.getMin returns true for it, the stored
        // time, distributorId and goodsId are all cleared, so the distributorId read below is
        // empty.
        if (StringUtils.isNotEmpty(SharedPreferencesUtil.getString("save_time", ""))
                && DateUtil.getMin(SharedPreferencesUtil.getString("save_time", ""))) {
            SharedPreferencesUtil.setString("save_time", "");
            SharedPreferencesUtil.setString("distributorId", "");
            SharedPreferencesUtil.setString("goodsId", "");
        }
        distributorId = SharedPreferencesUtil.getString("distributorId", "");

    }

    /**
     * Fills both fields from Hawk "user_name" and "user_pwd", which loadLoginSuccess writes, and
     * moves each cursor to the end of its text. Called at start and again on each EventResetPwd.
     */
    private void loadAccountData() {
        String name = Hawk.get("user_name");
        String pwd = Hawk.get("user_pwd");
        mEtPhone.setText(name);
        mEtPwd.setText(pwd);
        mEtPhone.setSelection(getTextOfEditText(mEtPhone).length());
        mEtPwd.setSelection(getTextOfEditText(mEtPwd).length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    private void initDir() {
    }


    /**
     * clickType must be set before the request because onComplete reads it to decide which id to
     * keep.
     */
    public void onQQAuthClick(View view) {
        clickType = 1;
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.QQ, mUMAuthListener);
        UMShareAPI.get(mContext).isInstall(this, SHARE_MEDIA.QQ);

    }

    /**
     * Same flow as the QQ button with clickType 2, so onComplete keeps the unionid.
     */
    public void onWxAuthClick(View view) {
        clickType = 2;
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, mUMAuthListener);

    }

    /**
     * Receives the result of getPlatformInfo for both social buttons; only onComplete with a
     * non-empty map goes on to a login request.
     */
    UMAuthListener mUMAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("333", "授权开始了。。。");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Toast.makeText(LoginActivity.this.mContext, "授权成功", Toast.LENGTH_LONG).show();

            if (CollectionUtil.isNotEmpty(map)) {
                if (SHARE_MEDIA.QQ.equals(share_media)) {
                } else if (SHARE_MEDIA.WEIXIN.equals(share_media)) {
                }
                Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
                String json = gson.toJson(map);
                // Serialises the returned map to JSON and parses it back as AuthResult so the
                // profile values can be read through getters.
                AuthResult result = GsonUtil.parseJsonWithGson(json, AuthResult.class);
                // QQ keeps the openid and WeChat the unionid; the other id keeps its earlier
                // value, which is empty unless an earlier attempt set it.
                if (clickType == 1) {
                    qqId = result.getOpenid();
                } else if (clickType == 2) {
                    wxId = result.getUnionid();
                }
                Log.e("HAHA:", "openid:" + qqId + "wxId:" + wxId);
                nickName = result.getName();
                sex = result.getGender();
                imagePath = result.getIconurl();
                // Turns the gender text into a code for RegisterActivity: for example "男" gives
                // "1", and any other text, such as "女", gives "2".
                if (result.getGender().contains("男")) {
                    sex = "1";
                } else {
                    sex = "2";
                }
                String iconurl = result.getIconurl();
                // QQ sends its id in the openId slot and WeChat in the unionid slot, with empty
                // phone and password. The presenter accepts this because its checks run only for
                // type 0.
                if (clickType == 1) {
                    mPresenter.doLoginData("", "", qqId, "", clickType, Utils.getSystemModel(),"android", distributorId);
                } else if (clickType == 2) {
                    mPresenter.doLoginData("", "", "", wxId, clickType, Utils.getSystemModel(),"android", distributorId);
                }
                KLog.i(nickName + "---" + sex + "---" + iconurl);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            Toast.makeText(LoginActivity.this.mContext, "授权失败：" + throwable.getMessage(), Toast.LENGTH_LONG).show();
            Log.e("333", "授权失败" + throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Toast.makeText(LoginActivity.this.mContext, "授权取消", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 按返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In relogin mode, posts EventLoginCancel so subscribers learn the login was abandoned; in
        // either mode the activity finishes and the key is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (LoginActivity.INTENT_TYPE_RELOGIN.equals(mIntenttype)) {
                RxBus.getInstance().post(new EventLoginCancel());
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.text_register, R.id.text_forget_psd, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.text_register:
                Intent intent = RegisterActivity.newIndexIntent(mContext);
                startActivity(intent);
                break;
            case R.id.text_forget_psd:
                startActivity(ForgetPwdActivity.newIndexIntent(mContext));
                break;
            // clickType is reset to 0 so the reply is handled as a form login, and the typed text
            // is kept in mPhone and mPassword for saving on success.
            case R.id.btn_login:
                clickType = 0;
                mPhone = getTextOfEditText(mEtPhone);
                mPassword = getTextOfEditText(mEtPwd);
                mPresenter.doLoginData(mPhone, mPassword, "", "", clickType, Utils.getSystemModel(),"android", distributorId);
                break;
        }
    }

    @Override
    public void loadLoginSuccess(HttpResponseData data) {
        // Closes the progress dialog the presenter opened. The reply code decides the rest: 1 is
        // success, 0 is a refusal, and any other code only closes the dialog.
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:  //成功
                String token = data.getToken();
                String phone = data.getPhone();
                String loginNum = data.getLoginNum();
                String isSetPayPassword = data.getIsSetPayPassword();
                String merchant = data.getMerchant();
                // When the code is 1 but the token is empty, nothing is saved and no screen opens.
                if (StringUtils.isNotEmpty(token)) {
                    // Saves the session and the typed credentials; loadAccountData reads user_name
                    // and user_pwd back into the form on the next visit.
                    Hawk.put("token", token);
                    Hawk.put("phone", phone);
                    Hawk.put("user_name", mPhone);
                    Hawk.put("user_pwd", mPassword);
                    Hawk.put("login_num", loginNum);
                    Hawk.put("is_setpaypwd", isSetPayPassword);
                    Hawk.put("sign_shop", merchant);
                    // Registers the phone as a push alias; the callback only logs the outcome.
                    mPushAgent.addAlias(phone, "phone", new UTrack.ICallBack() {

                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            Log.i("SETALIAS", "MESSA" + message);
                        }
                    });
                    // Posted before the navigation below, so subscribers hear of the login while
                    // this activity is still open.
                    RxBus.getInstance().post(new EventLoginSuccess());
                    // Both launch modes open MainTabActivity and finish this screen.
                    switch (mIntenttype) {
                        case INTENT_TYPE_LOGIN:
                            startActivity(MainTabActivity.newIndexIntent(mContext));
                            finish();
                            break;
                        case INTENT_TYPE_RELOGIN:
                            startActivity(MainTabActivity.newIndexIntent(mContext));
                            finish();
                            break;
                    }
                }

                break;
            case 0:
                // For form logins the message is only shown. For QQ or WeChat (clickType 1 or 2),
                // code 0 opens RegisterActivity with the collected profile and ids and closes this
                // screen.
                if (clickType == 0) {
                    showMsg(msg);
                } else if (clickType == 1) {
                    showMsg(msg);
                    startActivity(RegisterActivity.newIndexIntent(mContext, nickName, sex, qqId, wxId, imagePath));
                    finish();
                } else if (clickType == 2) {
                    showMsg(msg);
                    startActivity(RegisterActivity.newIndexIntent(mContext, nickName, sex, qqId, wxId, imagePath));
                    finish();

                }
                break;
        }
    }

    @Override
    public void loadLoginFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results on to UMShareAPI, which the authorisation started in
        // onQQAuthClick or onWxAuthClick uses to report back to mUMAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases UMShareAPI for this activity after the base cleanup has run.
        UMShareAPI.get(this).release();
    }

}
