/*
 * Requests the banner picture list through RetrofitManager on the default schedulers from
 * TransformUtils and turns the reply into one view callback. The subscription is handed to
 * addSubscribe. Server replies and transport errors both end in loadBannerFail when they fail.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.BannerResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class BannerPresenter extends RxPresenter<BannerContract.View> implements BannerContract.Presenter {

    @Override
    public void findPicture() {
        addSubscribe(RetrofitManager.getInstance(1).findPicture()
                .compose(TransformUtils.<HttpResponseData<List<BannerResult>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<BannerResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // Network or parsing errors are turned into a display message by
                        // HttpResponceCode and go to the same callback as a server-side refusal.
                        mView.loadBannerFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<BannerResult>> data) {
                        int code = data.getCode();
                        String msg = data.getMsg();
                        // The server code decides the outcome. Code 0 passes the server message to
                        // loadBannerFail, and code 1 passes the payload to loadBannerSuccess. Any
                        // other code reaches neither callback.
                        switch (code) {
                            case 0:
                                mView.loadBannerFail(msg);
                                break;
                            case 1:
                                mView.loadBannerSuccess(data.getData());
                                break;
                        }
                    }
                })
        );
    }
}
