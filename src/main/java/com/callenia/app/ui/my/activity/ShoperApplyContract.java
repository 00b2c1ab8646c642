/*
 * Defines the view and presenter contract for a distributor application screen. The presenter
 * issues three requests. For each one the view gets either a success callback carrying the raw
 * HttpResponseBean or a failure callback carrying a message string, so a view that implements this
 * must handle all six results.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

import java.util.Map;

public interface ShoperApplyContract {

    interface View extends BaseView {

        void selectUserDistributorApplySuccess(HttpResponseBean data);

        void selectUserDistributorApplyFail(String message);

        void saveDistributorSuccess(HttpResponseBean data);

        void saveDistributorFail(String message);

        void rejectUserDistributorApplySuccess(HttpResponseBean data);

        void rejectUserDistributorApplyFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void selectUserDistributorApply(int status);

        void saveDistributor(Map<String, String> body, String token, int options);

        void rejectUserDistributorApply(String token, String token2);

    }

}
