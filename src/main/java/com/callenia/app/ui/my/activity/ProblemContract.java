/*
 * Pairs the common-questions screen with its presenter: the presenter loads a page by number and
 * reports either the raw paged response or an error message to the view.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.response.HttpResponsePage;

import java.util.List;

public interface ProblemContract {

    interface View extends BaseView {

        void loadCommonProblemSuccess(HttpResponsePage<List<ExpressNewsResult>> data);

        void loadCommonProblemFail(String message);

    }

    interface Presenter extends BasePresenter<View> {

        void findCommonProblem(int page);

    }

}
