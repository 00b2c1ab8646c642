/*
 * Runs the two manager-screen requests and reports each result to the attached view. Both methods
 * follow the same path. They stop if NetUtil reports a network error, show progress, read the
 * stored token from Hawk, call the RetrofitManager instance obtained with 1, and apply the default
 * schedulers. They then pass the single response to the view's Success callback, or an error
 * message to its Fail callback. Each subscription is registered through addSubscribe, and mView
 * must already be attached before either method is called.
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

import rx.Subscriber;

public class ManagerOnlinePresenter extends RxPresenter<ManagerOnlineContract.View>
        implements ManagerOnlineContract.Presenter {

    @Override
    public void cancelUserDistributorCode() {
        // On a network error it returns before showProgress, so there is no progress indicator
        // left to hide.
        if(NetUtil.isNetworkErrThenShowMsg()){
            return;
        }
        mView.showProgress();
        // Hawk returns null when no token is stored, and that null is passed to the request
        // unchanged.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).cancelUserDistributorCode(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpResponceCode turns the throwable into a displayable message; hiding
                        // the progress is left to the view's Fail handler.
                        mView.cancelUserDistributorCodeFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        // The bean is forwarded whatever its code, so the view decides between
                        // success, re-login and error.
                        mView.cancelUserDistributorCodeSuccess(result);
                    }
                }));
    }

    @Override
    public void selectUserDistributorApplyNum() {
        if(NetUtil.isNetworkErrThenShowMsg()){
            return;
        }
        mView.showProgress();
        // Same token lookup as the cancel request.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectUserDistributorApplyNum(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.selectUserDistributorApplyNumFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        mView.selectUserDistributorApplyNumSuccess(result);
                    }
                }));
    }
}
