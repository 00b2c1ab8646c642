/*
 * Defines the report form screen's contract: the presenter takes a start time, a type and a page
 * number, and answers through the view's success or fail callback.
 */
package com.callenia.app.ui.my.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface ReportFormContract {
    // ------------------> View

    interface View extends BaseView {
        void selectUserDistributorReportSuccess(HttpResponseBean bean);
        void selectUserDistributorReportFail(String message);
    }

    // ------------------> Presenter

    interface Presenter extends BasePresenter<ReportFormContract.View> {
        /**
         * The fragment passes 1 for a fresh load and higher numbers for each further page.
         */
        void selectUserDistributorReport(String startTime, String type, int page);
    }
}
