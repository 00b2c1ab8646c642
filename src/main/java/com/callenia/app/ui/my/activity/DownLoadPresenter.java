/*
 * Runs the two price-tag package requests for DownLoadListActivity: generating a product QR code
 * package, and fetching one page of waiting zip files. Each method shows progress and reads the
 * login token stored in Hawk under "token". It then subscribes through RetrofitManager and
 * registers the subscription with the base presenter. The raw response or an error message goes to
 * the matching view callback, which hides progress.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class DownLoadPresenter extends RxPresenter<DownLoadContract.View>
        implements DownLoadContract.Presenter {

    //生产商品标签信息
    @Override
    public void createProductQRCode() {
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager
                .getInstance(1)
                .createProductQRCode(token)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        // getOnErrorMsg turns the throwable into display text, so the view
                        // receives only a message and never the exception.
                        mView.createProductQRCodeFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean bean) {
                        // The bean is passed on without checking its code, so the view sees every
                        // decoded response whatever its code.
                        mView.createProductQRCodeSuccess(bean);
                    }
                })
        );
    }

    //根据当前登录用户查询商品标签包文件信息（分页）
    @Override
    public void selectYmWaitQRCodeZipFilesPage(int pageNum) {
        mView.showProgress();
        String token = Hawk.get("token");
        // pageNum goes out unchanged; the activity owns the paging and starts it at 1.
        addSubscribe(RetrofitManager
                .getInstance(1)
                .selectYmWaitQRCodeZipFilesPage(token,pageNum)
                .compose(TransformUtils.defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.e(e.toString());
                        mView.selectYmWaitQRCodeZipFilesPageFail(HttpResponceCode.getOnErrorMsg(e));
                    }

                    @Override
                    public void onNext(HttpResponseBean bean) {
                        mView.selectYmWaitQRCodeZipFilesPageSuccess(bean);
                    }
                })
        );
    }

}
