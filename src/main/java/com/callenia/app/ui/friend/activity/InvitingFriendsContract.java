/*
 * MVP contract for the invited-friends screen. The presenter's findMyInviter() reports back
 * through the View's success callback with a paged list, or through the failure callback with a
 * message.
 */
package com.callenia.app.ui.friend.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.Inviting;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface InvitingFriendsContract {
    interface View extends BaseView {
        //我邀请的好友
        void findMyInviterSuccess(HttpResponsePage<List<Inviting>> data);
        void findMyInviterFail(String msg);
    }
    interface Presenter extends BasePresenter<View> {
        //我邀请的好友
        void findMyInviter();
    }
}
