/*
 * Declares the presenter and view pair for the sell-order screen. The presenter fetches the list
 * and changes an order's profit discount or sell type. View callbacks come in success and fail
 * pairs. Success gets the raw HttpResponseData, whose code the view checks, and failure gets a
 * message string to show.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface MyHangUpContract {

    interface Presenter extends BasePresenter<MyHangUpContract.View> {
        /**
         * 我的挂卖订单列表
         */
        void findMySellOrder();

        /**
         * 修改挂卖订单利润折扣
         *
         * @param id       挂卖订单id
         * @param discount 利润折扣
         */
        void doUpdateOrderProfitDiscount(String id, double discount);

        /**
         * 修改挂卖订单的出卖方式
         *
         * @param orderId  挂卖订单id
         * @param sellType 出卖方式
         */
        void doUpdateOrderSell(String orderId, String sellType);

    }


    interface View extends BaseView {
        /*
         *我的挂卖订单成功
         */
        void loadMySellOrderSuccess(HttpResponseData<List<MySellOrderResult>> data);

        /**
         * 我的挂卖订单失败
         **/
        void loadMySellOrderFail(String msg);

        /**
         * 订单取消成功
         **/
        void loadCancelOrderSuccess(HttpResponseData data);
        /**
         * 订单取消失败
         **/
        void loadCancelOrderFail(String msg);

        /**
         * 修改挂卖订单成功
         */
        void setUpdateOrderSellSuccess(HttpResponseData data);

        /**
         * Failure counterpart of setUpdateOrderSellSuccess; MyHangUpActivity shows the message as
         * is.
         */
        void setUpdateOrderSellFail(String msg);


    }
}
