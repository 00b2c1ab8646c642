/*
 * Lists the user's unused coupons in a pull-to-refresh list and, when opened to choose a coupon,
 * sends the tapped coupon and its position back to the calling activity. Each load goes through
 * the presenter's findUserCoupon with "0", the goods id and the total price. Loads run on start,
 * on pull, after a login event and after a successful donation. loadUserCouponSuccess refills the
 * shared mCouponResults list that the adapter draws. The bottom button's action follows type,
 * which switches to sharing an invitation once a successful load returns no coupons.
 */
package com.callenia.app.ui.my.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.main.activity.ClassifyGoodsActivity;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.my.activity.CouponContract;
import com.callenia.app.ui.my.activity.CouponPresenter;
import com.callenia.app.ui.my.adapter.CouponAdapter;
import com.callenia.app.ui.widget.CouponDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.ShareUtils;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhihu.matisse.compress.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Serves as the presenter's view for both coupon loading and donation, and as the adapter's
 * listener for the two per-item buttons.
 */
public class CouponNotUseFragment extends RootFragment<CouponPresenter> implements CouponContract.View, CouponAdapter.ItemButtonClickListener {
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rl_cancel)
    LinearLayout rl_cancel;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;

    /**
     * Only the value "type_select_coupon" makes a row tap select a coupon and close the activity;
     * any other value leaves row taps without effect.
     */
    private String mIntentType;
    private String goodsId = "";
    /**
     * The adapter is built over this same list instance, so each load clears and refills it in
     * place before notifying the adapter, rather than swapping in a new list.
     */
    private List<CouponResult> mCouponResults;
    private CouponAdapter mAdapter;
    /**
     * Row the adapter highlights; it comes from the arguments and defaults to 0, so the first
     * coupon is marked when the caller passes no index.
     */
    private int selectIndex = 0;
    // -1: the bottom button cancels the selection; 1: it shares an invitation
    private int type = -1;
    private CouponDialog dialog;
    double totalPrice = 0;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        // The arguments are dereferenced directly, so this fragment must be created with a Bundle
        // set.
        Bundle bundle = getArguments();
        mIntentType = bundle.getString("intentType");
        // A missing key yields null here, replacing the "" default; the StringUtils.isNotEmpty
        // check below then keeps the cancel bar hidden.
        goodsId = bundle.getString("goodsId");
        selectIndex = bundle.getInt("selectIndex", 0);
        totalPrice = bundle.getDouble("totalPrice", 0);
        mCouponResults = new ArrayList<>();
        mAdapter = new CouponAdapter(mCouponResults, getActivity());
        mAdapter.setGoodsId(goodsId);
        mAdapter.setIndex(selectIndex);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("type_select_coupon".equals(mIntentType)) {
                    // The highlight is refreshed before the result is set and the activity
                    // finishes.
                    selectIndex = position;
                    mAdapter.setIndex(selectIndex);
                    mAdapter.notifyDataSetChanged();
                    CouponResult result = mCouponResults.get(position);
                    if (result != null) {
                        Intent intent = new Intent();
                        // "couponResult" carries the chosen coupon and "selectIndex" its position,
                        // so the caller can reopen this list with the same row marked.
                        intent.putExtra("couponResult", result);
                        intent.putExtra("selectIndex", selectIndex);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                }
            }
        });
        mPresenter.findUserCoupon("0", goodsId, totalPrice);
        mAdapter.setItemButtonClickListener(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findUserCoupon("0", goodsId, totalPrice);
            }
        });
        // Reloads after a login event so the list belongs to the user who just logged in.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                        mPresenter.findUserCoupon("0", goodsId, totalPrice);
                    }
                });
        // Cancelling login closes the whole CouponActivity.
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        App.getInstance().finishActivity(CouponActivity.class);
                    }
                });

        // The cancel bar appears only when a goods id was passed in.
        if (StringUtils.isNotEmpty(goodsId)) {
            rl_cancel.setVisibility(View.VISIBLE);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In cancel mode it returns RESULT_OK with "money" set to "no" and no
                // "couponResult", which tells the caller that no coupon was chosen.
                if (type == -1) {
                    Intent intent = new Intent();
                    intent.putExtra("money", "no");
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // The share link carries the phone number saved in Hawk under "phone" as its
                    // inviter parameter.
                    String phone = Hawk.get("phone");
                    ShareUtils.showShare(getActivity(), "示例商城全球进口母婴", "\n国企供应  阳光放心", "https://www.shop.example/html/register.html?inviter=" + phone);
                }

            }
        });
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.coupon_fragment_layout;
    }

    @Override
    public void loadUserCouponSuccess(HttpResponseData<List<CouponResult>> data) {
        // The refresh indicator and progress are stopped before the code is checked, so they end
        // whatever the server returned.
        refreshLayout.finishRefresh();
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // -1 asks for a new login, 0 shows the server message, and 1 is success; any other code
        // only stops the indicators.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                // Clearing first makes a refresh replace the rows instead of appending to them; a
                // null or empty data list leaves the list empty.
                mCouponResults.clear();
                List<CouponResult> list = data.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    mCouponResults.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // With no coupons, the adapter shows an invitation empty view and the bottom
                // button switches to sharing (type 1).
                if (mAdapter != null&&mCouponResults.size()==0) {
                    LoadingLayout loadingLayout = new LoadingLayout(mContext);
                    loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    loadingLayout.setEmptyText("您还没有优惠券哦，邀请朋友注册即可获取").setStatus(1);
                    mAdapter.setEmptyView(loadingLayout);
                    tv_cancel.setText("邀请好友");
                    type = 1;
                }
                break;
        }
    }

    @Override
    public void loadUserCouponFail(String msg) {
        // A failed load also ends the pull-to-refresh, so the list can be pulled again.
        refreshLayout.finishRefresh();
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDonationCouponSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                showMsg(msg);
                // A successful donation reloads the list so it shows the coupons as the server now
                // reports them.
                mPresenter.findUserCoupon("0", goodsId, totalPrice);
                break;
        }
    }

    @Override
    public void loadDonationCouponFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onItemBuutonClick(View view, int position) {
        // The dialog reports which action was taken in what. If what contains "sure" and the field
        // has text, the coupon at position is donated to that text. If it contains "sure" and the
        // field is empty, a prompt asks for a phone number. Other actions are ignored.
        dialog = new CouponDialog(getActivity(), new CouponDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String what, EditText content) {
                if (!StringUtil.isEmpty(what)) {
                    if (!TextUtils.isEmpty(content.getText().toString())) {
                        if (what.contains("sure")) {
                            // The coupon is looked up in mCouponResults when the dialog is
                            // confirmed, not when the item button was clicked.
                            mPresenter.donationCoupon(mCouponResults.get(position).getId(), content.getText().toString());
                        }
                    } else {
                        if (what.contains("sure")) {
                            showMsg("请输入手机号");
                        }
                    }
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onItemUsedClick(View view, int position) {
        Intent intent = new Intent(getActivity(), ClassifyGoodsActivity.class);
        // Opens the goods list for this coupon: its bindId as goodsCodeResultId, its name as the
        // title, and its fixing amount turned into a string as minimumPrice.
        intent.putExtra("goodsCodeResultId", mCouponResults.get(position).getBindId());
        intent.putExtra("title", mCouponResults.get(position).getName());
        intent.putExtra("minimumPrice", mCouponResults.get(position).getFixingAmount() + "");
        startActivity(intent);
    }
}
