/*
 * Declares the callbacks and requests that link a view with its presenter: the presenter fetches a
 * sell-order detail and submits a sell order, and the view gets a success or failure callback for
 * each request.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.SellOrderDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SellOrderBuyContract {

    //View
    interface View extends BaseView {

        void loadSellOrderDetailSuccess(HttpResponseData<SellOrderDetailResult> data);

        void loadSellOrderDetailFail(String error);

        void loadSubmitSellOrderSuccess(HttpResponseData data);

        void loadSubmitSellOrderFail(String error);

    }

    //Presenter
    interface Presenter extends BasePresenter<View> {
        void toComfirmSellOrder(String orderId);

        void doSubmitSellOrder(String orderId,String addressId,String sellState,String buyFishRemark);
    }
}
