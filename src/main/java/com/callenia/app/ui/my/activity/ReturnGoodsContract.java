/*
 * Contract between the exchange screen and its presenter. The presenter accepts the exchange
 * application and image-upload requests and reports each one back to the view, either through a
 * success method carrying the server response or through a fail method carrying an error message.
 */
package com.callenia.app.ui.my.activity;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.http.response.HttpResponseData;

import okhttp3.MultipartBody;

public interface ReturnGoodsContract {
    interface View extends BaseView {
        /**
         * 申请换货成功
         * @param httpResponse
         */
        void loadApplyExchangeGoodsSuccess(HttpResponseData httpResponse);

        /**
         * 申请换货失败
         * @param message
         */
        void loadApplyExchangeGoodsFail(String message);

        /**
         * 上传图片成功
         * @param httpResponse
         */
        void loadUploadImageSuccess(HttpResponseData httpResponse);

        /**
         * 上传图片失败
         * @param message
         */
        void loadUploadImageFail(String message);

    }

    /**
     * exchangeImage is the comma-separated list of uploaded image URLs, with no trailing comma.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 申请换货
         * @param orderId
         * @param exchangeReason
         * @param exchangeContent
         * @param exchangeImage
         */
        void doApplyExchangeGoods(String orderId,String exchangeReason,String exchangeContent,String exchangeImage);

        /**上传图片*/
        void doUploadImage(MultipartBody.Part part);

    }
}
