/*
 * Declares a presenter and view pair that adds nothing to BasePresenter and BaseView.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;

public interface CustomerContract {
    interface Presenter extends BasePresenter<View>{
    }

    interface View extends BaseView {
    }
}
