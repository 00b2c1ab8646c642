/*
 * Fetches one page of common questions and hands the outcome to the attached view. The request
 * carries the stored token, the page number as a string and a fixed page size of ten. The whole
 * response goes to loadCommonProblemSuccess, which interprets its code. Any stream error is turned
 * into a message for loadCommonProblemFail.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class ProblemPresenter extends RxPresenter<ProblemContract.View> implements ProblemContract.Presenter {

    @Override
    public void findCommonProblem(int page) {
        // Progress is shown before the request starts; the view's success and fail handlers are
        // what hide it again.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findCommonProblem(token, "" + page, "10")
                .compose(TransformUtils.<HttpResponsePage<List<ExpressNewsResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<ExpressNewsResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadCommonProblemFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<ExpressNewsResult>> data) {
                        mView.loadCommonProblemSuccess(data);
                    }
                }));
    }

}
