/*
 * Bridges the home screen view and the HTTP layer: each method starts one remote query from
 * RetrofitManager, applies TransformUtils.defaultSchedulers to the stream, and forwards the result
 * or an error text to the matching success or fail callback on mView. Every subscription goes
 * through addSubscribe, so the RxPresenter base class holds it. findInfoMessage, findGoods,
 * findAllGoods and takeDeliveryrQRcode call mView before the request starts, so a view must
 * already be attached when they run. Errors are logged and turned into display text by
 * HttpResponceCode.getOnErrorMsg. The class keeps no fields of its own.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.bean.InfoMessageResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

/**
 * Implements the presenter side of HomeContract. Each public method maps one-to-one onto one
 * remote call and onto one pair of load...Success / load...Fail view callbacks.
 */
public class HomePresenter extends RxPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Override
    public void findInfoMessage() {
        // The progress indicator is shown before subscribing, so it appears even when the request
        // fails quickly.
        mView.showProgress();
        // addSubscribe hands the subscription to the base presenter, which keeps it together with
        // the others started here.
        addSubscribe(RetrofitManager.getInstance(1).findInfoMessage()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<InfoMessageResult>>>() {

                    @Override
                    public void onCompleted() {
                        // Completion is only logged; all delivery to the view happens in onNext
                        // and onError.
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception is logged, while the view receives only the text built
                        // from it by getOnErrorMsg.
                        KLog.e(e.toString());
                        mView.loadInfoMessageFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponseData<List<InfoMessageResult>> infoMessages) {
                        // The whole wrapper is passed on unchanged, so the view must unpack the
                        // list and any status fields itself.
                        mView.loadInfoMessageSuccess(infoMessages);
                    }
                }));
    }

    @Override
    public void findGoods() {
        // findGoods is the only method here that calls hideProgress, once in onError and once in
        // onNext, so the indicator is cleared on either outcome.
        mView.showProgress();
        addSubscribe(RetrofitManager.getInstance(1).findGoods()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseData<List<GoodsDetailResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                        // hideProgress runs after the fail callback, so the view can still show
                        // its error while the indicator is visible.
                        mView.hideProgress();
                    }


                    @Override
                    public void onNext(HttpResponseData<List<GoodsDetailResult>> goods) {
                        mView.loadGoodsSuccess(goods);
                        // The success callback runs before hideProgress, the same order as on
                        // failure.
                        mView.hideProgress();
                    }
                }));
    }

    @Override
    public void findSellOrder(int pageNum, int pageSize) {
        // Paging values are sent as strings. For example, pageNum 2 and pageSize 10 become "2" and
        // "10". No progress indicator is shown for this request.
        addSubscribe(RetrofitManager.getInstance(1).findSellOrder(String.valueOf(pageNum), String.valueOf(pageSize))
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadSellOrderFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> goods) {
                        // The paged wrapper is forwarded as is, leaving page bookkeeping to the
                        // view.
                        mView.loadSellOrderSuccess(goods);
                    }
                }));
    }

    @Override
    public void selectCodeSubject() {
        // This query takes no arguments and shows no progress indicator; its result arrives
        // through loadSelectCodeSubjectSuccess.
        addSubscribe(RetrofitManager.getInstance(1).selectCodeSubject()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsDetailResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadSelectCodeSubjectFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponseBean<List<GoodsDetailResult>> goods) {
                        mView.loadSelectCodeSubjectSuccess(goods);
                    }
                }));
    }

    @Override
    public void selectBrandSubject() {
        // Same flow as selectCodeSubject, reporting through the brand callbacks instead.
        addSubscribe(RetrofitManager.getInstance(1).selectBrandSubject()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsDetailResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadSelectBrandSubjectFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponseBean<List<GoodsDetailResult>> goods) {
                        mView.loadSelectBrandSubjectSuccess(goods);
                    }
                }));
    }


    @Override
    public void findAllGoods(int pageNum, int pageSize, String brandId, String productCategoryId, String priceFrom) {
        mView.showProgress();
        // Only the first five arguments come from the caller. The trailing "", "", "", "0", "0"
        // are sent unchanged on every call.
        addSubscribe(RetrofitManager.getInstance(1).findAllGoods(String.valueOf(pageNum), String.valueOf(pageSize), brandId, productCategoryId, priceFrom,
                "", "", "", "0", "0")
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadAllGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> goods) {
                        mView.loadAllGoodsSuccess(goods);
                    }
                }));
    }

    @Override
    public void selectActivity() {
        // Unlike the other list queries here, this one yields GoodsSellOrderResult items.
        addSubscribe(RetrofitManager.getInstance(1).selectActivity()
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean<List<GoodsSellOrderResult>>>() {

                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadselectActivityFail(HttpResponceCode.getOnErrorMsg(e));
                    }


                    @Override
                    public void onNext(HttpResponseBean<List<GoodsSellOrderResult>> goods) {
                        mView.loadselectActivitySuccess(goods);
                    }
                }));
    }

    @Override
    public void takeDeliveryrQRcode(String orderId, String customerId) {
        mView.showProgress();
        // The token is read from Hawk storage under the key "token" and cast to String on each
        // call, so it reflects whatever was last stored there.
        String token = (String) Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).takeDeliveryrQRcode(token,customerId)
                .compose(TransformUtils.defaultSchedulers())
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
                    public void onNext(HttpResponseData goods) {
                        mView.loadtakeDeliveryrQRcodeSuccess(goods);
                    }
                }));
    }

}
