/*
 * Fetches one page of distributor orders for the order manager view. It checks connectivity first,
 * then reads the saved token and calls the order endpoint through the shared Retrofit manager with
 * the default scheduler transform. The result or an error message goes back to the view's success
 * or fail callback. The subscription is registered with addSubscribe from the RxPresenter base.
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

public class OrderManagerPresenter extends RxPresenter<OrderManagerContract.View>
        implements OrderManagerContract.Presenter {

    @Override
    public void selectDistributorOrder(String startTime, String endTime, String type, String keyword, String status, int page) {
        // When the network check reports an error, the view gets the message that getOnErrorMsg
        // builds for a fresh UnknownHostException, and no progress indicator or request is
        // started.
        if (NetUtil.isNetworkErrThenShowMsg()) {
            mView.selectDistributorOrderFail(HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
            return;
        }
        mView.showProgress();
        // The token is read from Hawk under the key "token" and is passed on as it is, even if
        // nothing was stored.
        String token = Hawk.get("token");
        RetrofitManager retrofitManager = RetrofitManager.getInstance(1);
        Observable<HttpResponseBean> observable = retrofitManager.selectDistributorOrder(token,startTime,endTime,type,keyword,status,page)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers());
        addSubscribe(observable.subscribe(new Subscriber<HttpResponseBean>() {

            @Override
            public void onCompleted() {
                KLog.d();
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parsing errors reach the view's fail callback as a readable
                // message, and the raw exception is logged.
                mView.selectDistributorOrderFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
            }

            @Override
            public void onNext(HttpResponseBean httpResponseBean) {
                // Every response bean goes to the success callback, whatever its code, so the view
                // must check the code itself.
                mView.selectDistributorOrderSuccess(httpResponseBean);
            }
        }));
    }

}
