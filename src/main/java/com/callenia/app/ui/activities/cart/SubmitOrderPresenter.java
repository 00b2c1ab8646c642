/*
 * Submits an order to the server and reports the outcome to the attached view. doSubmitOrder shows
 * progress, reads the stored token and sends the request through RetrofitManager with the
 * TransformUtils schedulers. The response is routed to loadSubmitOrderSuccess, and any error to
 * loadSubmitOrderFail. mView must be attached before the call.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

public class SubmitOrderPresenter extends RxPresenter<SubmitOrderContract.View> implements SubmitOrderContract.Presenter {

    @Override
    public void doSubmitOrder(String addressId, String goodsId, String sceneryId, int quantity, String shippingDate,
                              String shippingTime, String couponId, String shippingMethod, double totalAmount,
                              String remark, int payType, String ords) {
        mView.showProgress();
        // Read on each call, so a token saved since the last call is used; nothing here checks
        // that one exists.
        String token = Hawk.get("token");
        Subscription subscription = RetrofitManager.getInstance(1)
                .doSubmitOrder(token, addressId, goodsId, sceneryId, quantity, shippingDate, shippingTime, couponId,
                        shippingMethod, totalAmount, remark, payType, ords)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Turns the throwable into display text through HttpResponceCode before
                        // handing it to the view.
                        mView.loadSubmitOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData  responseData) {
                        mView.loadSubmitOrderSuccess(responseData);
                    }
                });
        // Registers the subscription with the RxPresenter base so it is tracked there rather than
        // left loose.
        addSubscribe(subscription);
    }
}
