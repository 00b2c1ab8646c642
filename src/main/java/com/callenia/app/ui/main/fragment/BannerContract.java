/*
 * Pairs a presenter that fetches banner pictures with a view that receives either a list of
 * BannerResult items or a failure message string.
 */
package com.callenia.app.ui.main.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.BannerResult;

import java.util.List;

public interface BannerContract {

    interface Presenter extends BasePresenter<View> {

        void findPicture();

    }

    interface View extends BaseView {

        void loadBannerSuccess(List<BannerResult> result);

        void loadBannerFail(String msg);

    }

}
