/*
 * Defines the coupon list screen's presenter calls and the view callback each one ends in. One
 * call loads a page of claimable coupons; the other claims a single coupon by id. Page loads
 * return an HttpResponseBean holding a GoodsSellOrderResult list, claims return HttpResponseData,
 * and failures return only a message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface CouponListContract {
    interface Presenter extends BasePresenter<View>{
        /**
         * page is a one-based page number sent as a string.
         */
        void drawCouponPage(String page);

        void drawCoupon(String couponId);
    }

    interface View extends BaseView{


        void loadCouponPageSuccess(HttpResponseBean<List<GoodsSellOrderResult>> bean);

        void loadCouponPageFail(String msg);

        void loadGetCouponSuccess(HttpResponseData data);

        void loadGetCouponFail(String msg);
    }
}
