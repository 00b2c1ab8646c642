/*
 * Sends three distributor-application requests: query by status, save, and reject. Each one checks
 * the network first, shows progress, reads the session token from Hawk under "token", calls the
 * service through RetrofitManager.getInstance(1), and then sends the response bean or an error
 * message to the matching view callback. Only selectUserDistributorApply reports a failed network
 * check to the view; the other two return before showing progress.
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

public class ShperApplyPresenter extends RxPresenter<ShoperApplyContract.View> implements ShoperApplyContract.Presenter {
    @Override
    public void selectUserDistributorApply(int status) {
        // When the network check fails, the message comes from a new UnknownHostException, so the
        // view gets the same text that getOnErrorMsg gives for a failed host lookup.
        if (NetUtil.isNetworkErrThenShowMsg()) {
            mView.selectUserDistributorApplyFail(HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
            return;
        }
        mView.showProgress();
        // The session token goes first in the service call, followed by the status.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectUserDistributorApply(token, status)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is notified before the error is logged.
                        mView.selectUserDistributorApplyFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean data) {
                        mView.selectUserDistributorApplySuccess(data);
                    }
                }));
    }
    @Override
    public void saveDistributor(Map<String, String> body,String token ,int options) {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        mView.showProgress();
        String token2 = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).saveDistributor(token2,body,token,options)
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
    @Override
    public void rejectUserDistributorApply(String token, String token2) {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        mView.showProgress();
        String token1 = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).rejectUserDistributorApply(token1, token,token2)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets the converted message, and progress hiding is
                        // left to that callback.
                        mView.rejectUserDistributorApplyFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }
                    @Override
                    public void onNext(HttpResponseBean data) {
                        mView.rejectUserDistributorApplySuccess(data);
                    }
                }));
    }
}
