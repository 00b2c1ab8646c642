/*
 * Pairs the reply screen's view callbacks with its presenter requests. Each request reports to the
 * view through a Success or Fail callback named after it; for example, zan ends in zanSuccess or
 * zanFail.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SubresponseContract {



    interface View extends BaseView {

        void selectCommentDetailFail(String msg);

        void selectCommentDetailSuccess(HttpResponseBean bean);

        void zanSuccess(HttpResponseData data);

        void zanFail(String msg);

        void insertCommentContentFail(String msg);

        void insertCommentContentSuccess(HttpResponseBean bean);

        void selectCommentSuccess(HttpResponseBean bean);

        void selectCommentFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        /**
         * The activity passes page numbers starting at 1.
         */
        void selectCommentDetail(String id, int page);

        void zan(String commentId);

        void insertCommentContent(String id,String content);

        void selectComment(String id);
    }

}
