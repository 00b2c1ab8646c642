/*
 * Defines the screen contract for loading one sell order's details. The presenter's toOrderDetail
 * starts the request for an order id, and the view receives either the response through
 * loadOrderDetailSuccess or an error message through loadOrderDetailFail.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SellOrderDetailContract {
    interface View extends BaseView {
        void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> myIntegralResult);

        void loadOrderDetailFail(String onErrorMsg);
    }

    interface Presenter extends BasePresenter<SellOrderDetailContract.View> {
        void toOrderDetail(String orderId);
    }
}
