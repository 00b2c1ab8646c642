/*
 * Loads and deletes the user's favorites over HTTP. Each call reads the token from Hawk, shows
 * progress on the view and reports back through the CollectContract.View callbacks. Each request's
 * subscription is passed to addSubscribe. Response codes are not inspected here: every response
 * that reaches onNext goes to the success callback, and the view decides what the code means.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CollectPresenter extends RxPresenter<CollectContract.View> implements CollectContract.Presenter {
    @Override
    public void findUserCollect() {
        // Progress is shown before the request, and the presenter never hides it. The view must
        // therefore hide it in both its success and fail callbacks.
        mView.showProgress();
        String token = Hawk.get("token");
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .findUserCollect(token)
                .compose(TransformUtils.<HttpResponseData<List<CollectResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<CollectResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // getOnErrorMsg turns the throwable into the text the view receives; the
                        // raw error only goes to the log.
                        mView.loadUserCollectFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<CollectResult>> data) {
                        mView.loadUserCollectSuccess(data);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void doDelUserCollect(String collectId) {
        mView.showProgress();
        String token = Hawk.get("token");
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .doDelUserCollect(token, collectId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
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
                    public void onNext(HttpResponseData data) {
                        mView.loadDelUserCollectSuccess(data);
                    }
                });
        addSubscribe(rxSubscription);
    }
}
