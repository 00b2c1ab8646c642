/*
 * Connects the goods-detail screen's requests to the HTTP layer. Each of the six public methods
 * reads the stored "token" from Hawk, calls the matching endpoint on
 * RetrofitManager.getInstance(1), applies the shared scheduler transform from TransformUtils and
 * registers the subscription with addSubscribe from RxPresenter. Results go back only through
 * mView: a response is passed whole to the matching success callback. Any thrown error is turned
 * into a message by HttpResponceCode.getOnErrorMsg and passed to the matching fail callback. Every
 * method except selectCommentNum calls showProgress first, and nothing here hides it, so the
 * view's callbacks have to.
 */
package com.callenia.app.ui.commodity.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.ComfirmOrderResult;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

/**
 * Declares no fields of its own, so the calls share nothing except the attached view and the
 * subscriptions held by RxPresenter.
 */
public class CommodityPresenter extends RxPresenter<CommodityContract.View> implements CommodityContract.Presenter {

    @Override
    public void findGoodsDetail(String goodsId, String shareUserId) {
        mView.showProgress();
        // The cast means a non-String value stored under "token" fails with ClassCastException
        // before any request is made. A missing entry gives null, which is sent as is.
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findGoodsDetail(token, goodsId, shareUserId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<GoodsDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Network or parsing failures end here rather than in onNext, and
                        // onCompleted is not called after onError, so the view receives only this
                        // readable message.
                        mView.loadGoodsDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<GoodsDetailResult> goodsDetailResultHttpResponseData) {
                        mView.loadGoodsDetailSuccess(goodsDetailResultHttpResponseData);
                    }
                }));
    }

    @Override
    public void toComfirmOrder(String goodsId, String skuId, String addressId, String prefInfoId,int buyCount) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).toComfirmOrder(token, goodsId, skuId, addressId, prefInfoId,buyCount)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<ComfirmOrderResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadComfirmOrderlFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<ComfirmOrderResult> comfirmOrderResultHttpResponseData) {
                        mView.loadComfirmOrderSuccess(comfirmOrderResultHttpResponseData);
                    }
                }));
    }

    @Override
    public void doAddCollect(String goodsId) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doAddCollect(token, goodsId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadAddCollectlFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponseData) {
                        mView.loadAddCollectSuccess(httpResponseData);
                    }
                }));
    }

    @Override
    public void doDelUserCollect(String goodsId) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doDelUserCollect(token, goodsId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadDelUserCollectFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponseData) {
                        mView.loadDelUserCollectSuccess(httpResponseData);
                    }
                }));
    }

    @Override
    public void selectCommentNum(String goodsId) {
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectCommentNum(token, goodsId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<DataModel>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectCommentNumFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<DataModel> dataModelHttpResponseData) {
                        mView.selectCommentNumSuccess(dataModelHttpResponseData);
                    }
                }));
    }

    @Override
    public void getGoodsShareLink(String goodsId) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        // This endpoint yields an HttpResponseBean rather than an HttpResponseData, and the
        // subscriber is typed to match, so the share-link success callback receives that type.
        addSubscribe(RetrofitManager.getInstance(1).getGoodsShareLink(token, goodsId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.getGoodsShareLinkFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean httpResponseData) {
                        mView.getGoodsShareLinkSuccess(httpResponseData);
                    }
                }));
    }
}
