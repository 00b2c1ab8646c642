/*
 * Contract between the payment-password screen and its presenter. The presenter sends an SMS code
 * and submits a new payment password. For each request it reports either the raw response through
 * a success callback or an error message through a fail callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SetPayPwdContract {
    interface View extends BaseView{

        void loadSendSmsSuccess(HttpResponseData data);

        void loadSendSmsFail(String msg);

        void loadSetPayPasswordSuccess(HttpResponseData data);

        void loadSetPayPasswordFail(String msg);

    }

    interface Presenter extends BasePresenter<View>{

        void toSendSms(String phone);


        /**
         * Takes the SMS verification code, the password and its confirmation, in that order.
         */
        void doSetPayPassword(String code, String payPwd, String payPwdAgin);

    }

}
