/*
 * Pairs CommentListActivity with CommentListPresenter. The presenter loads pages, filter counts
 * and likes, and for each request the view receives either the raw response or an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.Map;

public interface CommentListtract {

   interface View extends BaseView {
      void loadSelectCurrentPageSuccess(HttpResponseBean bean);

      void loadSelectCurrentPageFail(String msg);

      void selectCommentNumSuccess(HttpResponseData<DataModel> data);

      void selectCommentNumFail(String msg);

      void zanSuccess(HttpResponseData date);

      void zanFail(String msg);
   }

   interface Presenter extends BasePresenter<View> {
      /**
       * The activity starts page at 1, and map holds the optional filter parameters for that
       * request.
       */
      void selectCurrentPage(String goodsId, int page, Map<String, String> map);

      void selectCommentNum(String goodsId);

      void zan(String id);
   }
}
