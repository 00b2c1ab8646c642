/*
 * Defines the login view and presenter pair. The presenter takes either credentials or a social id
 * plus loginType (0 phone, 1 QQ, 2 WeChat, as LoginActivity uses them) and reports back through
 * loadLoginSuccess or loadLoginFail.
 */
package com.callenia.app.ui.login;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

public interface LoginContract {
    interface View extends BaseView {
        void loadLoginSuccess(HttpResponseData data);
        void loadLoginFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void doLoginData(String userName, String pwd, String openId,String unionid,int loginType, String model, String platform, String distributorId);
    }
}
