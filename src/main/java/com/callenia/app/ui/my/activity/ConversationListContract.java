/*
 * Pairs a presenter that looks up a member by id with a view that receives either the raw response
 * bean or an error message string.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface ConversationListContract {
    interface Presenter extends BasePresenter<View>{
        void selectMemberById(String memberId);
    }

    interface View extends BaseView {
        void loadNickAndUrlSuccess(HttpResponseBean responseBean);

        void loadNickAndUrlFail(String msg);
    }
}
