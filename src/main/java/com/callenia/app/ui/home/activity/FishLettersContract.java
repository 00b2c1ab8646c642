/*
 * Pairs the news list screen with its presenter. findExpressNews fetches one page, and the view
 * receives either that page or an error message through its two callbacks.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface FishLettersContract {
    interface View extends BaseView{
        void loadExpressNewsSuccess(HttpResponsePage<List<ExpressNewsResult>> data);
        void loadExpressNewsFail(String message);
    }
    interface Presenter extends BasePresenter<View> {
        void findExpressNews(int pageNum,int pageSize);
    }
}
