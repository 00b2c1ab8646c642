/*
 * Contract for the transaction-details screen, covering two requests. The first fetches the paged
 * account records, with the page passed as a string. The second makes a withdrawal for an amount
 * and a pay type. Each request has its own success and failure callback.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.model.http.response.HttpResponseData;

import java.util.List;

public class TransactionContract {
     interface View extends BaseView {

         //加载交易明细
        void loadfindUserAccountRecordSuccess(HttpResponseData<List<UserAccountRecord>> data);

        void loadfindUserAccountRecordFail(String message);

        //加载提现
        void loaddoPresentSuccess(HttpResponseData data);

        void loaddoPresentFail(String message);
    }

     interface Presenter extends BasePresenter<View> {

       // 加载交易明细
        void findUserAccountRecord(String page);

        //提现
        void doPresent(String amount, String payType);

    }

}
