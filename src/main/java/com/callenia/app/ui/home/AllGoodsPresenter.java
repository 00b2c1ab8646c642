/*
 * Runs the contract's three network requests and passes their results to the attached view. Each
 * method shows progress and gets the API from RetrofitManager.getInstance(1). It then applies
 * TransformUtils.defaultSchedulers() and registers the subscription through RxPresenter's
 * addSubscribe. On success the response goes to the view unchanged; on failure the error is logged
 * and a message from HttpResponceCode.getOnErrorMsg is sent. Progress is never hidden here, so the
 * view's callbacks must hide it.
 */
package com.callenia.app.ui.home;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class AllGoodsPresenter extends RxPresenter<AllGoodsContract.View> implements AllGoodsContract.Presenter {
    @Override
    public void findAllGoods(int pageNum, int pageSize, String key, String brand, String categoryid, String color, String size, String sort, String priceStart, String priceEnd) {
        // Uses mView directly, so a view must be attached before any request method is called.
        mView.showProgress();
        addSubscribe(RetrofitManager.getInstance(1)
                .findAllGoods(String.valueOf(pageNum), String.valueOf(pageSize),key,brand,categoryid,color,size,sort,priceStart,priceEnd)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {
                    @Override
                    public void onCompleted() {
                        // Completion only logs. The view learns the outcome through onNext or
                        // onError alone.
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The Throwable is turned into a message here, so views receive only a
                        // string and never the exception.
                        mView.loadAllGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult) {
                        mView.loadAllGoodsSuccess(allGoodsResult);
                    }
                }));
    }

    @Override
    public void selectGoodsSearch() {
        // This request takes no arguments, so it has no filters or paging.
        mView.showProgress();
        addSubscribe(RetrofitManager.getInstance(1)
                .selectGoodsSearch()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<String>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadGoodsSearchFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<String>> allGoodsResult) {
                        mView.loadGoodsSearchSuccess(allGoodsResult);
                    }
                }));
    }

    @Override
    public void findFlashSaleGoods(String flashId) {
        mView.showProgress();
        // The flash-sale list comes back in the same paged wrapper as findAllGoods, so a view can
        // handle both results the same way.
        addSubscribe(RetrofitManager.getInstance(1)
                .findFlashSaleGoods(String.valueOf(flashId))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadFlashSaleGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> allGoodsResult) {
                        mView.loadFlashSaleGoodsSuccess(allGoodsResult);
                    }
                }));
    }
}
