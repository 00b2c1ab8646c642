/*
 * Sends the request that binds a user to a distributor, for the customer management screen, and
 * reports the result back to its view. selectDistributorBindUser shows progress, reads the login
 * token stored in Hawk under "token", and issues the call through RetrofitManager. It then hands
 * the response bean or an error message to the matching view callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class CustomerManagerPresenter extends RxPresenter<CustomerManagerContract.View>
        implements CustomerManagerContract.Presenter {

    //分销商绑定用户操作
    @Override
    public void selectDistributorBindUser(String fCode, int bindType) {
        // Progress is shown here, but nothing in this class hides it, so the view's success or
        // fail callback must do that.
        mView.showProgress();
        String token = Hawk.get("token");
        // addSubscribe registers the subscription with the base presenter instead of dropping the
        // returned handle.
        addSubscribe(RetrofitManager
                .getInstance(1)
                .selectDistributorBindUser(token, fCode, bindType)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectDistributorBindUserFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean bean) {
                        // The bean is forwarded whatever its code field holds, so the view must
                        // check for success itself.
                        mView.selectDistributorBindUserSuccess(bean);
                    }
                })
        );
    }

}
