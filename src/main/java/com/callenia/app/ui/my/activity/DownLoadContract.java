/*
 * Pairs the price-tag download screen with its presenter. There are two requests: generating
 * product QR codes and fetching a numbered page of zip files. Each answers through a success
 * callback with the raw response or a fail callback with a message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseBean;

public interface DownLoadContract {

    interface View extends BaseView{

        void createProductQRCodeSuccess(HttpResponseBean data);

        void createProductQRCodeFail(String msg);

        void selectYmWaitQRCodeZipFilesPageSuccess(HttpResponseBean data);

        void selectYmWaitQRCodeZipFilesPageFail(String msg);
    }

    interface Presenter extends BasePresenter<View> {

        void createProductQRCode();

        void selectYmWaitQRCodeZipFilesPage(int pageNum);
    }
}
