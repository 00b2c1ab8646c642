/*
 * Shows a paged list of distributor bill records for one state, fetched through
 * ShoperProfitPresenter and rendered by OnLineProfitAdapter. The first page is requested when the
 * view is set up; pull-to-refresh and load-more then drive further requests through the shared
 * page counter. Every response comes back to selectUserDistributorBillSuccess or
 * selectUserDistributorBillFail, which update that counter and the list the adapter already holds.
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
import com.callenia.app.ui.my.adapter.OnLineProfitAdapter;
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

public class OnLineProfitFragment extends RootFragment<ShoperProfitPresenter> implements ShoperProfitContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.linear_no_data)
    LinearLayout linear_no_data;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    /**
     * The adapter is given this same list object, so responses change it in place and then notify
     * the adapter; assigning a new list here would leave the adapter showing stale rows.
     */
    private List<GoodsSellOrderResult> mCollectResults = new ArrayList<>();
    private OnLineProfitAdapter mAdapter;

    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE = 3;
    /**
     * Read from the "state" argument and sent unchanged with every request.
     */
    private String mState;
    /**
     * A 1-based page number: refresh sets it back to 1, load-more raises it before asking, and a
     * failed request lowers it again.
     */
    private int page = 1;

    /**
     * Stores the state under the "state" key, which initEventAndData reads back; fragment
     * arguments are kept by Android when the fragment is recreated.
     */
    public static OnLineProfitFragment newInstance(String state) {
        OnLineProfitFragment freshFragment = new OnLineProfitFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        freshFragment.setArguments(args);
        return freshFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_profit;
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
            // Without arguments, mState stays null and is still sent with the requests.
            mState = arguments.getString("state");
        }
        mAdapter = new OnLineProfitAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter.setNewData(mCollectResults);
        rvProperty.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);


        mSubscription = RxBus.getInstance().toObservable(EventRefreshOrderData.class)
                .subscribe(new Action1<EventRefreshOrderData>() {
                    @Override
                    public void call(EventRefreshOrderData refreshOrderData) {
                    }
                });
        // The first load uses page 1, so the success callback clears the list before filling it.
        mPresenter.selectUserDistributorBill(mState, page);
        /*下拉刷新*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 makes the success callback replace the list rather than append to
                // it.
                page = 1;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });
        /*上拉加载*/
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request, so a failure has to roll it back.
                page++;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {

            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                // When login is cancelled, OrderHomeActivity is closed through the App instance.
                App.getInstance().finishActivity(OrderHomeActivity.class);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventFinish.class).subscribe(new Action1<EventFinish>() {
            @Override
            public void call(EventFinish eventFinish) {

            }
        });


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3 is handled, and it only writes a log line.
        if (requestCode == REQUEST_CODE) {
            Log.e("AAAAAAAAAA", "code:3");
        }


    }

    @Override
    public void selectUserDistributorBillSuccess(HttpResponseBean bean) {
        // One callback serves both refresh and load-more, so both indicators are stopped whichever
        // one started the request.
        hideProgress();
        /*刷新状态*/
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = bean.getCode();
        String msg = bean.getMsg();

        // Code 0 shows the server message, 1 carries data, and -1 asks the user to log in again;
        // any other code only stops the indicators.
        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:

                List<GoodsSellOrderResult> results = bean.getData().getPage().getDataList();
                // For example, page 1 replaces the list, while page 3 appends its rows after those
                // from pages 1 and 2.
                if (page == 1) {
                    mCollectResults.clear();
                }
                if (CollectionUtil.isNotEmpty(results)) {
                    mCollectResults.addAll(results);
                }
                mAdapter.notifyDataSetChanged();
                // Visibility depends on the whole list, not the latest page, so an empty page 3
                // keeps the earlier rows on screen and hides the no-data view.
                if (mCollectResults.size() == 0) {
                    linear_no_data.setVisibility(View.VISIBLE);
                } else {
                    linear_no_data.setVisibility(View.GONE);
                }
                break;

            case -1:

                doReLogin(msg);
                break;
        }

    }

    @Override
    public void selectUserDistributorBillFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // If page 3 fails, the counter drops back to 2 and the next load-more asks for 3 again;
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

}
