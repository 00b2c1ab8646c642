/*
 * Sends the article detail screen's network requests and reports each outcome back to the view:
 * loading one article, posting a comment, liking it, fetching a page of its comments, and adding
 * it to or removing it from the user's collection. Every method follows the same path. It reads
 * the token stored under "token" in Hawk, calls the matching request on
 * RetrofitManager.getInstance(1), passes it through TransformUtils.defaultSchedulers(), and
 * registers the subscription with addSubscribe. A thrown error goes to the view's matching Fail
 * callback with text from HttpResponceCode.getOnErrorMsg, and a delivered response goes to a
 * Success callback; selectArticle is the only method here that checks the response code first.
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

public class TweetsDetailPresenter extends RxPresenter<TweetsDetailContract.View> implements TweetsDetailContract.Presenter {
    @Override
    public void selectArticle(String articleId) {
        // The token is read again on every call rather than kept in a field, so a value stored
        // after the presenter was created is still sent.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectArticle(token, articleId)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Failures signalled by the observable arrive here, not in onNext, and the
                        // throwable is turned into display text; selectArticleFail can therefore
                        // get either this text or the server msg from onNext.
                        mView.selectArticleFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        int code = data.getCode();
                        String msg = data.getMsg();
                        // Code 1 goes to selectArticleSuccess and code 0 to selectArticleFail with
                        // the server message; any other code matches no case, so the view gets
                        // neither callback.
                        switch (code) {
                            case 1://成功
                                mView.selectArticleSuccess(data);
                                break;
                            case 0://失败
                                mView.selectArticleFail(msg);
                                break;
                        }
                    }
                }));
    }

    @Override
    public void insertCommentContent(String articleId,String content) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).addArticleComment(token, articleId, content)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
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
                    public void onNext(HttpResponseBean data) {
                            // The response code is not checked here, so a reply with code 0 still
                            // reaches insertCommentContentSuccess, and the view has to read the
                            // code to tell the two apart.
                            mView.insertCommentContentSuccess(data);
                    }
                }));
    }

    @Override
    public void zan(String articleId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).zan(token, articleId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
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
                        // zan results are typed HttpResponseData rather than HttpResponseBean, and
                        // they are forwarded without looking at the code, the same as the comment
                        // and collect calls.
                        mView.zanSuccess(data);
                    }
                }));
    }

    @Override
    public void selectCommentDetail(String articleId, int page) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectArticlePageComment(token, articleId, page)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectCommentDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        // As in insertCommentContent, the code is not checked, so a refused
                        // request also arrives through selectCommentDetailSuccess.
                        mView.selectCommentDetailSuccess(data);
                    }
                }));
    }

    @Override
    public void doAddCollect(String articleId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doAddCollect(token, articleId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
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
                    public void onNext(HttpResponseData data) {
                        mView.loadAddCollectSuccess(data);
                    }
                }));
    }

    @Override
    public void doDelUserCollect(String articleId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doDelUserCollect(token, articleId)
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
                }));
    }
}
