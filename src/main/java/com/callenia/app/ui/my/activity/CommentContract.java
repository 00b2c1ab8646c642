/*
 * Declares the comment screen's contract: the presenter's requests for file upload, comment and
 * follow-up comment, and the view's success and failure callbacks, named after each request.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

import okhttp3.MultipartBody;

public interface CommentContract {

    interface View extends BaseView {
        void loadUploadFileSuccess(HttpResponseBean resultData);

        void loadUploadFileFail(String error);

        void insertCommentSuccess(HttpResponseData resultData);

        void insertCommentFail(String error);

        void insertAdditionalConmentSuccess(HttpResponseData resultData);

        void insertAdditionalConmentFail(String error);
    }

    /**
     * CommentActivity passes truncated int star values, commentGrade from 0 to 2, anonym as 0 or
     * 1, empty tags, and url as comma-joined upload addresses or an empty string.
     */
    interface Presenter extends BasePresenter<CommentContract.View> {
        /**
         * 多文件上传
         */
        void doUploadMultiFile(MultipartBody.Part description);

        /**
         * 上传评论
         */
        void insertComment(String productId,int productGrade,int serviceGrade,int logicGrade,int commentGrade,int anonym,String tags,String content,String url);

        /**
         * 追评
         */
        void insertAdditionalConment(String productId,String content,String url);
    }

}
