/*
 * Declares the shop profit screen's contract, whose view and presenter add nothing to the base
 * interfaces.
 */
package com.callenia.app.ui.my.fragment;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;

public interface ShopProfitContract {
    // ------------------> View

    interface View extends BaseView {
    }

    // ------------------> Presenter

    interface Presenter extends BasePresenter<ShopProfitContract.View> {
    }
}
