/*
 * Runs the three requests of the on-sale screen against RetrofitManager.getInstance(1). Each one
 * calls showProgress on the view, applies the shared scheduler transform and registers its
 * subscription with addSubscribe. It then routes the response to a success callback, or an error
 * message to a fail callback. Only findGoodsDetail sends the stored token. The view is responsible
 * for hiding progress and for checking response codes.
 */
package com.callenia.app.ui.commodity.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

/**
 * Declares no fields; the query state lives in the fragment and arrives as arguments on every
 * call.
 */
public class CommoditySellingPresenter extends RxPresenter<CommoditySellingContract.View> implements CommoditySellingContract.Presenter {

    /**
     * 商品在售列表
     *
     * @param id
     * @param priceSort
     * @param waitDaySort
     * @param page
     * @param skuName
     */
    @Override
    public void findGoodsSellOrder(String id, String priceSort, String waitDaySort, int page, String skuName) {
        mView.showProgress();
        // The endpoint takes the page as text, so the int is converted by concatenation, e.g. 2
        // becomes "2".
        String pageStr = page + "";
        addSubscribe(RetrofitManager.getInstance(1).findGoodsSellOrder(id, priceSort, waitDaySort, pageStr, skuName)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // This fail callback is what lets the fragment step page back after a
                        // failed load-more.
                        mView.loadGoodsSellOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> goodsSellOrderResultHttpResponseBean) {
                        mView.loadGoodsSellOrderSuccess(goodsSellOrderResultHttpResponseBean);
                    }
                }));
    }

    /**
     * 价格
     *
     * @param id
     */
    @Override
    public void findGoodsSellPrice(String id) {
        mView.showProgress();
        // The price lookup sends only the id, with no token, sort or page.
        addSubscribe(RetrofitManager.getInstance(1).findGoodsSellPrice(id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadGoodsSellPriceFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> goodsSellOrderResultHttpResponseBean) {
                        mView.loadGoodsSellPriceSuccess(goodsSellOrderResultHttpResponseBean);
                    }
                }));
    }

    /**
     * 商品详情
     *
     * @param id
     * @param recommendUserId
     */
    @Override
    public void findGoodsDetail(String id, String recommendUserId) {
        mView.showProgress();
        // The stored token is cast to String as in CommodityPresenter, and a missing entry is sent
        // as null.
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findGoodsDetail(token, id, recommendUserId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<GoodsDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadGoodsDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<GoodsDetailResult> goodsDetailResultHttpResponseData) {
                        // The fragment reads the detail's parameter options from this response to
                        // fill its filter popup.
                        mView.loadGoodsDetailSuccess(goodsDetailResultHttpResponseData);
                    }
                }));
    }
}
