/*
 * Contract for a customer-manager screen: the presenter's selectDistributorBindUser takes a code
 * and a bind type, and the view offers success and fail callbacks for the result.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface CustomerManagerContract {

    interface View extends BaseView {

        void selectDistributorBindUserSuccess(HttpResponseBean data);

        void selectDistributorBindUserFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void selectDistributorBindUser(String fCode, int bindType);

    }

}
