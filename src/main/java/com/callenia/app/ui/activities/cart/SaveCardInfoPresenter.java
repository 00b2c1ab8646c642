/*
 * Sends the ID-card requests of the card-info screen to the server and passes each outcome to the
 * attached view. Each of the five methods reads the login token from Hawk and calls showProgress.
 * It then subscribes to the matching RetrofitManager call composed with
 * TransformUtils.defaultSchedulers() and registers it through addSubscribe. onNext forwards the
 * whole response unexamined to the view's Success callback. onError turns the throwable into text
 * with HttpResponceCode.getOnErrorMsg for the Fail callback. The view callbacks are therefore
 * where the progress shown here gets hidden.
 */
package com.callenia.app.ui.activities.cart;

import com.callenia.app.base.RxPresenter;
import com.callenia.app.model.bean.Data;
import com.callenia.app.model.http.RetrofitManager;
import com.callenia.app.model.http.response.HttpResponceCode;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.TransformUtils;
import com.orhanobut.hawk.Hawk;
import com.socks.library.KLog;

import rx.Subscriber;

public class SaveCardInfoPresenter
		extends RxPresenter<SaveCardInfoContract.View>
		implements SaveCardInfoContract.Presenter {

	/**
	 * 保存用户身份证
	 */
	@Override
	public void saveUserCard(String cardId, String cardName, String cardCode) {
		// No parameter is checked; empty name or number strings are sent as given.
		String token = Hawk.get("token");
		// The indicator is raised before subscribing, so it is already showing when either
		// callback runs.
		mView.showProgress();
		addSubscribe(RetrofitManager.getInstance(1).saveUserCard(token,cardId,cardName,cardCode)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData<Data>>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						// The view gets only the derived message, not the exception, which is
						// logged just above.
						mView.loadSaveUserCardFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData<Data> HttpResponseBean) {
						mView.loadSaveUserCardSuccess(HttpResponseBean);
					}
				})
		);
	}

	/**
	 * 分页查询用户身份证
	 */
	@Override
	public void selectUserCardPage() {
		String token = Hawk.get("token");
		mView.showProgress();
		// This call needs only the token, and its answer is a HttpResponseBean rather than the
		// HttpResponseData used by the other methods.
		addSubscribe(RetrofitManager.getInstance(1).selectUserCardPage(token)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseBean>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadSelectUserCardPageFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseBean HttpResponseBean) {
						mView.loadSelectUserCardPageSuccess(HttpResponseBean);
					}
				})
		);

	}

	/**
	 * 订单填写用户身份证
	 */
	@Override
	public void fillUpOrderIdentity(String orderId, String cardName, String cardCode) {
		String token = Hawk.get("token");
		mView.showProgress();
		// Same sequence as saveUserCard, but keyed by orderId instead of a card identifier.
		addSubscribe(RetrofitManager.getInstance(1).fillUpOrderIdentity(token,orderId,cardName,cardCode)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData<Data>>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadFillUpOrderIdentityFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData<Data> HttpResponseBean) {
						mView.loadFillUpOrderIdentitySuccess(HttpResponseBean);
					}
				})
		);
	}

	/**
	 * 查询订单地址
	 */
	@Override
	public void selectOrderAddress(String orderId) {
		String token = Hawk.get("token");
		mView.showProgress();
		// The returned Data is read by the activity through getAddress().getUserCard() to fill the
		// name and number fields.
		addSubscribe(RetrofitManager.getInstance(1).selectOrderAddress(token,orderId)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData<Data>>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadSelectOrderAddressFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData<Data> HttpResponseBean) {
						mView.loadSelectOrderAddressSuccess(HttpResponseBean);
					}
				})
		);

	}

	/**
	 * 订单修改用户身份证
	 */
	@Override
	public void changeOrderIdentity(String orderId, String cardName, String cardCode) {
		String token = Hawk.get("token");
		mView.showProgress();
		// SaveCardInfoActivity takes this path whenever it was opened with a non-empty order id.
		addSubscribe(RetrofitManager.getInstance(1).changeOrderIdentity(token,orderId,cardName,cardCode)
				.compose(TransformUtils.defaultSchedulers())
				.subscribe(new Subscriber<HttpResponseData<Data>>() {
					@Override
					public void onCompleted() {
						KLog.d();
					}

					@Override
					public void onError(Throwable e) {
						KLog.e(e.toString());
						mView.loadChangeOrderIdentityFail(HttpResponceCode.getOnErrorMsg(e));
					}

					@Override
					public void onNext(HttpResponseData<Data> HttpResponseBean) {
						// The activity closes the screen only when this response's code is 1.
						mView.loadChangeOrderIdentitySuccess(HttpResponseBean);
					}
				})
		);
	}
}
