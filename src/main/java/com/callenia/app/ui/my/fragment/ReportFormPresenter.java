/*
 * Loads one page of the user's distributor report for a start time and type. It checks
 * connectivity, reads the saved token and calls the report endpoint through the shared Retrofit
 * manager. The response or an error message is then forwarded to the matching view callback, and
 * the subscription is handed to addSubscribe from the RxPresenter base.
 */
package com.callenia.app.ui.my.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.net.UnknownHostException;

import rx.Observable;
import rx.Subscriber;

public class ReportFormPresenter extends RxPresenter<ReportFormContract.View>
        implements ReportFormContract.Presenter {

    @Override
    public void selectUserDistributorReport(String startTime, String type, int page) {
        // With no network, the fail callback gets the message for an UnknownHostException, and
        // neither the progress indicator nor a request is started.
        if (NetUtil.isNetworkErrThenShowMsg()) {
            mView.selectUserDistributorReportFail(HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
            return;
        }
        mView.showProgress();
        // The token is stored under "token" in Hawk and is passed as it is, even when it is
        // absent.
        String token = Hawk.get("token");
        RetrofitManager retrofitManager = RetrofitManager.getInstance(1);
        Observable<HttpResponseBean> observable = retrofitManager.selectUserDistributorReport(token,startTime,type,page)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers());
        addSubscribe(observable.subscribe(new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {
                KLog.d();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are turned into a display message for the view and logged as text.
                mView.selectUserDistributorReportFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
            }

            @Override
            public void onNext(HttpResponseBean httpResponseBean) {
                // Responses are not checked here. The fragment decides by the code what to do with
                // each one.
                mView.selectUserDistributorReportSuccess(httpResponseBean);
            }
        }));
    }

}
