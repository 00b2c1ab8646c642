/*
 * Pairs the forgot-password screen with its presenter. The presenter receives the two user
 * actions, and the view gets one success and one failure callback per action: success carries the
 * server response, and failure carries a message ready to show.
 */
package com.callenia.app.ui.resetpwd;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

/**
 * <p>描述：忘记密码</p>
 * 1.忘记密码<br>
 */
public interface ForgetPwdContract {

    interface View extends BaseView {
        void loadSendSmsSuccess(HttpResponseData responseData);
        void loadSendSmsFail(String errorMsg);
        void loadForgetPasswordSuccess(HttpResponseData responseData);
        void loadForgetPasswordFail(String errorMsg);
    }

    interface Presenter  extends BasePresenter<View> {
        void toSendSms(String phone);
        void doForgetPassword(String phone, String verifyCode, String newpwd, String confirmpwd);
    }

}
