/*
 * Declares the requests a card-info presenter offers and the callbacks its view receives in
 * return. Each request has a Success callback carrying the server response and a Fail callback
 * carrying a message string.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.Data;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;

public interface SaveCardInfoContract {
    // 中介者 连接view和presenter
    interface View extends BaseView {
        /**
         * Receives the saveUserCard response whole; the view reads the code itself to decide
         * between closing, showing the message or re-login.
         */
        void loadSaveUserCardSuccess(HttpResponseData<Data> requestAddUserCardDatas);

        void loadSaveUserCardFail(String msg);

        /**
         * Carries HttpResponseBean rather than HttpResponseData, matching the response type of
         * selectUserCardPage.
         */
        void loadSelectUserCardPageSuccess(HttpResponseBean requestAddUserCardDatas);

        void loadSelectUserCardPageFail(String msg);

        void loadSelectOrderAddressSuccess(HttpResponseData<Data> requestAddUserCardDatas);

        void loadSelectOrderAddressFail(String msg);

        void loadFillUpOrderIdentitySuccess(HttpResponseData<Data> requestAddUserCardDatas);

        void loadFillUpOrderIdentityFail(String msg);

        void loadChangeOrderIdentitySuccess(HttpResponseData<Data> requestAddUserCardDatas);

        void loadChangeOrderIdentityFail(String msg);

    }

    interface Presenter extends BasePresenter<View> {

        /**
         * As SaveCardInfoActivity calls it, cardId is the identifier given to the screen, cardName
         * the typed name and cardCode the typed ID number.
         */
        void saveUserCard(String cardId, String cardName, String cardCode);

        void selectUserCardPage();

        void fillUpOrderIdentity(String orderId, String cardName, String cardCode);

        void changeOrderIdentity(String orderId, String cardName, String cardCode);

        /**
         * The result arrives through loadSelectOrderAddressSuccess, where the card name and number
         * found in the order's address prefill the form.
         */
        void selectOrderAddress(String orderId);
    }
}
