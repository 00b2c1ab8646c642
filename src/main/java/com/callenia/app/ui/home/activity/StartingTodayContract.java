/*
 * MVP contract for goods listed under a creation time. findTodayGoods(pageNum, pageSize,
 * createTime) answers through loadTodayGoodsSuccess with a paged response, or through
 * loadTodayGoodsFail with a message.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.GoodsDetailResult;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface StartingTodayContract {
    interface View extends BaseView {
        void loadTodayGoodsSuccess(HttpResponsePage<List<GoodsDetailResult>> data);

        void loadTodayGoodsFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void findTodayGoods(int pageNum, int pageSize, String createTime);
    }
}
