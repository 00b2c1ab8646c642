/*
 * Implements ShopProfitContract with no behaviour beyond what the RxPresenter base provides.
 */
package com.callenia.app.ui.my.fragment;

import com.callenia.app.base.RxPresenter;

public class ShopProfitPresenter extends RxPresenter<ShopProfitContract.View>
        implements ShopProfitContract.Presenter {

}
