/*
 * Turns the registration screen's actions into RetrofitManager.getInstance(1) requests, each
 * scheduled through TransformUtils.defaultSchedulers. Every request reports onNext to a view
 * success callback and onError, mapped by HttpResponceCode.getOnErrorMsg, to the matching fail
 * callback. Only toSendSms and doLoginData check input locally, and only doLoginData shows
 * progress. Each Subscription is passed to addSubscribe.
 */
package com.callenia.app.ui.register;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import rx.Subscriber;

/**
 * 注册
 */

public class RegisterPresenter extends RxPresenter<RegisterContract.View>
        implements RegisterContract.Presenter {


    @Override
    public void toSendSms(String phone) {
        // An empty phone number gets a prompt, and no request is made.
        if (StringUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号");
            return;
        }
        addSubscribe(RetrofitManager.getInstance(1).toSendSms(phone)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view is told before the error is logged.
                        mView.loadSendSmsFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponseData) {
                        mView.loadSendSmsSuccess(httpResponseData);
                    }
                }));
    }

    /**
     * Sends phone, code, pwd and invite without local checks or a progress indicator, so empty
     * values reach the server. The view's success callback goes on to call doLoginData on code 1.
     */
    @Override
    public void doRegister(String phone, String code, String pwd, String invite) {

        addSubscribe(RetrofitManager.getInstance(1).doRegister(phone, code, pwd, invite)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadRegisterFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponseData) {
                        mView.loadRegisterSuccess(httpResponseData);
                    }
                }));
    }


    /**
     * Like doRegister, this sends every argument unchecked and without showing progress.
     */
    @Override
    public void doThirlyRegister(String nickName,String sex,String qqId,String wxId,String phone,String code,String invite,String imagePath) {

        addSubscribe(RetrofitManager.getInstance(1).doThirlyRegister(nickName,sex,qqId,wxId,phone,code,invite,imagePath)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadThirlyRegisterFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponseData) {
                        mView.loadThirlyRegisterSuccess(httpResponseData);
                    }
                }));

    }

    /**
     * @param phone
     * @param pwd
     * @param qqId
     * @param wxId
     * @param loginFlag
     * @param systemModel 设备型号
     */
    @Override
    public void doLoginData(String phone, String pwd, String qqId, String wxId, int loginFlag, String systemModel, String type,String invite) {
        // Checks apply only when loginFlag is 0. For example, phone "" with flag 0 shows "请输入手机号"
        // and returns, while any other flag skips both checks.
        if (loginFlag == 0) {
            if (StringUtils.isEmpty(phone)) {
                mView.showMsg("请输入手机号");
                return;
            }

            if (StringUtils.isEmpty(pwd)) {
                mView.showMsg("请输入密码");
                return;
            }
        }
        // Progress is shown only after validation passes, so an early return never leaves it
        // visible. loadLoginSuccess and loadLoginFail hide it.
        mView.showProgress();
        addSubscribe(RetrofitManager.getInstance(1).doLogin(phone, pwd, qqId, wxId,systemModel,type,invite)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadLoginFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData responseData) {
                        // The full response is logged before the view handles it.
                        KLog.e(responseData.toString());
                        mView.loadLoginSuccess(responseData);
                    }
                }));
    }

}
