/*
 * Fetches goods categories and submits a pickup QR-code request through RetrofitManager. Each runs
 * on the default schedulers from TransformUtils, and its subscription is handed to addSubscribe.
 * The category request maps the server code to a view callback, while the QR-code request forwards
 * every reply as it is.
 */
package com.callenia.app.ui.main.fragment;

import android.util.Log;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsCodeResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class ClassifyPresenter extends RxPresenter<ClassifyContract.View> implements ClassifyContract.Presenter {


    @Override
    public void findGoodsCode() {
        addSubscribe(RetrofitManager.getInstance(1).findGoodsCode()
                .compose(TransformUtils.<HttpResponseData<List<GoodsCodeResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<GoodsCodeResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Network and parsing errors are turned into a display message and sent to
                        // the same failure callback as a code 0 reply.
                        mView.loadGoodsCodeFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<GoodsCodeResult>> data) {
                        int code = data.getCode();
                        String msg = data.getMsg();
                        Log.e("666", "msg:" + msg);
                        // Code 0 sends the server message to loadGoodsCodeFail, and code 1 passes
                        // the whole response to loadGoodsCodeSuccess, which checks the code again.
                        // Any other code triggers no callback.
                        switch (code) {
                            case 0:
                                mView.loadGoodsCodeFail(msg);
                                break;
                            case 1:
                                mView.loadGoodsCodeSuccess(data);
                                break;
                        }
                    }
                })
        );
    }

    @Override
    public void takeDeliveryrQRcode(String token, String goodsId) {
        mView.showProgress();
        // The token sent is the one stored in Hawk under the key "token".
        String token1 = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).takeDeliveryrQRcode(token1,goodsId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadtakeDeliveryrQRcodeFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        // Every reply reaches the success callback, whatever its code. Only
                        // network or parsing errors go to loadtakeDeliveryrQRcodeFail.
                        mView.loadtakeDeliveryrQRcodeSuccess(data);
                    }
                })
        );
    }
}
