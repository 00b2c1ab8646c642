/*
 * Pairs the detail screen's view and presenter. The presenter's findNewsDetail takes a news id and
 * reports back to the view, either with the whole response or with a message text.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.NewsDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;

/**
 * 契约接口
 *
 */
public interface FishLettersDetailContract {

    interface View extends BaseView {
        void loadNewsDetailSuccess(HttpResponseData<NewsDetailResult> resultHttpResponseData);

        void loadNewsDetailFail(String s);


    }

    interface Presenter extends BasePresenter<FishLettersDetailContract.View> {
        void findNewsDetail(String newsId);


    }
}
