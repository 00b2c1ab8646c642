/*
 * Defines the contract between the order detail screen and its presenter. The presenter exposes
 * three requests. The view gets a success and a failure callback for each of four operations:
 * success receives the parsed reply, and failure receives a message string. Express results come
 * in HttpExpressResponseData; the others come in HttpResponseData.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface OrderDetailContract {
    interface View extends BaseView {
        void loadOrderDetailSuccess(HttpResponseData<OrderDetailResult> responseData);
        void loadOrderDetailFail(String errorMsg);
        void loadCancelOrderSuccess(HttpResponseData responseData);
        void loadCancelOrderFail(String errorMsg);
        void loadDoPayOrderSuccess(HttpResponseData responseData);
        void loadDoPayOrderFail(String errorMsg);
        void loadExpressSuccess(HttpExpressResponseData<List<ExpressResult>> responseData);
        void loadExpressFail(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {
        void toOrderDetail(String orderId);
        void doCancelOrder(String orderId);
        void getExpress(String expressNo, String com);
    }
}
