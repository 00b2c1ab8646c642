/*
 * Fetches a member's record by id from the remote API using the token stored in Hawk and passes
 * the outcome to the view. The request runs on TransformUtils.defaultSchedulers and is registered
 * through addSubscribe. Each emitted bean goes to loadNickAndUrlSuccess, and an error goes to
 * loadNickAndUrlFail as a message built by HttpResponceCode.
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

public class ConversationListPresenter extends RxPresenter<ConversationListContract.View> implements
        ConversationListContract.Presenter {
    @Override
    public void selectMemberById(String memberId) {
        // Progress is shown before the request, and nothing in this presenter hides it, so the
        // view's success and fail handlers own that.
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).selectMemberById(token, memberId)
                .compose(TransformUtils.<HttpResponseBean>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponseBean>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view gets only the converted message; the throwable itself is only
                        // logged.
                        mView.loadNickAndUrlFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponseBean responseBean) {
                        KLog.e(responseBean.toString());
                        mView.loadNickAndUrlSuccess(responseBean);
                    }
                }));
    }
}
