/*
 * Fetches the current user's inviter list for the attached view. If the network check fails, the
 * view gets an error message at once and no request is sent. Otherwise the view's progress is
 * shown, the saved token is read from Hawk, and the request runs through
 * TransformUtils.defaultSchedulers. Its subscription is registered with addSubscribe, and the page
 * result or an error message goes back to the view.
 */
package com.callenia.app.ui.friend.activity;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.Inviting;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.NetUtil;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import java.net.UnknownHostException;
import java.util.List;

import rx.Subscriber;

public class InvitingFriendsPresenter extends RxPresenter<InvitingFriendsContract.View>
        implements InvitingFriendsContract.Presenter {

    @Override
    public void findMyInviter() {
        if (NetUtil.isNetworkErrThenShowMsg()) {
            // A new UnknownHostException is passed so the offline case gets the same message
            // mapping that onError would give a lookup failure.
            mView.findMyInviterFail(HttpResponceCode.getOnErrorMsg(new UnknownHostException()));
            return;
        }
        mView.showProgress();
        String token = Hawk.get("token");
        addSubscribe(RetrofitManager.getInstance(1).findMyInviter(token)
                .compose(TransformUtils.<HttpResponsePage<List<Inviting>>>defaultSchedulers())
                .subscribe(new Subscriber<HttpResponsePage<List<Inviting>>>() {
                    @Override
                    public void onCompleted() {
                        KLog.d();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.findMyInviterFail(HttpResponceCode.getOnErrorMsg(e));
                        KLog.e(e.toString());
                    }

                    @Override
                    public void onNext(HttpResponsePage<List<Inviting>> result) {
                        mView.findMyInviterSuccess(result);
                    }
                }));
    }
}
