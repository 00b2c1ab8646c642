/*
 * Loads one page of express news for the FishLettersContract view. findExpressNews shows progress
 * first, then sends the page number and page size as strings. Each paged response goes unchanged
 * to loadExpressNewsSuccess, and errors reach loadExpressNewsFail as a message text. The view
 * tracks which page was asked for, since nothing here stores it.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * 快报
 *
 */
public class FishLettersPresenter extends RxPresenter<FishLettersContract.View>
        implements FishLettersContract.Presenter {


    @Override
    public void findExpressNews(int page, int limit) {
        mView.showProgress();
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .findExpressNews(String.valueOf(page), String.valueOf(limit))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<ExpressNewsResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The exception is logged, and only the message text from HttpResponceCode
                        // reaches the view.
                        mView.loadExpressNewsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<ExpressNewsResult>> listHttpResponsePage) {
                        mView.loadExpressNewsSuccess(listHttpResponsePage);
                    }
                });

        // The running request is registered with the base presenter through addSubscribe.
        addSubscribe(rxSubscription);

    }


}
