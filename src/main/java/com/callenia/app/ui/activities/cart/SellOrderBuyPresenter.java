/*
 * Runs the two network requests of the sell-order purchase screen and reports each outcome to the
 * attached view. Both methods follow one pattern: show progress, read the stored token, call the
 * Retrofit service, apply the shared scheduler transform, and register the subscription with the
 * base presenter. A response reaches onNext and the matching success callback whatever code it
 * carries. Transport or parsing errors are turned into a message through HttpResponceCode. Neither
 * method hides the progress indicator; that is left to the view callbacks.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.SellOrderDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class SellOrderBuyPresenter extends RxPresenter<SellOrderBuyContract.View> implements SellOrderBuyContract.Presenter{
    @Override
    public void toComfirmSellOrder(String orderId) {
        mView.showProgress();
        // Hawk returns null when no token is stored, and that null is passed to the request
        // unchanged.
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1)
                .toComfirmSellOrder(token, orderId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<SellOrderDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Errors become a display message here rather than being rethrown, so on
                        // failure the view receives only a string.
                        mView.loadSellOrderDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<SellOrderDetailResult> data) {
                        mView.loadSellOrderDetailSuccess(data);
                    }
                })
        );
    }

    @Override
    public void doSubmitSellOrder(String orderId, String addressId, String sellState, String buyFishRemark) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        // Same flow as the detail request, except the result arrives as a raw HttpResponseData
        // with no typed payload.
        addSubscribe(RetrofitManager.getInstance(1)
                .doSubmitSellOrder(token, orderId, addressId, sellState, buyFishRemark)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadSubmitSellOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.loadSubmitSellOrderSuccess(data);
                    }
                })
        );
    }
}
