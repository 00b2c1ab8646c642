/*
 * Loads one page of goods for a given createTime and passes the outcome to the view. It follows
 * the same progress, scheduling, subscription and error pattern as SelecteGoodsPresenter; only the
 * data call differs.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

/**
 * 某日上新
 */
public class StartingTodayPresenter extends RxPresenter<StartingTodayContract.View> implements StartingTodayContract.Presenter {

    @Override
    public void findTodayGoods(int pageNum, int pageSize, String createTime) {
        mView.showProgress();
        // The call takes four strings: the page number, the page size, an empty string, and then
        // createTime exactly as the caller gave it.
        addSubscribe(RetrofitManager.getInstance(1)
                .findTodayGoods(String.valueOf(pageNum), String.valueOf(pageSize), "", createTime)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Failures reach the view only as a message, and the exception itself is
                        // logged here.
                        mView.loadTodayGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> data) {
                        // The response is forwarded unchecked, so handling its code is up to the
                        // view.
                        mView.loadTodayGoodsSuccess(data);
                    }
                }));
    }
}
