/*
 * Shows a paged list of distributor bill records for one state value, with pull-to-refresh and
 * load-more. newInstance stores the state in the arguments. initEventAndData reads it, binds the
 * adapter to the shared mCollectResults list and asks the presenter for page 1. Refresh and
 * load-more change page before each request. The presenter reports back through
 * selectUserDistributorBillSuccess, which replaces the list on page 1 and appends otherwise, or
 * selectUserDistributorBillFail, which rolls page back.
 */
package com.callenia.app.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventFinish;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventRefreshOrderData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.activity.ShoperProfitContract;
import com.callenia.app.ui.my.activity.ShoperProfitPresenter;
import com.callenia.app.ui.my.adapter.WithDrawAdapter;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WithDrawFragment extends RootFragment<ShoperProfitPresenter> implements ShoperProfitContract.View, BaseQuickAdapter.OnItemClickListener {

    private WithDrawAdapter mAdapter;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE = 3;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.linear_no_data)
    LinearLayout linear_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Stays null when the fragment was created without arguments; it is passed unchanged to every
     * request.
     */
    private String mState;
    /**
     * Holds the number of the most recently requested page, starting at 1; both result callbacks
     * read it to decide between replacing and appending.
     */
    private int page = 1;
    /**
     * This same list instance is handed to the adapter, so the callbacks only mutate it and call
     * notifyDataSetChanged, never reassign it.
     */
    private  List<GoodsSellOrderResult> mCollectResults = new ArrayList<>();

    /**
     * Puts the state under the "state" key, which initEventAndData reads back when the view is set
     * up.
     */
    public static WithDrawFragment newInstance(String state) {
        WithDrawFragment withDrawFragment = new WithDrawFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        withDrawFragment.setArguments(args);
        return withDrawFragment;
    }

    @Override
    protected ShoperProfitPresenter initPresenter() {
        return new ShoperProfitPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            mState = arguments.getString("state");
        }
        mAdapter = new WithDrawAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing the field itself, not a copy, lets later clear and addAll calls show up after a
        // notify.
        mAdapter.setNewData(mCollectResults);
        rvProperty.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


        mSubscription= RxBus.getInstance()
                .toObservable(EventRefreshOrderData.class)
                .subscribe(new Action1<EventRefreshOrderData>() {
                    @Override
                    public void call(EventRefreshOrderData eventRefreshOrderData) {
                    }
                });
        // page is still 1 here, so the first load replaces any existing contents.
        mPresenter.selectUserDistributorBill(mState, page);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback clear the list instead of appending
                // duplicates.
                page = 1;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is advanced before the response arrives; on failure it is decremented, so
                // after a failed request for page 3 the next load-more asks for 3 again.
                page = page + 1;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });
        mSubscription = RxBus.getInstance()
                .toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                    }
                });
        mSubscription = RxBus.getInstance()
                .toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // A cancelled login closes OrderHomeActivity through the App instance.
                        App.getInstance().finishActivity(OrderHomeActivity.class);
                    }
                });
        mSubscription = RxBus.getInstance()
                .toObservable(EventFinish.class)
                .subscribe(new Action1<EventFinish>() {
                    @Override
                    public void call(EventFinish eventFinish) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only records that a result arrived for REQUEST_CODE; the returned data is not read.
        if (requestCode == REQUEST_CODE) {
            Log.e("AAAAAAAAAA", "code:" + REQUEST_CODE);
        }
    }

    /**
     * 查询成功
     *
     * @param responseBean
     */
    @Override
    public void selectUserDistributorBillSuccess(HttpResponseBean responseBean) {
        hideProgress();
        // Both indicators are stopped because this callback cannot tell whether a refresh or a
        // load-more triggered the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int resultCode = responseBean.getCode();
        String resultMsg = responseBean.getMsg();
        // 1 means data, 0 shows the server message, -1 starts a re-login, and any other code
        // leaves the list and indicators as they are.
        switch (resultCode) {
            case 1:
                List<GoodsSellOrderResult> collectResults = responseBean.getData().getPage().getDataList();
                // Clearing happens even when the new page is empty, so a refresh that returns
                // nothing empties the list.
                if (page == 1) {
                    mCollectResults.clear();
                }
                // An empty or missing page appends nothing, but the adapter is still notified and
                // the empty check below still runs.
                if (CollectionUtil.isNotEmpty(collectResults)) {
                    mCollectResults.addAll(collectResults);
                }
                mAdapter.notifyDataSetChanged();
                // The check uses the whole accumulated list, so the empty view appears only when
                // no page has produced any rows.
                if (mCollectResults.size() == 0) {
                    linear_no_data.setVisibility(View.VISIBLE);
                    tv_no_data.setText("还没有提现信息哦");
                } else {
                    linear_no_data.setVisibility(View.GONE);
                }
                break;
            case 0:
                showMsg(resultMsg);
                break;
            case -1:
                doReLogin(resultMsg);
                break;
            default:
                break;
        }
    }

    /**
     * 查询失败
     *
     * @param resultMsg
     */
    @Override
    public void selectUserDistributorBillFail(String resultMsg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Page 1 is never decremented, so page cannot drop below 1.
        if (page > 1) {
            page--;
        }
        showMsg(resultMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_withdraw;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
