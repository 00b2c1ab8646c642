/*
 * Runs the coupon screen's two requests. One finds a user's coupons for a goods item and total
 * amount; the other donates a coupon for a goods item to a member. Each reads the token from Hawk,
 * shows progress, applies defaultSchedulers and registers through addSubscribe. The outcome goes
 * to the matching view success or fail callback, with the raw response passed through unchanged.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class CouponPresenter extends RxPresenter<CouponContract.View> implements CouponContract.Presenter {

    @Override
    public void findUserCoupon(String goodsId, String traceId, double totalAmount) {
        mView.showProgress();
        String token = Hawk.get("token");
        // The service takes its arguments in the order token, traceId, goodsId, totalAmount, which
        // differs from this method's goodsId, traceId, totalAmount order.
        addSubscribe(RetrofitManager.getInstance(1).findUserCoupon(token,traceId,goodsId,totalAmount)
        .compose(TransformUtils.defaultSchedulers())
        .subscribe(new Subscriber<HttpResponseData<List<CouponResult>>>() {
            @Override
            public void onCompleted() {
                KLog.d();
            }

            @Override
            public void onError(Throwable e) {
                // The view gets only the converted message; the throwable itself is only logged.
                mView.loadUserCouponFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
            }

            @Override
            public void onNext(HttpResponseData<List<CouponResult>> result) {
                mView.loadUserCouponSuccess(result);
            }
        }));
    }

    @Override
    public void donationCoupon(String goodsId, String memberId) {
    mView.showProgress();
    String token = Hawk.get("token");
    // memberId is the second argument of CouponContract.Presenter.donationCoupon, which that
    // interface names string.
    addSubscribe(RetrofitManager.getInstance(1).donationCoupon(token,goodsId,memberId)
            .compose(TransformUtils.defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData>() {
                @Override
                public void onCompleted() {
                    KLog.d();
                }

                @Override
                public void onError(Throwable e) {
                    mView.loadDonationCouponFail(HttpResponceCode.getOnErrorMsg(e));
                    KLog.e(e.toString());
                }

                @Override
                public void onNext(HttpResponseData responseBean) {
                    mView.loadDonationCouponSuccess(responseBean);
                }
            }));
    }
}
