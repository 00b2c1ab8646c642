/*
 * Sends the exchange application and image uploads with the token read from Hawk under "token",
 * runs each call through the default schedulers transformer, and registers the subscription with
 * addSubscribe. Each call shows progress first and relies on the view to hide it in the matching
 * callback, so onCompleted only logs. A parsed server response goes to the success callback even
 * when its own code reports a failure; transport errors go to the fail callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import okhttp3.MultipartBody;

import rx.Subscriber;

/**
 * @Description: 申请换货
 **/
public class ReturnGoodsPresenter extends RxPresenter<ReturnGoodsContract.View> implements ReturnGoodsContract.Presenter {
    @Override
    public void doApplyExchangeGoods(String orderId, String reason, String content, String imgUrls){
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doApplyExchangeGoods(token,orderId,reason,content,imgUrls)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Converts the throwable into a message the user can read.
                        mView.loadApplyExchangeGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponse) {
                        mView.loadApplyExchangeGoodsSuccess(httpResponse);
                    }
                }));
    }

    @Override
    public void doUploadImage(MultipartBody.Part part) {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).doUploadImage(token,part)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Each failed upload reaches the view once, which lets the view pop
                        // exactly one queued path for it.
                        mView.loadUploadImageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData httpResponse) {
                        mView.loadUploadImageSuccess(httpResponse);
                    }
                }));
    }
}
