/*
 * Declares the view and presenter contract for the manager-application form. The presenter takes
 * the form values, type and distributorId. A request that is actually sent ends in the success
 * callback with the server response, or in the failure callback with an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface AddManagerInfoContract {
    interface View extends BaseView {
        //提交店长申请信息
        void saveUserDistributorApplySuccess(HttpResponseBean bean);
        /**
         * Receives only a displayable error text, not the exception itself.
         */
        void saveUserDistributorApplyFail(String msg);
    }
    interface Presenter extends BasePresenter<View> {
        //提交店长申请信息
        void saveUserDistributorApply(String userName, String phone, String province, String city, String district,
                                      String commonAddress, int type, String remake, String distributorId);
    }
}
