/*
 * Pairs the favorites screen with its presenter. The presenter methods start the list and delete
 * requests. Each request has a success callback that takes the raw response and a fail callback
 * that takes an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface CollectContract {
    interface View extends BaseView {
        void loadUserCollectSuccess(HttpResponseData<List<CollectResult>> data);

        void loadUserCollectFail(String msg);

        void loadDelUserCollectSuccess(HttpResponseData data);

        void loadDelUserCollectFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void findUserCollect();

        void doDelUserCollect(String collectId);
    }
}
