/*
 * Lets the user enter a name and an ID-card number, then either saves them as a user card or
 * changes the identity attached to an order. The cardId and orderId extras set by newIndexIntent
 * choose the mode. A non-empty orderId makes initEventAndData ask the presenter for the order's
 * address to prefill the form, and makes the save button call changeOrderIdentity. Otherwise the
 * button calls saveUserCard with the passed cardId. Results return through the presenter's Success
 * and Fail callbacks, which hide progress and branch on the server code: 1 succeeds, 0 shows the
 * message, and -1 calls doReLogin.
 */
package com.callenia.app.ui.activities.cart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Data;
import com.callenia.app.model.bean.UserCard;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;

import rx.functions.Action1;

public class SaveCardInfoActivity extends RootActivity<SaveCardInfoPresenter>
		implements SaveCardInfoContract.View {

	@BindView(R.id.et_name)
	EditText et_name;
	@BindView(R.id.et_card)
	EditText et_card;
	@BindView(R.id.btn_save)
	Button btn_save;
	/**
	 * Identifier from the cardId extra; submitInfo passes it as the first argument of
	 * saveUserCard, separate from the number typed into et_card.
	 */
	private String cardId = "";
	/**
	 * Order id from the orderId extra; a non-empty value switches both the prefill and the save to
	 * the order path.
	 */
	private String orderId = "";

	public static Intent newIndexIntent(Context context,String cardId,String orderId) {
		Intent intent = new Intent(context, SaveCardInfoActivity.class);
		intent.putExtra("cardId",cardId);
		intent.putExtra("orderId",orderId);
		return intent;
	}

	@Override
	protected void initEventAndData() {
		super.initEventAndData();
		StatusBarUtil.setStatusBarColor(this, R.color.white);
		mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("添加身份证信息");
		// These replace the empty defaults; getStringExtra returns null when an extra is absent.
		cardId = getIntent().getStringExtra("cardId");
		orderId = getIntent().getStringExtra("orderId");

		mSubscription = RxBus.getInstance()
				.toObservable(EventLoginSuccess.class)
				.subscribe(new Action1<EventLoginSuccess>() {
					@Override
					public void call(EventLoginSuccess eventLoginSuccess) {
					}
				});
		// When a login is cancelled, this screen is closed by class through
		// App.getInstance().finishActivity.
		mSubscription = RxBus.getInstance()
				.toObservable(EventLoginCancel.class)
				.subscribe(new Action1<EventLoginCancel>() {
					@Override
					public void call(EventLoginCancel eventLoginCancel) {
						App.getInstance().finishActivity(SaveCardInfoActivity.class);
					}
				});
		// Prefill happens only in order mode; in card mode the fields start empty.
		if (StringUtils.isNotEmpty(orderId)){
			mPresenter.selectOrderAddress(orderId);
		}
	}


	/**
	 * The local cardId holds the typed ID number and hides the field, so this.cardId is needed for
	 * the intent value. For example, opened with cardId "7" and no orderId, typing "Li" and "A1"
	 * sends saveUserCard("7", "Li", "A1").
	 */
	public void submitInfo() {
		String name = et_name.getText().toString();
		String cardId = et_card.getText().toString();
		if (StringUtils.isNotEmpty(orderId)){
			mPresenter.changeOrderIdentity(orderId,name,cardId);
		}else {
			mPresenter.saveUserCard(this.cardId,name,cardId);
		}

	}

	@OnClick({R.id.btn_save})
	public void OnClick(View view) {
		switch (view.getId()) {
			case R.id.btn_save:
				submitInfo();
				break;
			default:
				break;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_add_cardinfo;
	}

	@Override
	protected SaveCardInfoPresenter initPresenter() {
		return new SaveCardInfoPresenter();
	}

	@Override
	public void loadSaveUserCardSuccess(HttpResponseData requestAddUserCardDatas) {
		hideProgress();
		int loginState = requestAddUserCardDatas.getCode();
		String msg = requestAddUserCardDatas.getMsg();
		// loginState holds the response's result code; a code other than 1, 0 or -1 matches no
		// case, so only the progress is hidden.
		switch (loginState) {
			case 1:
				// A newly constructed UserCard is posted on RxBus for any UserCard subscribers
				// before the screen closes.
				RxBus.getInstance().post(new UserCard());
				SaveCardInfoActivity.this.finish();
				break;
			case 0:
				showMsg(msg);
				break;
			case -1:
				doReLogin(msg);
				break;
		}
	}

	@Override
	public void loadSaveUserCardFail(String msg) {
		hideProgress();
		showMsg(msg);

	}

	@Override
	public void loadSelectUserCardPageSuccess(HttpResponseBean requestAddUserCardDatas) {

	}

	@Override
	public void loadSelectUserCardPageFail(String msg) {

	}

	@Override
	public void loadSelectOrderAddressSuccess(HttpResponseData<Data> requestAddUserCardDatas) {
		hideProgress();
		int loginState = requestAddUserCardDatas.getCode();
		String msg = requestAddUserCardDatas.getMsg();
		Log.e("1111111111111","code:"+loginState);
		switch (loginState) {
			case 1:
				// The address and its user card may be absent, and each field is overwritten only
				// when the server value is non-empty, so the other input keeps what it already
				// holds.
				Data datas = requestAddUserCardDatas.getData();
				if (datas.getAddress() != null){
					UserCard card = datas.getAddress().getUserCard();
					if (card != null){
						if (StringUtils.isNotEmpty(card.getCardName())){
							et_name.setText(card.getCardName());
						}
						if (StringUtils.isNotEmpty(card.getCardId())){
							et_card.setText(card.getCardId());
						}
					}
				}
				break;
			case 0:
				showMsg(msg);
				break;
			case -1:
				doReLogin(msg);
				break;
		}
	}

	@Override
	public void loadSelectOrderAddressFail(String msg) {
		hideProgress();
		showMsg(msg);

	}

	@Override
	public void loadFillUpOrderIdentitySuccess(HttpResponseData<Data> requestAddUserCardDatas) {

	}

	@Override
	public void loadFillUpOrderIdentityFail(String msg) {

	}

	@Override
	public void loadChangeOrderIdentitySuccess(HttpResponseData<Data> requestAddUserCardDatas) {
		hideProgress();
		int loginState = requestAddUserCardDatas.getCode();
		String msg = requestAddUserCardDatas.getMsg();
		Log.e("1111111111111","code:"+loginState);
		switch (loginState) {
			case 1:
				// On success the server message is shown, then the screen closes.
				showMsg(msg);
				finish();
				break;
			case 0:
				showMsg(msg);
				break;
			case -1:
				doReLogin(msg);
				break;
		}
	}

	@Override
	public void loadChangeOrderIdentityFail(String msg) {
		hideProgress();
		showMsg(msg);
	}
}
