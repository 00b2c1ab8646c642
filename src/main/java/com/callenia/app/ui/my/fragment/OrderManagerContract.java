/*
 * Declares the paged distributor-order query a presenter runs and the success and failure
 * callbacks its view handles.
 */
package com.callenia.app.ui.my.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface OrderManagerContract {
    interface View extends BaseView {

        /*获取搜索结果*/
        void selectDistributorOrderSuccess(HttpResponseBean  bean);

        void selectDistributorOrderFail(String msg);
    }

    interface Presenter extends BasePresenter<OrderManagerContract.View> {

        /**
         * currentPage is 1-based; the fragment restarts it at 1 for refresh and new searches.
         */
        void selectDistributorOrder(String keyWords, String distributorId, String payAgencyId, String type, String orderState, int currentPage);

    }
}
