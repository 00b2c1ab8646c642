/*
 * Checks a login request and sends it through RetrofitManager, then reports the result to the
 * view. Phone logins (loginType 0) need a non-empty phone and password, while other types go
 * straight to the request. Every response body reaches loadLoginSuccess whatever its code, and any
 * error reaches loadLoginFail, so the view decides what each code means.
 */
package com.callenia.app.ui.login;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import rx.Subscriber;

public class LoginPresenter extends RxPresenter<LoginContract.View> implements LoginContract.Presenter {
    @Override
    public void doLoginData(String userName, String pwd,String openid,String unionid,int loginType,String model,String platform, String distributorId) {
        // A failed check shows a message and returns before showProgress, so no dialog is left
        // open.
        if (loginType == 0) {
            if (StringUtils.isEmpty(userName)) {
                mView.showMsg("请输入手机号");
                return;
            }
            if (StringUtils.isEmpty(pwd)) {
                mView.showMsg("请输入密码");
                return;
            }
        }
        mView.showProgress();
        // loginType is not passed to doLogin; the types differ only in which of userName, openid
        // and unionid is filled in.
        addSubscribe(RetrofitManager.getInstance(1).doLogin(userName,pwd,openid,unionid, model, platform, distributorId)
                .compose(TransformUtils.defaultSchedulers())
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
                    public void onNext(HttpResponseData recpListData) {
                        KLog.e(recpListData.toString());
                        mView.loadLoginSuccess(recpListData);
                    }
                }));
    }
}
