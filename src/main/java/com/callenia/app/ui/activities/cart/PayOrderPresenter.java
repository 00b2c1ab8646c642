/*
 * Sends the payment-screen requests to the server and reports each outcome to the attached view.
 * The four order methods read the saved login token from Hawk, call showProgress, then subscribe
 * to the matching RetrofitManager call composed with TransformUtils.defaultSchedulers() and
 * register the subscription through addSubscribe. toSendSms follows the same pattern without the
 * token or progress. A response goes unchanged to the view's Success callback, leaving the view to
 * inspect its code. A thrown error is turned into display text by HttpResponceCode.getOnErrorMsg
 * and sent to the matching Fail callback. mView is used without a null check, so a view must be
 * attached while these methods and their callbacks run.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.RequestPayResult;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.model.http.response.HttpResponseOrder;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class PayOrderPresenter extends RxPresenter<PayOrderContract.View> implements PayOrderContract.Presenter {

	@Override
	public void toPayOrder(String orderId) {
		// An empty order id is rejected before any progress indicator or request, so the view gets
		// only this message and no Fail callback.
		if (StringUtils.isEmpty(orderId)) {
			mView.showMsg("orderId不能为空");
			return;
		}
		mView.showProgress();
		// Hawk.get returns null when nothing was saved under "token"; the value is passed to the
		// request as it is.
		String token = Hawk.get("token");
		addSubscribe(RetrofitManager.getInstance(1).toPayOrder(token, orderId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData<RequestPayResult>>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						// Network and parsing failures end here instead of in onNext; the view
						// receives only the translated message, not the Throwable, which is logged
						// just above.
						mView.loadPayOrderFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData<RequestPayResult> requestPayResultHttpResponseData) {

						// The whole wrapper is forwarded without looking at its code, so a refusal
						// reported inside the response still reaches the Success callback.
						mView.loadPayOrderSuccess(requestPayResultHttpResponseData);
					}
				})
		);
	}

	@Override
	public void doPayOrder(String orderId, String paymentName) {
		mView.showProgress();
		String token = Hawk.get("token");
		addSubscribe(RetrofitManager.getInstance(1).doPayOrder(token, orderId,paymentName)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadDoPayOrderFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData requestPayResultHttpResponseData) {
						mView.loadDoPayOrderSuccess(requestPayResultHttpResponseData);
					}
				})
		);
	}

	@Override
	public void doPayWeChatOrder(String orderId, String appType) {
		mView.showProgress();
		String token = Hawk.get("token");
		// This endpoint answers with HttpResponseOrder rather than the HttpResponseData wrapper
		// used by the other calls, and that object goes straight to loadDoPayWechatOrderSuccess.
		addSubscribe(RetrofitManager.getInstance(1).doPayWeChatOrder(token, orderId,appType)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseOrder>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadDoPayWechatOrderFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseOrder httpResponseOrder) {
						mView.loadDoPayWechatOrderSuccess(httpResponseOrder);
					}
				})
		);
	}

	@Override
	public void daPayMoenyOrder(String orderId, String amount) {
		String token = Hawk.get("token");
		mView.showProgress();
		// amount travels as a String, so any number formatting is left to the caller.
		addSubscribe(RetrofitManager.getInstance(1).daPayMoenyOrder(token, orderId,amount)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadDoPayMoneyOrderFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData data) {
						mView.loadDoPayMoneyOrderSuccess(data);
					}
				})
		);
	}

	@Override
	public void toSendSms(String phone) {
		// Only emptiness is checked; no token is read and no progress is shown, so the SMS request
		// is sent with the phone number alone.
		if (StringUtils.isEmpty(phone)) {
			mView.showMsg("请输入手机号");
			return;
		}
		addSubscribe(RetrofitManager.getInstance(1).toSendSms(phone)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						mView.loadSendSmsFail(HttpResponceCode.getOnErrorMsg(e));
						KLog.e(e.toString());
					}

					@Override
					public void onNext(HttpResponseData data) {
						mView.loadSendSmsSuccess(data);

					}
				})
		);
	}
}
