/*
 * Loads the category list and pages of articles for the article list screen and hands each result
 * to the view. Both requests read the token from Hawk, go through RetrofitManager.getInstance(1)
 * and TransformUtils.defaultSchedulers(), and are registered with addSubscribe. Responses with
 * code 1 go to the Success callback, code 0 goes to the Fail callback with the server msg, and
 * thrown errors go to the Fail callback with text from HttpResponceCode.getOnErrorMsg.
 */
package com.callenia.app.ui.main.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseList;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class TweetsListPresenter extends RxPresenter<TweetsListContract.View> implements TweetsListContract.Presenter {


    @Override
    public void selectArticleClassifyList() {
        // Progress is shown only for the category request; the view hides it in both of its
        // category callbacks.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectArticleClassifyList(token)
                .compose(TransformUtils.<HttpResponseList<DataModel>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseList<DataModel>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectArticleClassifyListFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseList<DataModel> data) {
                        int code = data.getCode();
                        String msg = data.getMsg();
                        // A code other than 1 or 0 matches no case, so neither view callback runs.
                        switch (code) {
                            case 1://成功
                                mView.selectArticleClassifyListSuccess(data);
                                break;
                            case 0://失败
                                mView.selectArticleClassifyListFail(msg);
                                break;
                        }
                    }
                }));
    }

    @Override
    public void selectArticlePage(String articleClassifyId,int page) {
        // No progress is shown here; page loads are covered by the activity's refresh layout
        // indicators, which both page callbacks end.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectArticlePage(token, articleClassifyId,page)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The view steps its page counter back on this callback, so a failed
                        // load-more is retried with the same page number.
                        mView.selectArticlePageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        int code = data.getCode();
                        String msg = data.getMsg();
                        switch (code) {
                            case 1://成功
                                mView.selectArticlePageSuccess(data);
                                break;
                            case 0://失败
                                mView.selectArticlePageFail(msg);
                                break;
                        }
                    }
                }));
    }
}
