/*
 * Runs the four network calls of the reply screen and sends each result to the view. Every method
 * shows progress, reads the "token" entry from Hawk, calls the matching
 * RetrofitManager.getInstance(1) endpoint and applies TransformUtils.defaultSchedulers. It then
 * registers the subscription with addSubscribe. onNext forwards the response to the view's Success
 * method, and onError turns the exception into a message with HttpResponceCode.getOnErrorMsg and
 * calls the Fail method. onCompleted only logs, so hiding the progress indicator is left to those
 * view callbacks.
 */
package com.callenia.app.ui.main.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class TweetsSubresponsePresenter extends RxPresenter<TweetsSubresponseContract.View> implements TweetsSubresponseContract.Presenter {

    @Override
    public void selectCommentDetail(String reviewId, int page) {
        mView.showProgress();
        // The stored token is passed to the endpoint as it is, with no check for a missing value.
        String token = Hawk.get("token");
        // addSubscribe lets RxPresenter hold the subscription together with the presenter's
        // others.
        addSubscribe(RetrofitManager.getInstance(1).selectCommentDetail(token, reviewId,page)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The exception is turned into a message first, so the view's failure
                        // callbacks receive only text.
                        mView.selectCommentDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        mView.selectCommentDetailSuccess(result);
                    }
                }));
    }

    @Override
    public void zan(String id) {
        mView.showProgress();
        String token = Hawk.get("token");
        // Runs for both header and child zans; the view decides from its clickType which one it
        // was.
        addSubscribe(RetrofitManager.getInstance(1).zan(token, id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.zanFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData result) {
                        mView.zanSuccess(result);
                    }
                }));
    }

    @Override
    public void insertCommentContent(String id, String content) {
        mView.showProgress();
        String token = Hawk.get("token");
        // Posts the reply under whatever id the view passes, which is either the parent comment or
        // a tapped reply.
        addSubscribe(RetrofitManager.getInstance(1).addArticleComment(token, id, content)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.insertCommentContentFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        mView.insertCommentContentSuccess(result);
                    }
                }));
    }

    @Override
    public void selectComment(String id) {
        mView.showProgress();
        String token = Hawk.get("token");
        // Fetches the parent comment; the view's success callback then starts the paged reply
        // load.
        addSubscribe(RetrofitManager.getInstance(1).selectComment(token, id)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectCommentFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        mView.selectCommentSuccess(result);
                    }
                }));
    }
}
