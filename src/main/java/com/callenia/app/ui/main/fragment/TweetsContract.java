/*
 * Declares the tweets screen contract: the presenter requests the article category list and a
 * recommended-article page, and the view has one success and one failure callback for each.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseList;

public interface TweetsContract {

    interface Presenter extends BasePresenter<TweetsContract.View> {

        void selectArticleClassifyList();

        /**
         * Takes an article type, and unlike the category list its result arrives as a plain
         * HttpResponseBean rather than a typed list.
         */
        void selectRecommendArticlePage(int articleType);
    }

    interface View extends BaseView {

        void selectArticleClassifyListSuccess(HttpResponseList<DataModel> response);

        void selectArticleClassifyListFail(String msg);

        void selectRecommendArticlePageSuccess(HttpResponseBean response);

        void selectRecommendArticlePageFail(String msg);
    }
}
