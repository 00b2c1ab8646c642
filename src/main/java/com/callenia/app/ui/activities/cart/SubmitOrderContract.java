/*
 * Defines the contract between the order-submission screen and its presenter: the presenter sends
 * the order, and the view gets back either the server response or an error message.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SubmitOrderContract {

    interface Presenter extends BasePresenter<View> {
        /**
         * Every argument goes into the order request as given.
         */
        void doSubmitOrder(String addressId, String goodsId, String sceneryId, int quantity, String shippingDate,
                           String shippingTime, String couponId, String shippingMethod, double totalAmount,
                           String remark, int payType, String ords);
    }

    interface View extends BaseView {
        void loadSubmitOrderSuccess(HttpResponseData responseData);
        void loadSubmitOrderFail(String errorMsg);
    }
}
