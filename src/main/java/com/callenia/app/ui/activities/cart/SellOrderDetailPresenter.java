/*
 * Loads one order's details for the attached view. toOrderDetail shows progress and reads the
 * saved token from Hawk. It then requests the order through RetrofitManager instance 1 on the
 * default schedulers and sends the result to mView. The subscription is registered through
 * addSubscribe, and the view must be attached before the call because mView is used at once.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.OrderDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

public class SellOrderDetailPresenter extends RxPresenter<SellOrderDetailContract.View> implements SellOrderDetailContract.Presenter {
    @Override
    public void toOrderDetail(String orderId) {
        // Neither callback below hides the progress, so the view's success and fail handlers must
        // end it.
        this.mView.showProgress();
        String token = Hawk.get("token");
        Subscription rxSubscription = RetrofitManager
                .getInstance(1)
                .toOrderDetail(token, orderId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<OrderDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The throwable is turned into a display message by HttpResponceCode
                        // before it reaches the view.
                        mView.loadOrderDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<OrderDetailResult> sellOrderResultHttpResponseData) {
                        // The whole response wrapper is forwarded unchanged, so the view must
                        // check the response code itself.
                        mView.loadOrderDetailSuccess(sellOrderResultHttpResponseData);
                    }
                });
        // Passing the subscription to addSubscribe keeps it with the presenter instead of
        // discarding it.
        this.addSubscribe(rxSubscription);
    }
}
