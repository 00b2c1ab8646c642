/*
 * Defines the presenter and view pair for the manager screen. Each of the two presenter requests
 * has a Success callback that takes the response bean and a Fail callback that takes a message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface ManagerOnlineContract {
    interface View extends BaseView {
        //获取经络申请人消息数量
        void selectUserDistributorApplyNumSuccess(HttpResponseBean bean);
        /**
         * Gets a text message, not the throwable, so the view only needs to display it.
         */
        void selectUserDistributorApplyNumFail(String msg);
        //取消经络码
        void cancelUserDistributorCodeSuccess(HttpResponseBean bean);
        /**
         * Reports a failed cancellation as a message, in the same way as the other Fail callback.
         */
        void cancelUserDistributorCodeFail(String msg);

    }
    interface Presenter extends BasePresenter<View> {
        //获取经络申请人消息数量
        void selectUserDistributorApplyNum();
        //取消经络码
        void cancelUserDistributorCode();

    }

}
