/*
 * Declares the MVP pair for the product detail screen: the presenter fetches a product's share
 * link and reports success with the raw response or failure with a message.
 */
package com.callenia.app.ui.commodity.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface CommodityDetailContract {
    interface View extends BaseView {
        void getGoodsShareLinkSuccess(HttpResponseBean mHttpResponseBean);

        void getGoodsShareLinkFail(String msg);

    }

    interface Presenter extends BasePresenter<View> {
        void getGoodsShareLink(String id);
    }
}
