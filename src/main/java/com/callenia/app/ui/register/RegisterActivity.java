/*
 * Registration screen that runs in one of two modes: phone, code and password, or a third-party
 * signup that hides the password row and sends the nickName, sex, qqId, wxId and imagePath extras.
 * The send-code button asks the presenter for an SMS, and a success code of 1 disables the button
 * and starts a 60-second countdown. A plain registration that succeeds is followed by an automatic
 * login. That login, or a third-party registration that succeeds, stores the token in Hawk, closes
 * LoginActivity and opens MainTabActivity. The visibility of rl_input_pwd, set in
 * initEventAndData, is the mode flag that doRegister reads later.
 */
package com.callenia.app.ui.register;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;
import com.callenia.app.utils.DateUtil;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.Utils;
import com.orhanobut.hawk.Hawk;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

/**
 * 注册页
 */

public class RegisterActivity extends RootActivity<RegisterPresenter>
        implements RegisterContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;

    @BindView(R.id.et_pwd)
    EditText mEtPwd;

    @BindView(R.id.rl_input_pwd)
    RelativeLayout rl_input_pwd;

    @BindView(R.id.edtInviteCode)
    EditText edtInviteCode;


    /**
     * Created in initEventAndData and cancelled in onDestroy. It is started only by a successful
     * SMS response.
     */
    private CountDownTimer mCloseCountDownTimer;
    /**
     * Phone number captured when send-code is clicked, and used by doRegister. It stays null until
     * send-code has been clicked at least once.
     */
    private String mPhone;


    private PushAgent mPushAgent;

    /**
     * Third-party profile values. They stay empty strings unless the intent carries a nickName
     * extra.
     */
    private String nickName = "";
    private String sex = "";
    private String qqId = "";
    private String wxId = "";
    private String imagePath = "";

    /**
     * 跳转自己
     */
    public static Intent newIndexIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    /**
     * 第三方登录后跳转注册，隐藏密码输入
     */
    public static Intent newIndexIntent(Context context, String nickName, String sex, String qqId, String wxId, String imagePath) {
        // putExtra adds the key even when nickName is null, so an intent from this overload always
        // selects third-party mode.
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("sex", sex);
        intent.putExtra("qqId", qqId);
        intent.putExtra("wxId", wxId);
        intent.putExtra("imagePath", imagePath);
        return intent;
    }


    /**
     * mCloseCountDownTimer is null if initEventAndData never ran. Cancelling stops further onTick
     * calls from touching the button after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCloseCountDownTimer != null) {
            mCloseCountDownTimer.cancel();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_regist;
    }

    @Override
    protected RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        Intent intent = getIntent();
        mPushAgent = PushAgent.getInstance(this);

        // The presence of the nickName key alone selects third-party mode, which hides the
        // password row.
        if (intent.hasExtra("nickName")){
            rl_input_pwd.setVisibility(View.GONE);
            nickName = intent.getStringExtra("nickName");
            sex = intent.getStringExtra("sex");
            qqId = intent.getStringExtra("qqId");
            wxId = intent.getStringExtra("wxId");
            imagePath = intent.getStringExtra("imagePath");
        }else {
            rl_input_pwd.setVisibility(View.VISIBLE);
        }


        // Runs 1*60*1000 = 60000 ms with a tick every 1000 ms.
        mCloseCountDownTimer = new CountDownTimer(1 * 60 * 1000, 1000) {
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 59 400 ms left shows as 59.
                long timer = millisUntilFinished / 1000;
                mBtnSendCode.setText(String.format("获取验证码(%d)", timer));
                mBtnSendCode.setTextColor(Color.parseColor("#cdcdcd"));
                getResources().getDrawable(R.drawable.login_edit_bg);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onFinish() {
                // Re-enables the button that loadSendSmsSuccess disabled, so another code can be
                // requested.
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setText("获取验证码");
                mBtnSendCode.setTextColor(Color.parseColor("#ea047b"));
                getResources().getDrawable(R.drawable.login_edits_bg);
            }
        };

        // When a save_time is stored and DateUtil.getMin returns true for it, save_time,
        // distributorId and goodsId are all blanked. After that, the invite-code fallback in
        // doRegister reads an empty string.
        if (StringUtils.isNotEmpty(SharedPreferencesUtil.getString("save_time", "")) && DateUtil.getMin(SharedPreferencesUtil.getString("save_time", ""))){
            SharedPreferencesUtil.setString("save_time","");
            SharedPreferencesUtil.setString("distributorId","");
            SharedPreferencesUtil.setString("goodsId","");
        }
    }


    @OnClick(R.id.btn_send_code)
    public void doSendCode(View view) {
        // Stores the phone number for the later registration request. The presenter rejects an
        // empty value with a prompt.
        mPhone = getTextOfEditText(mEtPhone);
        mPresenter.toSendSms(mPhone);
    }

    @OnClick(R.id.btn_regist)
    public void doRegister(View view) {

        String code = getTextOfEditText(mEtCode);
        String pwd = getTextOfEditText(mEtPwd);

        String inviteCode = getTextOfEditText(edtInviteCode);
        // A typed invite code wins. Otherwise the stored distributorId is used, or "" if neither
        // is set.
        String distributorId = StringUtils.isNotEmpty(inviteCode) ? inviteCode : SharedPreferencesUtil.getString("distributorId","");//分销商邀请码

        // A hidden password row means third-party mode, so pwd is ignored and the profile extras
        // are sent instead.
        if (rl_input_pwd.getVisibility() == View.GONE){
            mPresenter.doThirlyRegister(nickName,sex,qqId,wxId,mPhone,code,distributorId,imagePath);
        }else {
            mPresenter.doRegister(mPhone, code, pwd, distributorId);
        }
    }

    @OnClick(R.id.tv_register)
    public void intentLogin(View view) {
        finish();
    }


    /**
     * Only code 1 locks the button and starts the countdown. Code 0 and any other code show the
     * server message and leave the button usable for a retry.
     */
    @Override
    public void loadSendSmsSuccess(HttpResponseData responseData) {
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                mBtnSendCode.setEnabled(false);
                mCloseCountDownTimer.start();
                break;
            case 0:
            default:
                showMsg(message);
                break;
        }
    }

    @Override
    public void loadSendSmsFail(String msg) {
        showMsg(msg);
    }

    /**
     * 注册成功
     */
    @Override
    public void loadRegisterSuccess(HttpResponseData responseData) {
        // On code 1 with a non-empty token this starts a login rather than storing the token. The
        // login uses the phone field's current text, the password field, loginFlag 0, and the
        // stored distributorId, not the typed invite code. A code 1 with an empty token does
        // nothing.
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                String token = responseData.getToken();
                String distributorId = SharedPreferencesUtil.getString("distributorId","");//分销商邀请码

                if (StringUtils.isNotEmpty(token)) {
                    mPresenter.doLoginData(mEtPhone.getText().toString(),mEtPwd.getText().toString(),"","",0, Utils.getSystemModel(),"android",distributorId);
                }

                break;

            case 0:
            default:
                showMsg(message);
                break;
        }
    }

    @Override
    public void loadRegisterFail(String msg) {
        showMsg(msg);
    }

    @Override
    public void loadThirlyRegisterSuccess(HttpResponseData responseData) {
        int code = responseData.getCode();
        String message = responseData.getMsg();
        switch (code) {
            case 1:
                String token = responseData.getToken();
                String loginNum = responseData.getLoginNum();
                if (StringUtils.isNotEmpty(token)) {
                    Hawk.put("token", token);
                    Hawk.put("login_num", loginNum);

                    // Closing LoginActivity keeps Back on the main screen from returning to login.
                    App.getInstance().finishActivity(LoginActivity.class);

                    Intent intent = new Intent(mContext, MainTabActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;

            case 0:
            default:
                showMsg(message);
                break;
        }
    }

    @Override
    public void loadThirlyRegisterFail(String msg) {
        showMsg(msg);
    }



    @Override
    public void loadLoginSuccess(HttpResponseData responseData) {
        // Hides the progress shown by the presenter's doLoginData before the result is handled.
        hideProgress();
        int code = responseData.getCode();
        String message = responseData.getMsg();
        // Unlike the other handlers, only code 0 shows the message here. Codes other than 0 and 1
        // are ignored silently.
        switch (code) {
            case 1:
                String token = responseData.getToken();
                String phone = responseData.getPhone();
                String loginNum = responseData.getLoginNum();



                if (StringUtils.isNotEmpty(token)) {

                    Hawk.put("token", token);
                    Hawk.put("phone", phone);
                    // user_name is the phone captured at send-code time, not the phone returned by
                    // the server.
                    Hawk.put("user_name", mPhone);
                    Hawk.put("user_pwd", mEtPwd.getText().toString());
                    Hawk.put("login_num", loginNum);



                    // Registers the returned phone as a Umeng push alias of type "phone". The
                    // callback only logs the outcome.
                    mPushAgent.addAlias(phone, "phone", new UTrack.ICallBack() {
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            Log.i("SETALIAS", "MESSA" + message);
                        }
                    });

                    Hawk.put("token", token);

                    // Closes any open LoginActivity before the main tab screen starts and this
                    // activity finishes.
                    App.getInstance().finishActivity(LoginActivity.class);
                    Intent intent = new Intent(mContext, MainTabActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case 0:
                showMsg(message);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadLoginFail(String msg) {
        // The failure path also hides the progress, matching loadLoginSuccess.
        hideProgress();
        showMsg(msg);
    }
}
