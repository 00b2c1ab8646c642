/*
 * Runs the two message queries in MessageContract against the server. Each call reads the stored
 * login token from Hawk, calls RetrofitManager instance 1, applies
 * TransformUtils.defaultSchedulers and registers the subscription through addSubscribe. A response
 * goes to the view unchanged. An error is logged, turned into display text by
 * HttpResponceCode.getOnErrorMsg and passed to the matching fail callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class MessagePresenter extends RxPresenter<MessageContract.View> implements MessageContract.Presenter {

    @Override
    public void selectMsgGroup(String type) {
        // Only the group query shows progress here, and neither subscriber callback hides it, so
        // the view's success and fail handlers must do that.
        mView.showProgress();
        // The token is read on every call rather than cached, so a token saved by a later login is
        // used by the next request.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectMsgGroup(token, type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The view receives only the converted message, while the full exception
                        // text goes to the log.
                        mView.loadMessageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> data) {
                        mView.loadMessageSuccess(data);
                    }
                })
        );
    }

    @Override
    public void selectAllMsg(String msgType, String type) {
        // Unlike selectMsgGroup, no progress indicator is shown before this request.
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectAllMsg(token, msgType, type)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadMessageDetailFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> data) {
                        mView.loadMessageDetailSuccess(data);
                    }
                })
        );
    }

}
