/*
 * Shows the logged-in user's balance figures, taken from locally stored user data, and sends taps
 * to the transaction details, withdrawals or recharge screens, or back. On start it checks the
 * stored token. Without a token it calls doReLogin. Otherwise readLocateData parses the cached
 * JSON and fills the four text views. Nothing here calls the presenter, and the LoginContract.View
 * callbacks are left empty.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.orhanobut.hawk.Hawk;

public class BalanceActivity extends RootActivity<LoginPresenter> implements LoginContract.View {
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.text_price)
    TextView text_price;
    @BindView(R.id.text_profit)
    TextView text_profit;
    @BindView(R.id.text_wait_money)
    TextView text_wait_money;
    @BindView(R.id.text_can_use)
    TextView text_can_use;

    /**
     * Token read at start. readLocateData reads its own local copy again rather than using this
     * field.
     */
    private String token;
    /**
     * Parsed from the "user_data" JSON entry. It stays null when that entry is empty, and if
     * parsing yields null the views keep their layout text.
     */
    PersonalResult mPersonalResult;
    /**
     * Plain intent with no extras, because this screen reads everything it shows from local
     * storage.
     */
    public static Intent newIndexIntent(Context context) {
        return new Intent(context, BalanceActivity.class);
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.setStatusBarColor(BalanceActivity.this, R.color.transparent);
        token = Hawk.get("token");
        if (StringUtils.isNotEmpty(token)) {//用户必须要登录才可以进行任何操作
            readLocateData();
        } else {
            // Without a token the balance views are never filled. The message asks the user to log
            // in first.
            doReLogin("没有权限，请先登录");
        }
    }

    /**
     * Fills the views only when both the token and the cached "user_data" JSON are non-empty. If
     * any check fails, the views are left untouched.
     */
    private void readLocateData() {
        String token = Hawk.get("token");
        if (StringUtils.isNotEmpty(token)) {
            String userResultData = Hawk.get("user_data");
            if (StringUtils.isNotEmpty(userResultData)) {
                mPersonalResult = GsonUtil.parseJsonWithGson(userResultData, PersonalResult.class);
                if (mPersonalResult == null) {
                    return;
                }
                // Concatenating with "" turns each getter value into a String for setText. Both
                // text_price and text_can_use show getBalance.
                text_price.setText(mPersonalResult.getBalance() + "");
                text_profit.setText(mPersonalResult.getTotalProfit() + "");
                text_wait_money.setText(mPersonalResult.getWaitAmount() + "");
                text_can_use.setText(mPersonalResult.getBalance() + "");
            }
        }
    }

    /**
     * Each id in the annotation maps to one case. image_back only finishes the activity, and the
     * other three open their screens with plain intents.
     */
    @OnClick({R.id.layout_transaction_details, R.id.layout_withdrawals, R.id.layout_recharge, R.id.image_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_transaction_details:
                startActivity(new Intent(this, TransactionDetailsActivity.class));
                break;
            case R.id.layout_withdrawals:
                startActivity(new Intent(this, WithdrawalsActivity.class));
                break;
            case R.id.layout_recharge:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.image_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.balance_layout;
    }

    /**
     * Left empty, so a login result delivered here changes nothing on this screen.
     */
    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String msg) {

    }
}
