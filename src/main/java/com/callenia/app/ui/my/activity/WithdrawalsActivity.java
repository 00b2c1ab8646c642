/*
 * Lets the user withdraw part of their balance. The balance is read once, at setup, from the user
 * JSON cached under "user_data". The click handler checks the account and the amount against that
 * balance. The shared TransactionPresenter then sends the request, and its result arrives in
 * loaddoPresentSuccess or loaddoPresentFail. The record-query callbacks of the same contract only
 * hide progress or show the error.
 */
package com.callenia.app.ui.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.bean.UserAccountRecord;
import com.callenia.app.model.event.EventUpdateData;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 提现：把余额提到支付宝账号
 */
public class WithdrawalsActivity extends RootActivity<TransactionPresenter> implements TransactionContract.View {

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.et_account)
    EditText et_account;
    @BindView(R.id.et_money)
    EditText et_money;

    /**
     * Balance read from the cached profile. It stays 0.0 when no profile is stored or parsing
     * yields null, and then any amount fails the range check in the click handler.
     */
    private double mBalance;

    @Override
    protected TransactionPresenter initPresenter() {
        return new TransactionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawals;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("提现");
        String userData = Hawk.get("user_data");
        if (StringUtils.isNotEmpty(userData)) {
            PersonalResult personalResult = GsonUtil.parseJsonWithGson(userData, PersonalResult.class);
            if (personalResult != null) {
                mBalance = personalResult.getBalance();
            }
        }
        // Formats to two decimals, so a balance of 12.5 shows as ￥12.50.
        tv_balance.setText(String.format("可提现余额：￥%.2f", mBalance));
    }

    @OnClick(R.id.btn_withdrawals)
    public void onViewClicked(View view) {
        String account = getTextOfEditText(et_account);
        String money = getTextOfEditText(et_money);
        if (StringUtils.isEmpty(account)) {
            showMsg("请输入支付宝账号");
            return;
        }
        // Empty or non-numeric text makes parseDouble throw, so the handler stops with a prompt
        // and sends nothing.
        double amount;
        try {
            amount = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            showMsg("请输入提现金额");
            return;
        }
        // Accepts only 0 < amount <= balance. With a balance of 50, an entry of 50 passes, while
        // 50.01 or 0 is stopped here.
        if (amount <= 0 || amount > mBalance) {
            showMsg("提现金额不能超过可提现余额");
            return;
        }
        // The typed text is sent, not the parsed double, so an entry like "10.50" goes out exactly
        // as written.
        mPresenter.doPresent(money, account);
    }

    @Override
    public void loaddoPresentSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // Code -1 routes to re-login and 0 only shows the server message. Code 1 shows the
        // message, posts EventUpdateData on RxBus so subscribers can refresh, and closes the page.
        // Any other code only hides the progress.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                showMsg(msg);
                RxBus.getInstance().post(new EventUpdateData());
                finish();
                break;
        }
    }

    @Override
    public void loaddoPresentFail(String message) {
        hideProgress();
        showMsg(message);
    }

    // 本页不查询交易明细（TransactionContract 的另一半，由 TransactionDetailsActivity 使用）
    @Override
    public void loadfindUserAccountRecordSuccess(HttpResponseData<List<UserAccountRecord>> data) {
        hideProgress();
    }

    @Override
    public void loadfindUserAccountRecordFail(String message) {
        hideProgress();
        showMsg(message);
    }
}
