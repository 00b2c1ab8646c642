/*
 * Contract for logout: the presenter's doLogoutData takes no arguments, and the view receives
 * either the response data or an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

public interface LogoutContract {
    interface View extends BaseView {
        void loadLogoutSuccess(HttpResponseData data);
        void loadLogoutFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void doLogoutData();
    }
}
