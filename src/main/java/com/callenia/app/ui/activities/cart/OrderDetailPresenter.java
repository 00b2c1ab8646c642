/*
 * Runs the order detail screen's network requests. Each method shows progress on the view, reads
 * the saved token, starts a RetrofitManager request with the shared schedulers applied, and hands
 * the subscription to addSubscribe. A reply goes to the view's matching success callback, and an
 * error goes to its fail callback with the text from HttpResponceCode.getOnErrorMsg. Hiding
 * progress and reading the reply code are left to the view.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.ExpressResult;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpExpressResponseData;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class OrderDetailPresenter extends RxPresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter {
    @Override
    public void toOrderDetail(String orderId) {
        mView.showProgress();
        // Hawk.get returns null when no token was stored, and that null is passed on unchanged.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).toOrderDetail(token, orderId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<OrderDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs, because the view was already updated in onNext.
                        KLog.d();
                    }

                    // An RxJava 1 Subscriber receives either onError or onCompleted, so a failed
                    // request reaches the view only through this path.
                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadOrderDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<OrderDetailResult> data) {
                        // The reply is forwarded whatever its code, so a code of 0 or -1 still
                        // arrives as a success call.
                        mView.loadOrderDetailSuccess(data);
                    }
                }));
    }

    @Override
    public void doCancelOrder(String orderId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doCancelOrder(token, orderId)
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
    public void getExpress(String expressNo, String com) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).getExpress(token, expressNo, com)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpExpressResponseData<List<ExpressResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadExpressFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpExpressResponseData<List<ExpressResult>> data) {
                        mView.loadExpressSuccess(data);
                    }
                }));
    }
}
