/*
 * Drives the theme screen's two network loads: one page of activity goods and the activity
 * pictures. Each method shows the view's progress indicator, asks RetrofitManager.getInstance(1)
 * for an observable, applies TransformUtils.defaultSchedulers(), and hands the subscription to
 * addSubscribe from RxPresenter. A result goes straight to the view's success callback. A failure
 * is logged, turned into a message by HttpResponceCode.getOnErrorMsg, and passed to the matching
 * fail callback. mView must be attached before either method runs, since both call it first.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.ActivityPictureResult;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.TransformUtils;
import com.socks.library.KLog;

import java.util.List;

import rx.Subscriber;

public class ThemePresenter extends RxPresenter<ThemeContract.View> implements ThemeContract.Presenter {


    /**
     * 查询为分页商品信息
     * @param pageNum
     * @param pageSize
     */
    @Override
    public void findActivityGoods(int pageNum, int pageSize) {
        mView.showProgress();
        // Page number and size are sent as strings, so 1 and 10 become "1" and "10"; the whole
        // paged response, not just its list, reaches the view.
        addSubscribe(RetrofitManager.getInstance(1).findActivityGoods(String.valueOf(pageNum), String.valueOf(pageSize))
                .compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<HttpResponsePage<List<GoodsDetailResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadActivityGoodsFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<GoodsDetailResult>> result) {
                        mView.loadActivityGoodsSuccess(result);
                    }
                }));

    }

    /**
     * 查询活动图片
     */
    @Override
    public void findActivityPicture() {
        mView.showProgress();
        // Takes no paging arguments; the response wraps the picture list in HttpResponseData
        // rather than a page.
        addSubscribe(RetrofitManager.getInstance(1).findActivityPicture()
                .compose(TransformUtils.defaultSchedulers()).subscribe(new Subscriber<HttpResponseData<List<ActivityPictureResult>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.loadActivityPictureFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseData<List<ActivityPictureResult>> result) {
                        mView.loadActivityPictureSuccess(result);
                    }
                }));
    }
}
