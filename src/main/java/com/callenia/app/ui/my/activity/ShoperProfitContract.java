/*
 * Pairs a presenter that requests the bill for a type and page with a view that gets back either
 * the raw response bean or a failure message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface ShoperProfitContract {

    interface View extends BaseView {
        void selectUserDistributorBillSuccess(HttpResponseBean bean);
        void selectUserDistributorBillFail(String msg);
    }
    interface  Presenter extends BasePresenter<ShoperProfitContract.View> {
        void selectUserDistributorBill(String type, int page);
    }
}
