/*
 * Sends the logout request with the token stored under the Hawk key token, showing progress first.
 * Any server response goes to loadLogoutSuccess whatever its contents. A transport or parse error
 * is turned into a message for loadLogoutFail.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class LogoutPresenter extends RxPresenter<LogoutContract.View> implements LogoutContract.Presenter {
    @Override
    public void doLogoutData() {
        mView.showProgress();
        // The token is read at call time; if nothing is stored, Hawk returns null and that is what
        // the request carries.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doLogout(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is converted to a user-facing message before it reaches the
                        // view, and is also logged.
                        mView.loadLogoutFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        // No hideProgress here; the view handles progress and interprets the
                        // response code.
                        mView.loadLogoutSuccess(data);
                    }
                }));
    }
}
