/*
 * Drives the forgot-password screen. The user enters a phone number and asks for an SMS code, then
 * submits the code and the new password twice. Each tap is forwarded to ForgetPwdPresenter, which
 * validates the input and calls back into the load* methods. A successful code request disables
 * the send button and starts a 60 second countdown that re-enables it. A successful reset saves
 * the phone and new password with Hawk, posts EventResetPwd on RxBus and closes the screen; both
 * failure paths only hide progress and show the message.
 */
package com.callenia.app.ui.resetpwd;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.event.EventResetPwd;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.RxBus;
import com.orhanobut.hawk.Hawk;

/**
 * <p>描述：忘记密码</p>
 * 1.忘记密码<br>
 */
public class ForgetPwdActivity extends RootActivity<ForgetPwdPresenter> implements ForgetPwdContract.View {

    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.btn_reset_pwd)
    Button mBtnResetPwd;

    /**
     * Created once in initEventAndData, started only when the server accepts an SMS request, and
     * cancelled in onDestroy.
     */
    private CountDownTimer mCloseCountDownTimer;
    /**
     * Set only when the send-code button is tapped, so a reset uses the number from the last code
     * request, not the current field text; with no code request it stays null and the presenter
     * rejects the reset.
     */
    private String mPhone;
    /**
     * Kept so the password is saved only after the server confirms the reset.
     */
    private String mPassword;

    @Override
    protected ForgetPwdPresenter initPresenter() {
        return new ForgetPwdPresenter();
    }

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer's callbacks touch the send button, so it is stopped once the activity is gone.
        if(null != mCloseCountDownTimer) {
            mCloseCountDownTimer.cancel();
        }
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("修改密码");
        // 60000 ms in total, with one tick every 1000 ms.
        mCloseCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, e.g. 42500 ms left shows 42.
                long t = millisUntilFinished / 1000;
                mBtnSendCode.setText(String.format("获取验证码(%d)", t));
            }

            @Override
            public void onFinish() {
                mBtnSendCode.setEnabled(true);
                mBtnSendCode.setText("获取验证码");
            }
        };
    }

    @OnClick(R.id.btn_send_code)
    public void doSendCode(View view) {
        mPhone = getTextOfEditText(mEtPhone);
        mPresenter.toSendSms(mPhone);
    }

    @OnClick(R.id.btn_reset_pwd)
    public void doRegister(View view) {
        String code = getTextOfEditText(mEtCode);
        mPassword = getTextOfEditText(mEtPwd);
        String confirmPwd = getTextOfEditText(mEtConfirmPwd);
        // 修改密码
        mPresenter.doForgetPassword(mPhone, code, mPassword, confirmPwd);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void loadSendSmsSuccess(HttpResponseData responseData) {
        hideProgress();

        int resultCode = responseData.getCode();
        String resultMsg = responseData.getMsg();
        // Only a code of 1 counts as sent; any other code shows the server message and leaves the
        // button enabled.
        if(resultCode == 1) {
            mBtnSendCode.setEnabled(false);
            mCloseCountDownTimer.start();
        }else {
            showMsg(resultMsg);
        }
    }

    @Override
    public void loadSendSmsFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }

    @Override
    public void loadForgetPasswordSuccess(HttpResponseData responseData) {
        hideProgress();

        int resultCode = responseData.getCode();
        String resultMsg = responseData.getMsg();
        // Same rule: only 1 counts as a successful reset.
        if(resultCode == 1) {
            // 保存用户信息
            Hawk.put("user_name", mPhone);
            Hawk.put("user_pwd", mPassword);
            // 修改密码成功
            RxBus.getInstance().post(new EventResetPwd());
            showMsg(resultMsg);
            finish();
        }else {
            showMsg(resultMsg);
        }
    }

    @Override
    public void loadForgetPasswordFail(String errorMsg) {
        hideProgress();
        showMsg(errorMsg);
    }
}
