/*
 * Declares the goods presenter's requests, a paged goods query and an order query by goods id and
 * message type. It also declares the view callbacks that take a paged goods response, an order
 * list, or error text.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface MyGoodsContract {

    interface Presenter extends BasePresenter<View> {
        void findMyGoods(int page);

        void findMyOrder(int page, String goodsId,String msgType);
    }

    interface View extends BaseView {
        void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data);

        void loadAllGoodsFail(String msg);

        void loadMyOrderSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data);

        void loadMyOrderFail(String msg);
    }
}
