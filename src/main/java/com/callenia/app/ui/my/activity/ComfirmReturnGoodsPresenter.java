/*
 * Sends the two return-goods requests: confirming an exchange and loading an order's exchange
 * details. Each method reads the token from Hawk, shows progress on the view, subscribes to the
 * RetrofitManager call and passes the subscription to addSubscribe. Every response that reaches
 * onNext goes to the view's success callback unchecked. Errors are turned into a message by
 * HttpResponceCode.getOnErrorMsg and go to the fail callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.Subscription;

public class ComfirmReturnGoodsPresenter extends RxPresenter<ComfirmReturnGoodsContract.View> implements ComfirmReturnGoodsContract.Presenter {
    @Override
    public void doComfirmExchangeGoods(String orderId, String goodsId, String remark) {
        mView.showProgress();
        String token = Hawk.get("token");
        // The service call takes remark before goodsId, the reverse of this method's parameter
        // order. Keep that mapping when changing either signature.
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .doComfirmExchangeGoods(token, orderId, remark, goodsId)
                .compose(TransformUtils.<HttpResponseData>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the message text reaches the view; the full throwable goes to the
                        // log.
                        KLog.e(e.toString());
                        mView.loadComfirmExchangeGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData data) {
                        mView.loadComfirmExchangeGoodsSuccess(data);
                    }
                });
        addSubscribe(rxSubscription);
    }

    @Override
    public void selectOrderExchangeMsg(String orderId) {
        // As with the confirm request, progress is only shown here. The view's success and fail
        // callbacks must hide it.
        mView.showProgress();
        String token = Hawk.get("token");
        Subscription rxSubscription = RetrofitManager.getInstance(1)
                .selectOrderExchangeMsg(token, orderId)
                .compose(TransformUtils.<HttpResponseData<GoodsSellOrderResult>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<GoodsSellOrderResult>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadOrderExchangeMsgFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<GoodsSellOrderResult> data) {
                        mView.loadOrderExchangeMsgSuccess(data);
                    }
                });
        addSubscribe(rxSubscription);
    }
}
