/*
 * Validates the manager-application form and posts it with the stored token through
 * RetrofitManager. Validation stops at the first empty name or phone and shows a message; a
 * network-error check comes next. Only after both pass does the view's progress show and the
 * request start, so each hideProgress in the view callbacks pairs with that one showProgress.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class AddManagerInfoPresenter extends RxPresenter<AddManagerInfoContract.View>
        implements AddManagerInfoContract.Presenter {

    @Override
    public void saveUserDistributorApply(String userName, String phone, String province, String city, String district,
                                         String commonAddress, int type, String remake, String distributorId) {
        if (StringUtils.isEmpty(userName)) {
            mView.showMsg("请输入姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            mView.showMsg("请输入手机号");
            return;
        }
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        mView.showProgress();
        // The token is read from Hawk under the key token at call time. It is null if none was
        // saved, and it is passed through unchanged.
        String token = Hawk.get("token");
        // The subscription is handed to addSubscribe from RxPresenter. Any response, whatever its
        // code, goes to the success callback, which decides what the code means.
        addSubscribe(RetrofitManager.getInstance(1).saveUserDistributorApply(token, userName, phone, province, city,
                district, commonAddress, type, remake, distributorId)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // HttpResponceCode turns the Throwable into a message for the view.
                        // onError is terminal, so onCompleted is not called after it.
                        mView.saveUserDistributorApplyFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean result) {
                        mView.saveUserDistributorApplySuccess(result);
                    }
                }));
    }
}
