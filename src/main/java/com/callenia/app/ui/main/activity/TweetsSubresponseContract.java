/*
 * Defines the view and presenter contract for the reply screen. Each of the four presenter
 * requests is matched by a Success and a Fail callback on the view, and the view's callbacks are
 * where the progress indicator is hidden.
 */
package com.callenia.app.ui.main.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface TweetsSubresponseContract {
    interface View extends BaseView {
        void selectCommentDetailSuccess(HttpResponseBean result);

        void selectCommentDetailFail(String msg);

        void selectCommentSuccess(HttpResponseBean result);

        void selectCommentFail(String msg);

        void insertCommentContentSuccess(HttpResponseBean result);

        void insertCommentContentFail(String msg);

        /**
         * Unlike the other success callbacks, zan results arrive as HttpResponseData rather than
         * HttpResponseBean.
         */
        void zanSuccess(HttpResponseData result);

        void zanFail(String msg);
    }

    interface Presenter extends BasePresenter<TweetsSubresponseContract.View> {
        void selectCommentDetail(String reviewId, int page);

        void selectComment(String reviewId);

        void insertCommentContent(String reviewId, String content);

        void zan(String id);
    }
}
