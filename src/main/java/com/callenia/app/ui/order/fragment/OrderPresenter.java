/*
 * Sends the order screen's network requests and reports each result to OrderContract.View. Every
 * method follows one path: show progress, read the saved token from Hawk, call the matching
 * RetrofitManager.getInstance(1) endpoint, apply TransformUtils.defaultSchedulers, and subscribe.
 * onError turns the Throwable into a message for the view's fail callback, and onNext hands the
 * whole response to the success callback. Nothing here hides the progress indicator, so the view's
 * result callbacks have to do that. Each Subscription is passed to RxPresenter.addSubscribe.
 */
package com.callenia.app.ui.order.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class OrderPresenter extends RxPresenter<OrderContract.View> implements OrderContract.Presenter {

    /**
     * Requests one page of the user's orders filtered by orderStatus. Both values go to the server
     * as strings, unchanged.
     */
    @Override
    public void findMyOrder(String orderStatus, String page) {
        mView.showProgress();
        // Hawk.get returns null when no token was stored, and null is passed through to the
        // request unchecked.
        String token = Hawk.get("token");

        // Each order-list method compose()s with defaultSchedulers, and the pattern repeats below
        // with a different response type.
        addSubscribe(RetrofitManager.getInstance(1).findMyOrder(token, orderStatus, page)
                .compose(TransformUtils.<HttpResponseBean<List<GoodsSellOrderResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    // HttpResponceCode.getOnErrorMsg maps the failure to user-facing text before
                    // it reaches the view.
                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadMyOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    // The bean is forwarded whatever status it carries, so the view must check it.
                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> tHttpResponseBean) {
                        mView.loadMyOrderSuccess(tHttpResponseBean);
                    }
                }));
    }

    /**
     * Uses the findMyOrderSuccess endpoint but reports through the same loadMyOrderSuccess and
     * loadMyOrderFail callbacks as findMyOrder. The view therefore cannot tell from the callback
     * which of the two queries answered.
     */
    @Override
    public void findMyOrderSucess(String orderStatus, String page) {
        mView.showProgress();
        String token = Hawk.get("token");

        addSubscribe(RetrofitManager.getInstance(1).findMyOrderSuccess(token, orderStatus, page)
                .compose(TransformUtils.<HttpResponseBean<List<GoodsSellOrderResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadMyOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> tHttpResponseBean) {
                        mView.loadMyOrderSuccess(tHttpResponseBean);
                    }
                }));
    }

    /**
     * Cancels the order sellId, and loadCancelOrderSuccess receives the raw HttpResponseData.
     */
    @Override
    public void doCancelOrder(String sellId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doCancelOrder(token, sellId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadCancelOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadCancelOrderSuccess(responseData);
                    }
                }));
    }

    /**
     * Pays order sellId with payWay, both passed as given.
     */
    @Override
    public void doPayOrder(String sellId, String payWay) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doPayOrder(token, sellId, payWay)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadDoPayOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadDoPayOrderSuccess(responseData);
                    }
                }));
    }

    /**
     * Sends orderSellId and merchantaddressId to doUpdateOrderSell.
     */
    @Override
    public void doUpdateOrderSell(String orderSellId, String merchantaddressId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doUpdateOrderSell(token, orderSellId, merchantaddressId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadUpdateOrderSellFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadUpdateOrderSellSuccess(responseData);
                    }
                }));
    }

    /**
     * Calls RetrofitManager's doTakeDeliveryr and answers through loadTakeDeliveryrSuccess or
     * loadTakeDeliveryrFail.
     */
    @Override
    public void doTakeDelivery(String sellId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doTakeDeliveryr(token, sellId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadTakeDeliveryrFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadTakeDeliveryrSuccess(responseData);
                    }
                }));
    }

    /**
     * Sends a consignment reminder for sellId.
     */
    @Override
    public void doConsignmentReminding(String sellId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doConsignmentReminding(token, sellId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadConsignmentRemindingFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadConsignmentRemindingSuccess(responseData);
                    }
                }));
    }

    /**
     * Cancels an exchange application for sellId, the last of the single-id actions that share the
     * HttpResponseData flow.
     */
    @Override
    public void doCancelApplyExchangeGoods(String sellId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doCancelApplyExchangeGoods(token, sellId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadCancelApplyExchangeGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadCancelApplyExchangeGoodsSuccess(responseData);
                    }
                }));
    }


}
