/*
 * Declares two requests for a message presenter and the view callbacks that receive their results.
 * MessagePresenter answers selectMsgGroup through loadMessageSuccess or loadMessageFail, and
 * selectAllMsg through loadMessageDetailSuccess or loadMessageDetailFail.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;

import java.util.List;

/**
 * 消息管理
 */

public interface MessageContract {

    interface Presenter extends BasePresenter<View> {
        void selectMsgGroup(String type);

        void selectAllMsg(String msgType, String type);
    }

    interface View extends BaseView {
        void loadMessageSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data);

        void loadMessageFail(String msg);

        void loadMessageDetailSuccess(HttpResponseBean<List<GoodsSellOrderResult>> data);

        void loadMessageDetailFail(String msg);
    }


}
