/*
 * Contract between the team-user screen and its presenter: the view asks for a page of bound users
 * by distributor id and receives either the raw response or an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface TeamUserContract {

    interface View extends BaseView {

        /**
         * Receives the whole response; interpreting its code is left to the view.
         */
        void selectDistributorBindUserSuccess(HttpResponseBean data);

        void selectDistributorBindUserFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void selectDistributorBindUser(String distributorId, int page);

    }

}
