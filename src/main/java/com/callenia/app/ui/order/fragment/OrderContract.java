package com.callenia.app.ui.order.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

/**
 * Groups the View and Presenter for this order fragment so both sides change together. Presenter
 * is typed as BasePresenter<View>, which ties it to this View type only.
 */
public interface OrderContract {

    /**
     * Callbacks come in Success/Fail pairs. A failure carries only a message string. A success
     * carries the response object, and only the order query gets a typed list of
     * GoodsSellOrderResult.
     */
    interface View extends BaseView{

        /**
         * 查询自己的订单成功
         * @param data
         */
        void loadMyOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data);
        /**
         * 查询自己的订单失败
         * @param errorMsg
         */
        void loadMyOrderFail(String errorMsg);


        /**
         * 编辑订单成功
         * @param data
         */
        void loadUpdateOrderSellSuccess(HttpResponseData data);
        /**
         * 编辑订单失败
         * @param errorMsg
         */
        void loadUpdateOrderSellFail(String errorMsg);
        /**
         * 支付订单成功
         * @param data
         */
        void loadDoPayOrderSuccess(HttpResponseData data);
        /**
         * 支付订单失败
         * @param errorMsg
         */
        void loadDoPayOrderFail(String errorMsg);
        /**
         * 取消订单成功
         * @param data
         */
        void loadCancelOrderSuccess(HttpResponseData data);
        /**
         * 取消订单失败
         * @param errorMsg
         */
        void loadCancelOrderFail(String errorMsg);
        /**
         * 确认收货成功
         * @param data
         */
        void loadTakeDeliveryrSuccess(HttpResponseData data);
        /**
         * 确认收货失败
         * @param errorMsg
         */
        void loadTakeDeliveryrFail(String errorMsg);
        /**
         * 取消申请售后成功
         * @param data
         */
        void loadCancelApplyExchangeGoodsSuccess(HttpResponseData data);
        /**
         * 取消申请售后失败
         * @param errorMsg
         */
        void loadCancelApplyExchangeGoodsFail(String errorMsg);

        /**
         * 提醒发货成功
         * @param data
         */
        void loadConsignmentRemindingSuccess(HttpResponseData data);
        /**
         * 提醒发货失败
         * @param errorMsg
         */
        void loadConsignmentRemindingFail(String errorMsg);

    }

    /**
     * Each request method lines up by name with a Success/Fail pair on View, for example
     * doCancelOrder with loadCancelOrderSuccess and loadCancelOrderFail. All arguments are plain
     * strings, including page and payForm.
     */
    interface Presenter extends BasePresenter<View>{
        /**
         * 查询自己的订单
         * @param orderStatus
         * @param page
         */
        void findMyOrder(String orderStatus, String page);
        /**
         * 取消订单
         * @param id
         */
        void doCancelOrder(String id);
        /**
         * 支付订单
         * @param id
         * @param payForm
         */
        void doPayOrder(String id, String payForm);
        /**
         * 编辑订单
         * @param id
         * @param remark
         */
        void doUpdateOrderSell(String id, String remark);
        /**
         * 确认收货
         * @param id
         */
        void doTakeDelivery(String id);
        /**
         * 提醒发货
         * @param id
         */
        void doConsignmentReminding(String id);
        /**
         * 取消申请售后
         * @param id
         */
        void doCancelApplyExchangeGoods(String id);

        /**
         * 查询自己的订单(只执行成功部分，不执行失败部分)
         * @param orderStatus
         * @param page
         */
        void findMyOrderSucess(String orderStatus, String page);

    }
}
