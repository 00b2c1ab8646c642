/*
 * Pairs the address list screen with its presenter. findAddress, doDelAddress and doDefaultAddress
 * each report back through two view methods: a success method that gets the raw response, and a
 * fail method that gets error text.
 */
package com.callenia.app.ui.address.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public interface AddressContract {
    interface View extends BaseView {
        void loadAddressSuccess(HttpResponseData<List<AddressResult>> data);

        void loadAddressFail(String msg);

        void loadDelAddressSuccess(HttpResponseData data);

        void loadDelAddressFail(String msg);

        void loadDefaultAddressSuccess(HttpResponseData data);

        void loadDefaultAddressFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void findAddress();

        void doDelAddress(String addressId);

        void doDefaultAddress(String addressId);
    }
}
