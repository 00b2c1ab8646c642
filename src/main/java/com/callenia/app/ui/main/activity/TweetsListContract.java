/*
 * Pairs the article list screen's view callbacks with the presenter requests that drive them: one
 * request for the category list and one for a page of articles.
 */
package com.callenia.app.ui.main.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseList;

public interface TweetsListContract {
    interface View extends BaseView {
        void selectArticlePageSuccess(HttpResponseBean data);

        void selectArticlePageFail(String msg);

        void selectArticleClassifyListSuccess(HttpResponseList<DataModel> data);

        void selectArticleClassifyListFail(String msg);

    }


    interface Presenter extends BasePresenter<View> {

        void selectArticleClassifyList();

        /**
         * page starts at 1; the view keeps the counter and passes it in.
         */
        void selectArticlePage(String articleClassifyId, int page);
    }
}
