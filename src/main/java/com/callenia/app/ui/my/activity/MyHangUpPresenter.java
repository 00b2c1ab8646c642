/*
 * Runs three token-authenticated requests for the user's sell orders: loading the list, changing
 * an order's status, and changing an order's profit discount. Each method shows progress on the
 * view, reads the stored token from Hawk, and registers the request's subscription with
 * addSubscribe. The single response or error is routed to a matching pair of success and fail
 * callbacks on mView. The presenter never hides the progress indicator itself, so those view
 * callbacks have to.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.MySellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

/**
 * The two update methods subscribe with a raw HttpResponseData type, and this annotation silences
 * the unchecked warnings that result.
 */
@SuppressWarnings("unchecked")
public class MyHangUpPresenter extends RxPresenter<MyHangUpContract.View> implements MyHangUpContract.Presenter {
    @Override

    public void findMySellOrder() {
        mView.showProgress();
        // Hawk.get returns null when no token has been stored, and that value is passed to the
        // request as it is.
        String token = Hawk.get("token");

        addSubscribe(RetrofitManager.getInstance(1).findMySellOrder(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<MySellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // HttpResponceCode turns the throwable into a message the view can
                        // display. onCompleted does not follow an error, so this is the only
                        // callback the view gets when the request fails.
                        mView.loadMySellOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<MySellOrderResult>> data) {
                        // The whole response wrapper goes to the view, which is left to inspect
                        // its code and data.
                        mView.loadMySellOrderSuccess(data);

                    }
                }));
    }

    @Override
    public void doUpdateOrderSell(String orderId, String status) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doUpdateOrderSell(token, orderId, status)
                .compose(TransformUtils.defaultSchedulers())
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
                    public void onNext(HttpResponseData data) {
                        mView.loadCancelOrderSuccess(data);

                    }
                }));
    }

    @Override
    public void doUpdateOrderProfitDiscount(String orderId, double profitDiscount) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doUpdateOrderProfitDiscount(token, orderId, profitDiscount)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Success and failure of the discount change are delivered through the
                        // setUpdateOrderSell callbacks.
                        mView.setUpdateOrderSellFail(HttpResponceCode.getOnErrorMsg(e));

                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.setUpdateOrderSellSuccess(data);
                    }
                }));
    }
}
