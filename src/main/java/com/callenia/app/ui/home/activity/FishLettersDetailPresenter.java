/*
 * Fetches one news detail for FishLettersDetailActivity. findNewsDetail shows progress, then
 * requests the detail through the client returned by RetrofitManager.getInstance(1). It passes
 * each emitted response to the view unchanged, or passes a message derived from the error on
 * failure. The resulting subscription is handed to addSubscribe on the base presenter.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.NewsDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

/**
 * 快报详情
 *
 */
public class FishLettersDetailPresenter extends RxPresenter<FishLettersDetailContract.View>
        implements FishLettersDetailContract.Presenter {
    @Override
    public void findNewsDetail(String newsId) {
        // The view hides this progress in both of its callbacks; onCompleted below only logs.
        mView.showProgress();
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .findNewsDetail(newsId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<NewsDetailResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The view gets only the message text produced by HttpResponceCode, not
                        // the exception itself.
                        mView.loadNewsDetailFail(HttpResponceCode.getOnErrorMsg(e));

                    }

                    @Override
                    public void onNext(HttpResponseData<NewsDetailResult> resultHttpResponseData) {
                        // Code checks such as 1 versus 0 are left to the view, which receives the
                        // raw response.
                        mView.loadNewsDetailSuccess(resultHttpResponseData);
                    }

                });

        addSubscribe(rxSubscription);
    }


}
