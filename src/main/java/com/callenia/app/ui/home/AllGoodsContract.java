/*
 * Declares the contract between the goods-list screen and its presenter. The presenter starts
 * three requests: a filtered, paged goods list, the search terms, and the flash-sale goods. It
 * reports each outcome back to the view through one success method and one failure method.
 */
package com.callenia.app.ui.home;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

/**
 * Fragment契约类
 */
public interface AllGoodsContract {
    /**
     * Each request has two callbacks: a success callback that takes the parsed response, and a
     * failure callback that takes only a message string.
     */
    interface View extends BaseView {
        void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult);

        void loadAllGoodsFail(String msg);

        void loadGoodsSearchSuccess(HttpResponseBean<List<String>> allGoodsResult);

        void loadGoodsSearchFail(String msg);

        void loadFlashSaleGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult);

        void loadFlashSaleGoodsFail(String msg);
    }

    interface Presenter extends BasePresenter<AllGoodsContract.View> {
        void findAllGoods(int pageNum, int pageSize, String key, String brand, String categoryid, String color, String size, String sort, String priceStart, String priceEnd);

        void selectGoodsSearch();

        void findFlashSaleGoods(String flashId);
    }
}
