/*
 * Defines the MVP contract for the pay-order screen: the Presenter starts the order load, the
 * three payment requests and the SMS request, and the View gets one success and one failure
 * callback for each of these five requests.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.BaseView;
import com.callenia.app.model.bean.RequestPayResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponseOrder;

public interface PayOrderContract {
	interface View extends BaseView {
		void loadPayOrderSuccess(HttpResponseData<RequestPayResult> responseData);

		void loadPayOrderFail(String errorMsg);

		void loadDoPayOrderSuccess(HttpResponseData responseData);

		void loadDoPayOrderFail(String errorMsg);

		void loadDoPayMoneyOrderSuccess(HttpResponseData responseData);

		void loadDoPayMoneyOrderFail(String errorMsg);

		void loadDoPayWechatOrderSuccess(HttpResponseOrder orderData);

		void loadDoPayWechatOrderFail(String errorMsg);

		void loadSendSmsSuccess(HttpResponseData data);

		void loadSendSmsFail(String error);
	}

	interface Presenter extends BasePresenter<View> {
		void toPayOrder(String orderId);

		void doPayOrder(String orderId, String payType);

		/**
		 * verifyCode carries either the pay password from the dialog or the SMS code from the
		 * popup.
		 */
		void daPayMoenyOrder(String orderId, String verifyCode);

		void doPayWeChatOrder(String orderId, String payType);

		void toSendSms(String phone);
	}
}
