/*
 * Runs the personal page's four network requests. Each method first checks the network and returns
 * early if it is down, then reads the stored token, calls the matching RetrofitManager endpoint
 * through the shared scheduler transform, and routes the single result to the view's success
 * callback or a converted error message to its failure callback. The subscription is handed to the
 * base presenter through addSubscribe, and every callback writes to mView, so the view must be
 * attached before a request is made.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

public class PersonalPresenter extends RxPresenter<PersonalContract.View> implements PersonalContract.Presenter {

    public void getMember() {
        // When this returns true the method stops here, so the view receives neither showProgress
        // nor a fail callback.
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        // Progress is shown only by getMember and getHxInfo, and nothing in this presenter hides
        // it again.
        mView.showProgress();

        // The token is read from Hawk storage under the key "token" and passed to the endpoint as
        // stored.
        String token = Hawk.get("token");
        Subscription subscription = RetrofitManager.getInstance(1).getMember(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<PersonalResult>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the converted message reaches the view; the raw Throwable is logged
                        // and otherwise dropped.
                        mView.loadMemberFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData<PersonalResult> response) {
                        // The response goes to the view as received, so any status or code inside
                        // it is for the view to inspect.
                        mView.loadMemberSuccess(response);
                    }
                });
        addSubscribe(subscription);
    }

    public void getHxInfo() {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        mView.showProgress();

        String token = Hawk.get("token");
        Subscription subscription = RetrofitManager.getInstance(1).getHxInfo(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getHxInfoFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean response) {
                        mView.getHxInfoSuccess(response);
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Same flow as getMember except that no progress indicator is shown before the request.
     */
    public void sendBaseImMsg() {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        String token = Hawk.get("token");
        Subscription subscription = RetrofitManager.getInstance(1).sendBaseImMsg(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.sendBaseImMsgFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData response) {
                        mView.sendBaseImMsgSuccess(response);
                    }
                });
        addSubscribe(subscription);
    }

    /**
     * Like sendBaseImMsg, this request runs without showProgress; its result comes back as a plain
     * HttpResponseBean.
     */
    public void selectDistributor() {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            return;
        }
        String token = Hawk.get("token");
        Subscription subscription = RetrofitManager.getInstance(1).selectDistributor(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.selectDistributorFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean response) {
                        mView.selectDistributorSuccess(response);
                    }
                });
        addSubscribe(subscription);
    }
}
