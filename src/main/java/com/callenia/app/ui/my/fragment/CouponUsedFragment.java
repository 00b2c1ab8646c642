/*
 * Lists the user's coupons and lets a coupon be donated to an entered phone number. Setup reads
 * goodsId and totalPrice from the arguments, builds a CouponAdapter over mCouponResults and asks
 * CouponPresenter for coupons, whose reply arrives in loadUserCouponSuccess or loadUserCouponFail.
 * A successful donation and a login success both repeat that same request, so the list is rebuilt
 * from the server reply rather than edited locally. A login cancel closes CouponActivity.
 */
package com.callenia.app.ui.my.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.CouponResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.activity.CouponActivity;
import com.callenia.app.ui.my.activity.CouponContract;
import com.callenia.app.ui.my.activity.CouponPresenter;
import com.callenia.app.ui.my.adapter.CouponAdapter;
import com.callenia.app.ui.widget.CouponDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.LoadingLayout;
import com.zhihu.matisse.compress.StringUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CouponUsedFragment extends RootFragment<CouponPresenter> implements CouponContract.View, CouponAdapter.ItemButtonClickListener {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    /**
     * Filled in place by loadUserCouponSuccess before the adapter is notified; a donation reads
     * the coupon id from it by position.
     */
    private List<CouponResult> mCouponResults;
    private CouponAdapter mAdapter;
    /**
     * Stays empty when the arguments carry no goodsId, and is then sent as empty in every coupon
     * request.
     */
    private String goodsId = "";
    /**
     * Read with getDouble, so a missing totalPrice argument leaves 0.
     */
    double totalPrice = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.coupon_fragment_layout;
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mCouponResults = new ArrayList<>();
        // The arguments are used without a null check, so they must be set before this runs.
        Bundle arguments = getArguments();
        if (arguments.containsKey("goodsId")) {
            goodsId = arguments.getString("goodsId");
        }
        totalPrice = arguments.getDouble("totalPrice");

        mAdapter = new CouponAdapter(mCouponResults, getActivity());
        mAdapter.setGoodsId(goodsId);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        // First load; the adapter is attached first so the reply has a list to refresh.
        mPresenter.findUserCoupon("1", goodsId, totalPrice);
        mAdapter.setItemButtonClickListener(this);

        // Asks for the coupons again after a login, with the same goodsId and totalPrice as the
        // first load.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                mPresenter.findUserCoupon("1", goodsId, totalPrice);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                App.getInstance().finishActivity(CouponActivity.class);
            }
        });

    }

    @Override
    public void loadUserCouponSuccess(HttpResponseData<List<CouponResult>> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // Code 1 is success, 0 shows the server message and -1 passes it to doReLogin; any other
        // code only hides the progress.
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:
                // The whole list is replaced on each success, so a reply with null or no coupons
                // leaves it empty.
                mCouponResults.clear();
                List<CouponResult> couponResults = data.getData();
                if (CollectionUtil.isNotEmpty(couponResults)) {
                    mCouponResults.addAll(couponResults);
                }
                mAdapter.notifyDataSetChanged();

                  /*EmptyView赋值*/
                if (mAdapter != null) {
                    // A fresh full-size empty view is set after each successful load.
                    LoadingLayout emptyView = new LoadingLayout(mContext);
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    emptyView.setEmptyText("还没有优惠券哦").setStatus(1);
                    mAdapter.setEmptyView(emptyView);
                }

                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void loadUserCouponFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDonationCouponSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();

        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:

                // After a successful donation the list is fetched again, so the given coupon
                // reflects the server state.
                mPresenter.findUserCoupon("1", goodsId, totalPrice);

                break;


        }

    }

    @Override
    public void loadDonationCouponFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    private CouponDialog dialog;

    /*赠送*/
    @Override
    public void onItemBuutonClick(View view, final int position) {
        // A donation is sent only when the dialog action is non-empty and contains "sure" and the
        // phone field is not empty.
        dialog = new CouponDialog(getActivity(), new CouponDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String action, EditText tvPhone) {
                if (!StringUtil.isEmpty(action) && !TextUtils.isEmpty(tvPhone.getText().toString()) && action.contains("sure")) {
                    // position is captured from the click, and the coupon is looked up in the list
                    // when the dialog confirms, not when the row was tapped.
                    mPresenter.donationCoupon(mCouponResults.get(position).getId(), tvPhone.getText().toString());
                }
            }
        });

    }

    @Override
    public void onItemUsedClick(View view, int position) {

    }
}
