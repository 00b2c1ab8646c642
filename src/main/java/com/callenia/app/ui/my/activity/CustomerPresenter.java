/*
 * Presenter for the customer screen; it adds nothing to RxPresenter.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.RxPresenter;

public class CustomerPresenter extends RxPresenter<CustomerContract.View>
        implements CustomerContract.Presenter {


}
