package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.InfoMessageResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

/**
 * Pairs the home page view with its presenter. Each Presenter request reports back through a
 * matching Success/Fail callback on View.
 */
public interface HomeContract {

    /**
     * 首页  VIew
     */
    interface View extends BaseView {


        /**
         * Success callbacks get the response wrapper, whose type differs per request
         * (HttpResponseData, HttpResponseBean or HttpResponsePage).
         */
        void loadInfoMessageSuccess(HttpResponseData<List<InfoMessageResult>> listData);

        /**
         * Fail callbacks receive only a message string, never a response object.
         */
        void loadInfoMessageFail(String msg);

        /**
         * 接口 success
         *
         * @param data
         */
        void loadSelectBrandSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> data);

        void loadSelectBrandSubjectFail(String msg);

        /**
         * 接口 success
         *
         * @param data
         */
        void loadSelectCodeSubjectSuccess(HttpResponseBean<List<GoodsDetailResult>> data);

        void loadSelectCodeSubjectFail(String msg);

        /**
         * 接口 success
         *
         * @param data
         */
        void loadselectActivitySuccess(HttpResponseBean<List<GoodsSellOrderResult>> data);

        void loadselectActivityFail(String msg);

        /**
         * 首页 findGoods 接口 成功
         */
        void loadGoodsSuccess(HttpResponseData<List<GoodsDetailResult>> data);

        /**
         * 首页 findGoods 接口 失败
         *
         * @param msg
         */
        void loadGoodsFail(String msg);

        /**
         * 首页 sellorder 接口 成功
         */
        void loadSellOrderSuccess(HttpResponsePage<List<GoodsDetailResult>> data);

        /**
         * 首页 sellorder 接口 失败
         *
         * @param msg
         */
        void loadSellOrderFail(String msg);

        /**
         * 所有商品 成功
         */
        void loadAllGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data);

        /**
         * 所有商品 失败
         *
         * @param msg
         */
        void loadAllGoodsFail(String msg);

        /**
         * 提货码 成功
         */
        void loadtakeDeliveryrQRcodeSuccess(HttpResponseData data);

        /**
         * 提货码 失败
         *
         * @param msg
         */
        void loadtakeDeliveryrQRcodeFail(String msg);
    }


    /**
     * Each method here starts a request whose result arrives on the like-named View callback; for
     * example takeDeliveryrQRcode reports to loadtakeDeliveryrQRcodeSuccess or
     * loadtakeDeliveryrQRcodeFail.
     */
    interface Presenter extends BasePresenter<View> {


        //获取信息提示
        void findInfoMessage();

        //获取商品对应的商品主题（品牌展示）
        void selectBrandSubject();

        //获取商品对应的商品主题（型号商品展示）
        void selectCodeSubject();

        //交易列表
        void selectActivity();

        /**
         * 获取首页商品数据
         */
        void findGoods();

        /**
         * 获取首页 sellorder 数据
         *
         * @param page
         * @param pagesize
         */
        void findSellOrder(int page, int pagesize);


        //所有商品
        void findAllGoods(int page,int limit, String codeId, String brand, String comandLike);

        //提货码
        void takeDeliveryrQRcode(String userId, String storePrimaryKey);

    }
}
