/*
 * Pairs the registration screen's presenter actions with the view callbacks that receive their
 * results. Each of the four presenter requests answers through one success and fail pair: SMS
 * sending, plain registration, login and third-party registration.
 */
package com.callenia.app.ui.register;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

public interface RegisterContract {
    interface View extends BaseView {
        void loadSendSmsSuccess(HttpResponseData responseData);

        void loadSendSmsFail(String msg);

        void loadRegisterSuccess(HttpResponseData responseData);

        void loadRegisterFail(String msg);

        void loadLoginSuccess(HttpResponseData responseData);

        void loadLoginFail(String msg);

        void loadThirlyRegisterSuccess(HttpResponseData responseData);

        void loadThirlyRegisterFail(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void toSendSms(String phone);

        /**
         * invite carries the typed invite code or the stored distributor id chosen by the
         * activity.
         */
        void doRegister(String phone, String code, String pwd, String invite);

        /**
         * loginFlag 0 makes the presenter require a non-empty phone and password before sending
         * anything.
         */
        void doLoginData(String phone, String pwd, String qqId, String wxId, int loginFlag, String systemModel, String type, String invite);

        /**
         * Receives profile data from a third-party login plus the phone and SMS code. No password
         * is sent.
         */
        void doThirlyRegister(String nickName,String sex,String qqId,String wxId,String phone,String code,String invite,String imagePath);
    }

}
