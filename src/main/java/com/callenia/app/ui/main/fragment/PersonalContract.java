/*
 * Declares the contract between the personal-page view and its presenter: each of the four
 * presenter requests has a success and a failure callback on the view, the failure side receiving
 * a message string.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface PersonalContract {

    interface Presenter extends BasePresenter<PersonalContract.View> {

        void getMember();

        void getHxInfo();

        void sendBaseImMsg();

        void selectDistributor();
    }

    interface View extends BaseView {

        /**
         * The member result arrives wrapped in HttpResponseData typed to PersonalResult, while the
         * IM-info and distributor calls deliver an untyped HttpResponseBean.
         */
        void loadMemberSuccess(HttpResponseData<PersonalResult> data);

        void loadMemberFail(String msg);

        void getHxInfoSuccess(HttpResponseBean response);

        void getHxInfoFail(String msg);

        void sendBaseImMsgSuccess(HttpResponseData bean);

        void sendBaseImMsgFail(String msg);

        void selectDistributorSuccess(HttpResponseBean response);

        void selectDistributorFail(String msg);
    }
}
