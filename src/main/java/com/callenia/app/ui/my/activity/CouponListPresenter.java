/*
 * Issues the coupon list's two network calls, a page load and a single-coupon claim, each with the
 * token read from Hawk at call time. Both show progress first, run through
 * TransformUtils.defaultSchedulers and register the subscription with addSubscribe. Each emitted
 * response goes to the view's success callback, and an error goes to its fail callback as a
 * converted message. The view decides what the response code means; this presenter forwards the
 * response unchanged.
 */
package com.callenia.app.ui.my.activity;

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

public class CouponListPresenter extends RxPresenter<CouponListContract.View> implements CouponListContract.Presenter {

    @Override
    public void drawCouponPage(String page) {
        mView.showProgress();
        // The token is read on every call rather than cached, so a token saved by a later login is
        // used by the next request.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).drawCouponPage(token,page)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // HttpResponceCode.getOnErrorMsg turns the throwable into the text the
                        // view shows; the view's fail handler hides progress and steps the page
                        // back.
                        mView.loadCouponPageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> result) {
                        mView.loadCouponPageSuccess(result);
                    }
                }));
    }

    @Override
    public void drawCoupon(String couponId) {
        // Follows the same progress and error path as drawCouponPage; on success the view reloads
        // from page 1.
        mView.showProgress();
        String token = Hawk.get("token");

        addSubscribe(RetrofitManager.getInstance(1).drawCoupon(token, couponId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadGetCouponFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData result) {
                        mView.loadGetCouponSuccess(result);
                    }
                }));
    }
}
