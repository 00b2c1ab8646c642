/*
 * Pairs a view and a presenter for the online distributor list. The presenter loads pages of
 * distributor codes and saves a distributor's scale and state. The view receives each outcome
 * either as a success callback carrying the raw response bean or as a fail callback carrying a
 * message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

import java.util.Map;

public interface OnLineListContract {

    interface View extends BaseView {
        void selectDistributorCodeListSuccess(HttpResponseBean data);

        void selectDistributorCodeListFail(String msg);

        void saveDistributorSuccess(HttpResponseBean data);

        void saveDistributorFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void selectDistributorCodeList(int page);

        /**
         * The map carries the key that identifies the entry, either "id" or "userPhone".
         * OnLineListManagerActivity passes state 1 to set a scale and state 0 to unbind.
         */
        void saveDistributor(Map<String, String> map, String scale, int state);
    }
}
