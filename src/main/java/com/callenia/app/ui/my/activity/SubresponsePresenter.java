/*
 * Runs the reply screen's four server calls: loading the main comment, loading a page of its
 * replies, liking a comment and posting a reply. Every call follows the same path: it shows
 * progress on the view, reads the saved token from Hawk, issues the request through
 * RetrofitManager, applies the default schedulers and hands the subscription to addSubscribe. A
 * response body goes unchanged to the view's Success method, whose own code checks decide what
 * happens next. An error is logged and turned into a message for the view's Fail method, and
 * hiding progress is left to those view methods.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class SubresponsePresenter extends RxPresenter<SubresponseContract.View> implements SubresponseContract.Presenter {


    @Override
    public void selectCommentDetail(String id, int page) {
        mView.showProgress();
        // The token is read fresh on each call, so a token saved after this presenter was created
        // is still used.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectCommentDetail(token,id,page)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // getOnErrorMsg turns the throwable into text that the view shows as is;
                        // onCompleted only logs.
                        mView.selectCommentDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean bean) {
                        // The whole bean is passed on; the activity, not the presenter, checks its
                        // code.
                        mView.selectCommentDetailSuccess(bean);
                    }
                }));
    }

    @Override
    public void zan(String commentId) {
        // Both the main comment and replies are liked through this call; the view tells them apart
        // by its own clickType.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).zan(token,commentId)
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
                    public void onNext(HttpResponseData data) {
                        mView.zanSuccess(data);
                    }
                }));
    }

    @Override
    public void insertCommentContent(String id,String content) {
        // id is the comment or reply that the new text answers, as chosen by the activity.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).insertCommentContent(token,id,content)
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
                    public void onNext(HttpResponseBean bean) {
                        mView.insertCommentContentSuccess(bean);
                    }
                }));
    }

    @Override
    public void selectComment(String id) {
        // The view's success handler for this call starts the first reply-page load.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectComment(token,id)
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
                    public void onNext(HttpResponseBean bean) {
                        mView.selectCommentSuccess(bean);
                    }
                }));
    }
}
