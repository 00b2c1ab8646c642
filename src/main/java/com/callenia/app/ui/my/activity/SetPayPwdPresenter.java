/*
 * Presenter for the payment-password screen. Each method validates its input first, shows one
 * message on the first failure and returns without a request. Otherwise it shows progress and
 * calls RetrofitManager instance 1 with the default schedulers, registering the subscription
 * through addSubscribe. onNext passes the raw response to the view's success callback. onError
 * turns the throwable into a message with HttpResponceCode for the fail callback. Progress is not
 * hidden here; the view's callbacks must do that.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class SetPayPwdPresenter extends RxPresenter<SetPayPwdContract.View> implements SetPayPwdContract.Presenter {

    @Override
    public void toSendSms(String phone) {

        // An empty phone only shows a prompt; no progress indicator appears and no request is
        // sent.
        if (StringUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号");
        } else {
            mView.showProgress();
            addSubscribe(RetrofitManager.getInstance(1)
                    .toSendSms(phone)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HttpResponseData>() {
                        @Override
                        public void onCompleted() {
                            // Completion only logs; all results reach the view through onNext or
                            // onError.
                            KLog.d();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.loadSendSmsFail(HttpResponceCode.getOnErrorMsg(e));
                            KLog.e(e.toString());
                        }

                        @Override
                        public void onNext(HttpResponseData data) {
                            mView.loadSendSmsSuccess(data);
                        }
                    }));
        }
    }

    @Override
    public void doSetPayPassword(String verityCode, String payPwd, String payPwdAgin) {
        // Checks run in order, and the first one that fails decides the message. For example,
        // "12345" with a matching confirmation stops at the length check. "123456" with the
        // confirmation "123465" passes the length check and stops at the equality check.
        if (StringUtils.isEmpty(verityCode)) {
            mView.showMsg("请输入验证码");
        } else if (StringUtils.isEmpty(payPwd)) {
            mView.showMsg("请输入密码");
        } else if ((payPwd.length() != 6)) {
            mView.showMsg( "密码必须是6个数字");
        } else if (StringUtils.isEmpty(payPwdAgin)) {
            mView.showMsg( "请输入确认密码");
        } else if (!payPwdAgin.equals(payPwd)) {
            mView.showMsg("确认密码和密码不相符");
        } else {
            // The value stored in Hawk under "token" is sent with the request.
            String token = Hawk.get("token");
            mView.showProgress();
            addSubscribe(RetrofitManager.getInstance(1)
                    .doSetPayPassword(token, verityCode, payPwd)
                    .compose(TransformUtils.defaultSchedulers())
                    .subscribe(new Subscriber<HttpResponseData>() {
                        @Override
                        public void onCompleted() {
                            KLog.d();
                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.loadSetPayPasswordFail(HttpResponceCode.getOnErrorMsg(e));
                            KLog.e(e.toString());
                        }

                        @Override
                        public void onNext(HttpResponseData data) {
                            mView.loadSetPayPasswordSuccess(data);
                        }
                    }));
        }
    }
}
