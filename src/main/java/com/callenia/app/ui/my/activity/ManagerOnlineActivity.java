/*
 * Store-manager centre. It shows the distributor passed in the launch intent, plus the earnings
 * and balance read from locally cached user JSON. A badge shows the number of pending
 * applications, refreshed from the presenter on each resume. Taps on the listed views open related
 * screens, and the logout icon asks for confirmation before the presenter cancels the manager
 * code. Presenter results come back in the success and fail callbacks, where the response code
 * selects re-login, a message, or a screen update.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Distributor;
import com.callenia.app.model.bean.PersonalResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.widget.LoginOutDialog;
import com.callenia.app.utils.GsonUtil;
import com.callenia.app.utils.SharedPreferencesUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CircleImageView;
import com.orhanobut.hawk.Hawk;

/**
 * 店长中心
 */
public class ManagerOnlineActivity extends RootActivity<ManagerOnlinePresenter> implements ManagerOnlineContract.View {
    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_total_amount)
    TextView tv_total_amount;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.linear_add_content)
    LinearLayout linear_add_content;
    @BindView(R.id.btn_underline)
    Button btn_underline;
    @BindView(R.id.btn_online)
    Button btn_online;
    @BindView(R.id.iv_logout)
    ImageView iv_logout;
    @BindView(R.id.rl_manager_online)
    RelativeLayout rl_manager_online;
    @BindView(R.id.rl_apply)
    RelativeLayout rl_apply;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.rl_order_download)
    RelativeLayout rl_order_download;

    /**
     * Read from the intent in initEventAndData and reused by the share, team-user and
     * order-management taps.
     */
    private Distributor distributor;

    public static Intent newIndexIntent(Context context, Distributor distributor) {
        Intent intent = new Intent(context, ManagerOnlineActivity.class);
        intent.putExtra("distributor", distributor);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_online;
    }

    @Override
    protected ManagerOnlinePresenter initPresenter() {
        return new ManagerOnlinePresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("店长中心");
        // The launch intent must carry a Distributor, since its getters are called right away.
        distributor = (Distributor) getIntent().getSerializableExtra("distributor");
        tv_phone.setText(distributor.getUserName());
        Glide.with(mActivity).load(distributor.getUserImg())
                .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                .into(iv_header);
        //累计收益、余额
        String userData = Hawk.get("user_data");
        // If the user_data string is missing, empty or does not parse, the two amount views keep
        // their layout text.
        if (StringUtils.isNotEmpty(userData)) {
            PersonalResult personalResult = GsonUtil.parseJsonWithGson(userData, PersonalResult.class);
            if (personalResult != null) {
                // %.2f prints two decimals in the default locale, e.g. 7.5 shows as 7.50 and 3 as
                // 3.00.
                tv_total_amount.setText(String.format("%.2f", personalResult.getTotalProfit()));
                tv_balance.setText(String.format("%.2f", personalResult.getBalance()));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //待处理的申请数量
        mPresenter.selectUserDistributorApplyNum();
    }

    @OnClick({R.id.btn_underline, R.id.btn_online, R.id.iv_logout, R.id.rl_manager_online, R.id.rl_apply, R.id.rl_order_download,
            R.id.rl_withdraw, R.id.rl_customer_manager, R.id.rl_order_manager, R.id.rl_list, R.id.linear_money})
    public void onClick(View view) {
        // The ids rl_withdraw, rl_customer_manager, rl_order_manager, rl_list and linear_money
        // have no field here; they serve only as click sources.
        switch (view.getId()) {
            case R.id.linear_money://余额
                startActivity(BalanceActivity.newIndexIntent(mContext));
                break;
            case R.id.btn_underline://店长钱包：线上店长（type 2）只有线上收益
                // The type is read at tap time. Only the value "2" picks the online-profit screen;
                // any other value, including the empty default, picks the general one.
                if ("2".equals(SharedPreferencesUtil.getString("distributor_type", ""))) {
                    startActivity(ShoperOnlineProfitActivity.newIndexIntent(mContext));
                } else {
                    startActivity(ShoperProfitActivity.newIndexIntent(mContext));
                }
                break;
            case R.id.btn_online://分享店铺二维码
                startActivity(ShopShareActivity.newIndexIntent(mContext, distributor));
                break;
            case R.id.rl_withdraw://提现记录
                // Passes tabIndex 2 to the profit screen, which is the only difference from the
                // wallet path for non-online managers.
                startActivity(ShoperProfitActivity.newIndexIntent(mContext).putExtra("tabIndex", 2));
                break;
            case R.id.rl_manager_online://线上店长管理
                startActivity(OnLineListManagerActivity.newIndexIntent(mContext));
                break;
            case R.id.rl_apply://店长申请
                startActivity(new Intent(mContext, ShoperApplyActivity.class));
                break;
            case R.id.rl_customer_manager://团队用户
                startActivity(TeamUserActivity.newIndexIntent(mContext, distributor.getId()));
                break;
            case R.id.rl_order_manager://订单管理
                // A null customer with an empty user id and type puts the detail screen in its
                // all-orders mode for this distributor.
                startActivity(CustomerManagerDetailActivity.newIndexIntent(mContext, distributor.getId(), "", "", null));
                break;
            case R.id.rl_list://报表
                startActivity(new Intent(mContext, ReportFormActivity.class));
                break;
            case R.id.rl_order_download://商品标价签下载
                startActivity(DownLoadListActivity.newIndexIntent(mContext));
                break;
            case R.id.iv_logout://注销线上店长
                new LoginOutDialog(mContext, new LoginOutDialog.OnItemCheckedCommodityListener() {
                    @Override
                    public void onChecked(String result) {
                        // Only the result "sure" sends the cancel request; any other dialog result
                        // does nothing.
                        if ("sure".equals(result)) {
                            mPresenter.cancelUserDistributorCode();
                        }
                    }
                }).show();
                break;
        }
    }

    @Override
    public void selectUserDistributorApplyNumSuccess(HttpResponseBean bean) {
        hideProgress();
        // Code -1 sends the user to log in again, 0 shows the server message, and 1 carries data;
        // any other code only hides progress.
        switch (bean.getCode()) {
            case -1:
                doReLogin(bean.getMsg());
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            case 1:
                int number = bean.getData().getNum();
                // The count is turned into text. For example, 3 shows "3" and makes the badge
                // visible, while 0 hides it.
                tv_number.setText(number + "");
                tv_number.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    public void selectUserDistributorApplyNumFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void cancelUserDistributorCodeSuccess(HttpResponseBean bean) {
        hideProgress();
        switch (bean.getCode()) {
            case -1:
                doReLogin(bean.getMsg());
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            // On code 1 the server message is shown and the centre closes.
            case 1:
                showMsg(bean.getMsg());
                finish();
                break;
        }
    }

    @Override
    public void cancelUserDistributorCodeFail(String msg) {
        // Failures arrive with a ready-made message, which is shown as is.
        hideProgress();
        showMsg(msg);
    }
}
