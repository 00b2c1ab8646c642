/*
 * MVP contract for a paged goods list. findChoiceGoods(pageNum, pageSize) reports back through
 * loadChoiceGoodsSuccess with the paged response, or through loadChoiceGoodsFail with a message.
 */
package com.callenia.app.ui.home.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.SelecteGoodsResult;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface SelecteGoodsContract {
    interface View extends BaseView {
        void loadChoiceGoodsSuccess(HttpResponsePage<List<SelecteGoodsResult>> data);
        void loadChoiceGoodsFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void findChoiceGoods(int pageNum, int pageSize);
    }
}
