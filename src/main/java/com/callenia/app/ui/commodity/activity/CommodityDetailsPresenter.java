/*
 * Fetches a product's share link for the detail screen. It shows progress, reads the stored
 * "token" from Hawk and calls the share-link API. The schedulers come from
 * TransformUtils.defaultSchedulers. The subscription goes through addSubscribe, and the result or
 * an error message is sent back to the view.
 */
package com.callenia.app.ui.commodity.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class CommodityDetailsPresenter extends RxPresenter<CommodityDetailContract.View> implements CommodityDetailContract.Presenter {


    @Override
    public void getGoodsShareLink(String goodsId) {
        mView.showProgress();
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1)
                .getGoodsShareLink(token, goodsId)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // The error is turned into a user-facing message by HttpResponceCode; the
                        // view hides the progress indicator and shows that message.
                        mView.getGoodsShareLinkFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean mGoodsHttpResponseBean) {
                        // The whole response is forwarded, and the view decides by its code
                        // whether to use it.
                        mView.getGoodsShareLinkSuccess(mGoodsHttpResponseBean);
                    }
                }));
    }

}
