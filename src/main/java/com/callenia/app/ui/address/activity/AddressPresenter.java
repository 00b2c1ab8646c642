/*
 * Runs the address list's network requests. findAddress, doDelAddress and doDefaultAddress each
 * show progress and read the token stored in Hawk under "token". Each then calls the matching
 * RetrofitManager request, applies the default scheduler transform and hands the subscription to
 * addSubscribe. onNext passes the whole response to the view's success method; onError turns the
 * throwable into text with getOnErrorMsg for the fail method; onCompleted only logs. None of them
 * checks its input or the response code; the view does that.
 */
package com.callenia.app.ui.address.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class AddressPresenter extends RxPresenter<AddressContract.View> implements AddressContract.Presenter {

    @Override
    public void findAddress() {
        // Progress is shown here but hidden only by the view, so both the success and fail
        // callbacks in AddressActivity call hideProgress.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findAddress(token)
            .compose(TransformUtils.<HttpResponseData<List<AddressResult>>>defaultSchedulers())
            .subscribe(new Subscriber<HttpResponseData<List<AddressResult>>>() {
              @Override
              public void onCompleted() {
                KLog.d();
              }

              @Override
              public void onError(Throwable e) {
                mView.loadAddressFail(HttpResponceCode.getOnErrorMsg(e));
                KLog.e(e.toString());
              }

              @Override
              public void onNext(HttpResponseData<List<AddressResult>> data) {
                // The list arrives wrapped in HttpResponseData; the view unwraps it only when the
                // code is 1.
                mView.loadAddressSuccess(data);
              }
            })
        );
    }

    @Override
    public void doDelAddress(String addressId) {
        // addressId is sent as given; the view records which row it belongs to before calling.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doDelAddress(token,addressId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadDelAddressFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        // A reply with a non-success code still arrives here rather than in
                        // onError; AddressActivity separates the cases by code.
                        mView.loadDelAddressSuccess(data);
                    }
                })
        );
    }

    @Override
    public void doDefaultAddress(String addressId) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doDefaultAddress(token,addressId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadDefaultAddressFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        // On code 1 the view reloads the whole list through findAddress.
                        mView.loadDefaultAddressSuccess(data);
                    }
                })
        );
    }
}
