/*
 * Declares the coupon presenter's two calls and the view's success and failure callback for each.
 * One call looks up a user's coupons for a goods item and order amount; the other donates a
 * coupon. Success callbacks carry the raw HttpResponseData, and failures carry only a message
 * string.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface CouponContract {

    interface Presenter extends BasePresenter<View> {

        void findUserCoupon(String goodsId, String traceId, double totalAmount);

        /**
         * CouponPresenter receives the second argument as memberId.
         */
        void donationCoupon(String goodsId, String string);
    }

    interface View extends BaseView {

        void loadUserCouponSuccess(HttpResponseData<List<CouponResult>> result);

        void loadUserCouponFail(String msg);

        void loadDonationCouponSuccess(HttpResponseData responseBean);

        void loadDonationCouponFail(String msg);
    }
}
