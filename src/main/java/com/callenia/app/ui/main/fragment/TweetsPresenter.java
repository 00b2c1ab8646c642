/*
 * Fetches the banner list and pages of recommended articles for TweetsContract.View. Each method
 * reads the token from Hawk, calls RetrofitManager instance 1, applies the default schedulers and
 * registers the subscription through addSubscribe. Response code 0 goes to the view's Fail
 * callback with the server message and code 1 goes to its Success callback; other codes reach the
 * view through no callback. Transport or parse errors go to the Fail callback with text from
 * HttpResponceCode.getOnErrorMsg.
 */
package com.callenia.app.ui.main.fragment;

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

public class TweetsPresenter extends RxPresenter<TweetsContract.View> implements TweetsContract.Presenter {


    @Override
    public void selectArticleClassifyList() {
        // Read on every call, so a token stored later applies to the next request.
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
                        // The view gets readable text instead of the raw exception.
                        mView.selectArticleClassifyListFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseList<DataModel> httpResponseBean) {
                        int code=httpResponseBean.getCode();
                        String msg=httpResponseBean.getMsg();
                        // Without a default branch, any code other than 0 or 1 is dropped
                        // silently.
                        switch (code){
                            case 0://返回错误
                                mView.selectArticleClassifyListFail(msg);
                                break;
                            case 1://成功
                                mView.selectArticleClassifyListSuccess(httpResponseBean);
                                break;
                        }
                    }
                }));
    }

    @Override
    public void selectRecommendArticlePage(int page) {
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectRecommendArticlePage(token,page)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectRecommendArticlePageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean httpResponseBean) {
                        int code=httpResponseBean.getCode();
                        String msg=httpResponseBean.getMsg();
                        switch (code){
                            // The view rolls back its page counter on this path as well as on
                            // onError.
                            case 0://返回错误
                                mView.selectRecommendArticlePageFail(msg);
                                break;
                            case 1://成功
                                mView.selectRecommendArticlePageSuccess(httpResponseBean);
                                break;
                        }
                    }
                }));
    }
}
