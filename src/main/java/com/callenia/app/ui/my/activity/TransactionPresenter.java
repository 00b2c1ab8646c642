/*
 * Issues the two account requests of TransactionContract and routes their results to the view.
 * Both methods follow the same sequence: show progress, read the saved token, compose the call
 * with TransactionUtils-style default schedulers from TransformUtils, register it with
 * addSubscribe, then send onNext to the success callback and onError, converted to a message, to
 * the failure callback. The view's callbacks are expected to hide the progress again.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class TransactionPresenter extends RxPresenter<TransactionContract.View> implements TransactionContract.Presenter {


    @Override
    public void findUserAccountRecord(String page) {
        // Progress is shown before the request; TransactionDetailsActivity hides it in both its
        // success and failure handlers.
        mView.showProgress();
        String token = Hawk.get("token");
        // The token is read fresh on each call; Hawk returns null if none is stored.
        addSubscribe(RetrofitManager.getInstance(1).findUserAccountRecord(token, page)
                .compose(TransformUtils.<HttpResponseData<List<UserAccountRecord>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<UserAccountRecord>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {

                        KLog.e(e.toString());
                        // Turns the throwable into a displayable message before handing it to the
                        // view.
                        mView.loadfindUserAccountRecordFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<UserAccountRecord>> collectResult) {
                        // The response object is passed through unchanged; the view pulls the list
                        // out with getData.
                        mView.loadfindUserAccountRecordSuccess(collectResult);
                    }
                }));
    }



    @Override
    public void doPresent(String amount, String payType) {
        // Progress is shown here as well, so the view's withdrawal callbacks receive a request
        // with progress already displayed.
        mView.showProgress();
        String token = Hawk.get("token");
        // The service is given token, payType, amount, in a different order from this method's own
        // parameters (amount, payType).
        addSubscribe(RetrofitManager.getInstance(1).doPresent(token, payType, amount)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {

                        KLog.e(e.toString());
                        // Uses the same error-to-message conversion as the record request.
                        mView.loaddoPresentFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData collectResult) {
                        mView.loaddoPresentSuccess(collectResult);
                    }
                }));
    }
}
