/*
 * Fetches and saves online distributor entries for OnLineListContract.View. Each method checks
 * connectivity first, then shows progress, reads the stored token from Hawk, and sends a
 * RetrofitManager request whose subscription is registered with addSubscribe. The response bean,
 * or a message derived from the error, goes to the view's matching callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.Map;

import rx.Subscriber;

public class OnLineListPresenter extends RxPresenter<OnLineListContract.View> implements OnLineListContract.Presenter {

    @Override
    public void selectDistributorCodeList(int page) {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            // With no connection the load still reports a failure, using the message
            // HttpResponceCode gives for an UnknownHostException. This lets the activity finish
            // its refresh indicators and step back its page.
            mView.selectDistributorCodeListFail(HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
            return;
        }
        // Progress is shown only after the network check passes, and hiding it is left to the view
        // callbacks.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectDistributorCodeList(token,page)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The message is derived from the throwable, and no onCompleted follows an
                        // error.
                        mView.selectDistributorCodeListFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        mView.selectDistributorCodeListSuccess(data);

                    }
                }));
    }

    @Override
    public void saveDistributor(Map<String, String> map,String scale,int state) {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            // Unlike the list load, a save made with no connection returns without calling any
            // view callback.
            return;
        }
        mView.showProgress();
        String token = Hawk.get("token");
        // The scale and state are passed alongside the map as separate arguments, and the map's
        // contents are sent as given.
        addSubscribe(RetrofitManager.getInstance(1).saveDistributor(token,map,scale,state)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.saveDistributorFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        mView.saveDistributorSuccess(data);

                    }
                }));
    }
}
