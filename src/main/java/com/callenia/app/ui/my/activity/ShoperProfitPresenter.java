/*
 * Requests the bill for a type and page for the profit screens. It shows progress, reads the
 * session token from Hawk, calls the service through RetrofitManager.getInstance(1) and passes the
 * bean or an error message to the view.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class ShoperProfitPresenter extends RxPresenter<ShoperProfitContract.View>
        implements ShoperProfitContract.Presenter {
    @Override
    public void selectUserDistributorBill(String type, int page) {
        // Progress is shown before the request; hiding it is left to the view's success and
        // failure callbacks.
        mView.showProgress();
        // The token is read from Hawk under "token" on each call and passed on as is, even when
        // nothing is stored.
        String token = Hawk.get("token");
        // addSubscribe hands the subscription to the RxPresenter base class, which keeps it with
        // the presenter's other subscriptions.
        addSubscribe(RetrofitManager.getInstance(1).selectUserDistributorBill(token,type,page)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // HttpResponceCode turns the throwable into the text that the view shows.
                        mView.selectUserDistributorBillFail(HttpResponceCode.getOnErrorMsg(e));
                    }
                    @Override
                    public void onNext(HttpResponseBean data) {
                        // The raw bean is passed on without any check of its code; the view
                        // interprets it.
                        mView.selectUserDistributorBillSuccess(data);
                    }
                }));
    }


}
