/*
 * Screen for setting a payment password: the user enters a phone number to request an SMS code,
 * then enters that code and the password twice. Each button click reads the fields and passes them
 * to SetPayPwdPresenter, which answers through the four load callbacks. Every callback first hides
 * the progress indicator and then branches on the response code. A 60-second CountDownTimer is
 * created in initEventAndData, started after a successful SMS request and cancelled in onDestroy;
 * while it runs, it locks the send button.
 */
package com.callenia.app.ui.my.activity;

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

public class SettingPayPwdActivity extends RootActivity<SetPayPwdPresenter> implements SetPayPwdContract.View {
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.btn_send_code)
    Button mBtnSendCode;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText mEtConfirmPwd;
    @BindView(R.id.btn_reset_pwd)
    Button mBtnResetPwd;
    private String title;

    /**
     * Always puts the title extra, so a screen started through here takes its title from this
     * argument instead of the default.
     */
    public static Intent newIndexIntent(Context context, String title) {
            Intent intent = new Intent(context, SettingPayPwdActivity.class);
         intent.putExtra("title",title);
            return intent;

    }
    @Override
    protected SetPayPwdPresenter initPresenter() {
        return new SetPayPwdPresenter();
    }



    private CountDownTimer mCloseCountDownTimer;//获取验证码的倒计时
    private String mPhone;
    private String mPassword;
    @Override
    public int getLayoutId() {
        return R.layout.activity_set_paypwd;
    }


 @Override
protected void onDestroy() {
        super.onDestroy();
     // Cancelling stops onTick from writing to the button after the screen is gone; the null check
     // covers destruction before initEventAndData has run.
     if(mCloseCountDownTimer!=null){
         mCloseCountDownTimer.cancel();
     }
 }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("设置支付密码");
        Intent intent = getIntent();
        // A title passed as null still counts as present, so setTitle then receives null.
        if (intent.hasExtra("title")){
           title = intent.getStringExtra("title");
            mTitle.setLeftIcon(R.mipmap.icon_back)
                    .setTitle(title);
        }
        // Counts 60 seconds in 1-second steps; it does nothing until loadSendSmsSuccess starts it.
        mCloseCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
                @Override
                         public void onTick(long millisUntilFinished) {
                             // Integer division truncates, so 58,999 ms left shows as 58.
                             long totalSeconds = millisUntilFinished / 1000l;
                             mBtnSendCode.setText(String.format("获取验证码(%d)", totalSeconds));
                         }

        @Override
        public void onFinish() {
                                 // Re-enables the button that loadSendSmsSuccess disabled, so a
                                 // new code can be requested.
                                 mBtnSendCode.setEnabled(true);
                                  mBtnSendCode.setText("获取验证码");
                             }
                           };
    }
    /*发送短信*/
    @OnClick(R.id.btn_send_code)
    public void doSendCode(View view) {
        // The phone number is kept in a field as well as sent to the presenter.
        mPhone = getTextOfEditText(mEtPhone);
        mPresenter.toSendSms(mPhone);
    }

    @OnClick(R.id.btn_reset_pwd)
    public void doRegister(View view) {
        String code = getTextOfEditText(mEtCode);
        mPassword = getTextOfEditText(mEtPwd);
        String confirmPwd = getTextOfEditText(mEtConfirmPwd);
        // Both password entries are passed as typed; no comparison is made here.
        mPresenter.doSetPayPassword(code, mPassword, confirmPwd);

     }

    @Override
    public void loadSendSmsSuccess(HttpResponseData bean) {
        hideProgress();
        int successCode = bean.getCode();
        String msg = bean.getMsg();
        // Code 1 means the SMS was sent, so the button is disabled and the countdown starts. Code
        // 0 shows the server message and -1 forces a new login. Any other code does nothing beyond
        // hiding the progress.
        switch (successCode) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                mBtnSendCode.setEnabled(false);
                mCloseCountDownTimer.start();
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    /*发送验证码失败*/
    @Override
    public void loadSendSmsFail(String msg) {
        hideProgress();
        showMsg(msg);
    }


    @Override
    public void loadSetPayPasswordSuccess(HttpResponseData bean) {
        hideProgress();
        int successCode = bean.getCode();
        String msg = bean.getMsg();
        switch (successCode) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // The flag is stored as the string "true", not a boolean. The RxBus event reaches
                // any subscribers before this screen finishes.
                Hawk.put("is_setpaypwd", "true");
                RxBus.getInstance().post(new EventResetPwd());
                showMsg(msg);
               finish();

                break;
            // Unlike the SMS callback, an unknown code here still shows the message.
            default:
                showMsg(msg);
        }
    }
    @Override
    public void loadSetPayPasswordFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

}
