/*
 * Pairs the comment-detail view with its presenter. Each presenter request has a Success callback
 * that receives the raw response and a Fail callback that receives a message ready to show.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface CommentDetailtract {

   interface View extends BaseView {
      void selectCommentDetailSuccess(HttpResponseBean bean);

      void selectCommentDetailFail(String msg);

      void insertCommentContentSuccess(HttpResponseBean bean);

      void insertCommentContentFail(String msg);

      /**
       * The like result arrives as HttpResponseData rather than HttpResponseBean, because that is
       * the type the presenter's zan call produces.
       */
      void zanSuccess(HttpResponseData date);

      void zanFail(String msg);

      void selectCommentSuccess(HttpResponseBean bean);

      void selectCommentFail(String msg);
   }

   interface Presenter extends BasePresenter<View> {
      void selectCommentDetail(String id, int pageIndex);

      void insertCommentContent(String pid, String content);

      void zan(String id);

      void selectComment(String id);
   }
}
