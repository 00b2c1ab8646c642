/*
 * Pairs the return-goods confirmation screen with its presenter. One request confirms an exchange
 * for an order and goods id with a remark, and the other fetches an order's exchange details. Each
 * has a success callback that takes the raw response and a fail callback that takes an error
 * message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseData;

public interface ComfirmReturnGoodsContract {
    interface View extends BaseView {
        void loadComfirmExchangeGoodsSuccess(HttpResponseData data);

        void loadComfirmExchangeGoodsFail(String msg);

        void loadOrderExchangeMsgSuccess(HttpResponseData<GoodsSellOrderResult> data);

        void loadOrderExchangeMsgFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void doComfirmExchangeGoods(String orderId, String goodsId, String remark);

        void selectOrderExchangeMsg(String orderId);
    }
}
