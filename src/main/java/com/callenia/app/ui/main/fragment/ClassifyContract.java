/*
 * Pairs a presenter that loads goods categories and requests a pickup QR code with a view told the
 * outcome of each request. The category success callback gets the whole HttpResponseData,
 * including its code and message, and not just the list.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface ClassifyContract {
    interface Presenter extends BasePresenter<View> {

        void findGoodsCode();

        void takeDeliveryrQRcode(String token, String goodsId);

    }

    interface View extends BaseView {

        void loadGoodsCodeSuccess(HttpResponseData<List<GoodsCodeResult>> result);

        void loadGoodsCodeFail(String msg);

        void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data);

        void loadtakeDeliveryrQRcodeFail(String msg);

    }
}
