/*
 * Fetches one page of goods through RetrofitManager and hands the result to the view. The request
 * runs on the schedulers from TransformUtils.defaultSchedulers(), and the subscription is handed
 * to addSubscribe.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.SelecteGoodsResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class SelecteGoodsPresenter extends RxPresenter<SelecteGoodsContract.View> implements SelecteGoodsContract.Presenter {

    @Override
    public void findChoiceGoods(int pageNum, int pageSize) {
        // Progress is shown here but never hidden, so hiding it is left to the view's callbacks.
        mView.showProgress();
        // Paging values are sent as strings; for example, page 2 with size 10 becomes "2" and
        // "10".
        addSubscribe(RetrofitManager.getInstance(1).findChoiceGoods(String.valueOf(pageNum), String.valueOf(pageSize))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<SelecteGoodsResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // HttpResponceCode.getOnErrorMsg turns the throwable into a message before
                        // it reaches the view.
                        mView.loadChoiceGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<SelecteGoodsResult>> result) {
                        // The whole response, code included, goes to the view, and no code check
                        // happens here.
                        mView.loadChoiceGoodsSuccess(result);
                    }
                }));
    }
}
