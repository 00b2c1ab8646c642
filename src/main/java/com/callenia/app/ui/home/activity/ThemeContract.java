/*
 * MVP contract with two independent requests for a theme screen: a paged goods list through
 * findActivityGoods(pageNum, pageSize), and a picture list through findActivityPicture(). Each
 * request has its own success and failure callback.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.ActivityPictureResult;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface ThemeContract {
    interface View extends BaseView {
        void loadActivityGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data);
        void loadActivityGoodsFail(String message);
        /**
         * Pictures come wrapped in HttpResponseData rather than the page wrapper, and the request
         * takes no paging arguments.
         */
        void loadActivityPictureSuccess(HttpResponseData<List<ActivityPictureResult>> data);
        void loadActivityPictureFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void findActivityGoods(int pageNum, int pageSize);
        void findActivityPicture();
    }
}
