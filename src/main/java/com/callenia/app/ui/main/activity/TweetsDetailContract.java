/*
 * Pairs the article-detail presenter requests with the view callbacks that receive their results:
 * each Presenter method answers through a matching Success or Fail method on View. BasePresenter
 * ties the presenter to this View type.
 */
package com.callenia.app.ui.main.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

/**
 * <p>
 * Description TweetsDetailContract
 */

public interface TweetsDetailContract {

    /**
     * Success callbacks receive the server reply with its code and message, while Fail callbacks
     * receive only a message string.
     */
    interface View extends BaseView {
        void selectArticleSuccess(HttpResponseBean respones);

        void selectArticleFail(String msg);

        void insertCommentContentSuccess(HttpResponseBean respones);

        void insertCommentContentFail(String msg);
        void zanSuccess(HttpResponseData respones);

        void zanFail(String msg);

        void selectCommentDetailFail(String msg);
        void selectCommentDetailSuccess(HttpResponseBean respones);

        //加入收藏
        void loadAddCollectlFail(String msg);

        void loadAddCollectSuccess(HttpResponseData respones);

        void loadDelUserCollectFail(String msg);

        void loadDelUserCollectSuccess(HttpResponseData respones);



    }

    interface Presenter extends BasePresenter<TweetsDetailContract.View> {
        void selectArticle(String id);
        void insertCommentContent(String responseId,String content);
        /**
         * Takes the id of whatever is being liked; the all-comments screen passes either the
         * article id or a comment id here.
         */
        void zan(String respones);
        /**
         * pageNumber is 1-based, as the all-comments screen uses it.
         */
        void selectCommentDetail(String id,int pageNumber);
        // 加入收藏
        void doAddCollect(String articleId);
        void doDelUserCollect(String userCollectId);

    }

}
