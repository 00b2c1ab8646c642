/*
 * Pairs the goods-detail screen with its presenter. The View declares one success and one failure
 * callback for each request the Presenter can start: goods detail, confirming an order, adding and
 * removing a collected item, counting comments and fetching a share link. The presenter takes ids
 * and values as arguments and reports back through the matching pair. On success it passes the
 * wrapped response; on failure it passes only an error message.
 */
package com.callenia.app.ui.commodity.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface CommodityContract {
    interface View extends BaseView {
        //商品详情数据
        void loadGoodsDetailSuccess(HttpResponseData<GoodsDetailResult> result);
        void loadGoodsDetailFail(String errorMsg);
        //下单购买
        void loadComfirmOrderSuccess(HttpResponseData<ComfirmOrderResult> result);
        void loadComfirmOrderlFail(String errorMsg);
        //添加用户收藏
        void loadAddCollectSuccess(HttpResponseData result);
        void loadAddCollectlFail(String errorMsg);
        //删除用户收藏
        void loadDelUserCollectSuccess(HttpResponseData result);
        void loadDelUserCollectFail(String errorMsg);
        //查询商品评论
        void selectCommentNumSuccess(HttpResponseData<DataModel> result);
        void selectCommentNumFail(String errorMsg);
        //获取商品分享链接
        void getGoodsShareLinkSuccess(HttpResponseBean result);
        void getGoodsShareLinkFail(String errorMsg);
    }
    interface Presenter extends BasePresenter<View> {
        void findGoodsDetail(String userId, String goodsId);
        /**
         * Both prices arrive as strings, so their formatting is left to the caller; count is the
         * only numeric argument.
         */
        void toComfirmOrder(String goodsSkuId,String skuBasicPrice,String skuPeakPrice,String addresId,int count);
        void doAddCollect(String skuno);
        void doDelUserCollect(String skuno);
        void selectCommentNum(String commodityId);
        void getGoodsShareLink(String skuno);

    }
}
