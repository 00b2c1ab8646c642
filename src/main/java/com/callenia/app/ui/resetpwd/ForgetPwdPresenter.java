/*
 * Checks the forgot-password input, then calls the backend through RetrofitManager and routes each
 * outcome back to the view. On bad input each action returns early with a message. Otherwise it
 * shows progress, subscribes to the request and hands the subscription to addSubscribe from
 * RxPresenter. Any response that arrives goes to the view's success callback whatever its code, so
 * the view decides success from the code. A thrown error is turned into text by HttpResponceCode
 * and goes to the failure callback.
 */
package com.callenia.app.ui.resetpwd;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

/**
 * <p>描述：忘记密码</p>
 * 1.忘记密码<br>
 */
public class ForgetPwdPresenter extends RxPresenter<ForgetPwdContract.View>
        implements ForgetPwdContract.Presenter  {
    @Override
    public void toSendSms(String phone) {
        // An empty phone stops here before progress is shown, so no hideProgress is needed on this
        // path.
        if(StringUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号");
            return;
        }
        mView.showProgress();
        Subscription rxSubscription = RetrofitManager
                .getInstance(1)
                .toSendSms(phone)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = HttpResponceCode.getOnErrorMsg(e);
                        // The view's fail handler hides the progress shown before subscribing.
                        mView.loadSendSmsFail(errorMsg);
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        // Server-side refusals also arrive here; the view inspects the code.
                        mView.loadSendSmsSuccess(responseData);
                    }
                });

        addSubscribe(rxSubscription);
    }

    @Override
    public void doForgetPassword(String phone, String verifyCode, String newpwd, String confirmpwd) {
        // Checks run in field order and only the first failure is reported, e.g. an empty code
        // with an empty password shows only "请输入验证码".
        if(StringUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号");
            return;
        }
        if(StringUtils.isEmpty(verifyCode)) {
            mView.showMsg("请输入验证码");
            return;
        }
        if(StringUtils.isEmpty(newpwd)) {
            mView.showMsg("请输入密码");
            return;
        }
        if(StringUtils.isEmpty(confirmpwd)) {
            mView.showMsg("请输入确认密码");
            return;
        }
        // Exact string comparison, so a trailing space in only one field fails the match.
        if(!newpwd.equals(confirmpwd)) {
            mView.showMsg("确认密码和密码不相符");
            return;
        }
        mView.showProgress();
        Subscription rxSubscription = RetrofitManager
                .getInstance(1)
                .doForgetPassword(phone, verifyCode, newpwd)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        String errorMsg = HttpResponceCode.getOnErrorMsg(e);
                        // The view's fail handler hides the progress and shows this text.
                        mView.loadForgetPasswordFail(errorMsg);
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        mView.loadForgetPasswordSuccess(responseData);
                    }
                });

        addSubscribe(rxSubscription);
    }
}
