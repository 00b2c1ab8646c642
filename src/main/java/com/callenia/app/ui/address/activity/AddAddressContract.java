/*
 * Pairs the add/edit-address screen with its presenter. The presenter offers create, fetch-one and
 * update requests. Each outcome comes back through a matching view method: the success method
 * receives the raw response, and the fail method receives error text.
 */
package com.callenia.app.ui.address.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.AddressResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface AddAddressContract {
  interface View extends BaseView {
    void loadAddAddressSuccess(HttpResponseBean data);

    void loadAddAddressFail(String msg);

    void loadAddressSuccess(HttpResponseData<AddressResult> data);

    void loadAddressFail(String msg);

    void loadUpdateAddressSuccess(HttpResponseData data);

    void loadUpdateAddressFail(String msg);
  }

  interface Presenter extends BasePresenter<View> {
    void doAddAddress(String name,
        String phone,
        String area,
        String address,
        String isDefault);

    void getAddress(String addressId);

    /**
     * Takes the same fields as doAddAddress, plus the id of the address being changed; isDefault
     * travels as a String.
     */
    void doUpdateAddress(String addressId,
        String name,
        String phone,
        String area,
        String address,
        String isDefault);
  }
}
