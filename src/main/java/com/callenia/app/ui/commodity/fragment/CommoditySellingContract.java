/*
 * Defines the link between the on-sale goods fragment and its presenter: each of the presenter's
 * three requests reports back through one success method and one fail method on View.
 */
package com.callenia.app.ui.commodity.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface CommoditySellingContract {

    interface View extends BaseView {

        /**
         * Success callbacks receive the server response whole with its code unchecked, so
         * implementations must branch on the code themselves. Fail callbacks receive only a
         * message.
         */
        void loadGoodsSellOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> resultHttpResponseBean);

        void loadGoodsSellOrderFail(String msg);

        void loadGoodsSellPriceSuccess(HttpResponseBean<List<GoodsSellOrderResult>> resultHttpResponseBean);

        void loadGoodsSellPriceFail(String msg);

        void loadGoodsDetailSuccess(HttpResponseData<GoodsDetailResult> resultHttpResponseData);

        void loadGoodsDetailFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * page is a 1-based int here. skuName is the comma-joined filter string that the fragment
         * builds from the popup.
         */
        void findGoodsSellOrder(String id, String priceSort, String waitDaySort, int page, String skuName);

        void findGoodsSellPrice(String id);

        void findGoodsDetail(String id, String recommendUserId);
    }
}
