/*
 * Shows a paged, pull-to-refresh list of distributor orders filtered by search text, distributor
 * id, user id, type and state, loaded through OrderManagerPresenter. The five filters come from
 * newInstance's arguments; a search event posted on EventBus replaces only the search text and
 * reloads from page 1. page is shared by the refresh and load-more listeners, the search handler
 * and both reply callbacks: a page-1 reply replaces the list, later pages append, and a failure
 * steps page back. Tapping a row opens ShopOrderDetailActivity for that order.
 */
package com.callenia.app.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventFinish;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventSearch;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.activity.ShopOrderDetailActivity;
import com.callenia.app.ui.my.adapter.OrderManagerAdapter;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class OrderManagerFragment extends RootFragment<OrderManagerPresenter> implements OrderManagerContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter by setNewData, then cleared and appended to in place; row taps read
     * the tapped order from it by position.
     */
    private List<GoodsSellOrderResult> mCollectResults = new ArrayList<>();
    private OrderManagerAdapter mAdapter;

    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE = 3;
    private String mState;
    private int page = 1;
    /**
     * Filter values sent with every order request; each becomes null if the arguments bundle lacks
     * its key.
     */
    private String searchString = "", distributorId = "", userId = "", type = "";

    /**
     * Stores all five filters in the arguments bundle so initEventAndData can read them back.
     */
    public static OrderManagerFragment newInstance(String searchString, String distributorId, String userId, String type, String state) {
        OrderManagerFragment freshFragment = new OrderManagerFragment();
        Bundle args = new Bundle();
        args.putString("searchString", searchString);
        args.putString("distributorId", distributorId);
        args.putString("userId", userId);
        args.putString("type", type);
        args.putString("state", state);
        freshFragment.setArguments(args);
        return freshFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected OrderManagerPresenter initPresenter() {
        return new OrderManagerPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        // This register is balanced by the unregister in onDestroy; EventBus rejects registering
        // the same subscriber twice.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchString = arguments.getString("searchString");
            distributorId = arguments.getString("distributorId");
            userId = arguments.getString("userId");
            type = arguments.getString("type");
            mState = arguments.getString("state");
        }
        mAdapter = new OrderManagerAdapter();
        mAdapter.setNewData(mCollectResults);
        mAdapter.setOnItemClickListener(this);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);


        // userId is passed in the position the contract names payAgencyId.
        mPresenter.selectDistributorOrder(searchString, distributorId, userId, type, mState, page);
        /*下拉刷新*/
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 so the success handler clears the list first.
                page = 1;
                mPresenter.selectDistributorOrder(searchString, distributorId, userId, type, mState, page);
            }
        });
        /*上拉加载*/
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; a failed reply undoes this increment.
                page++;
                mPresenter.selectDistributorOrder(searchString, distributorId, userId, type, mState, page);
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

                App.getInstance().finishActivity(OrderHomeActivity.class);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventFinish.class).subscribe(new Action1<EventFinish>() {
            @Override
            public void call(EventFinish eventFinish) {

            }
        });

        // Tapping a row opens ShopOrderDetailActivity with that order's id, order state and goods
        // id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(ShopOrderDetailActivity.newIndexIntent(mContext, mCollectResults.get(position).getId(), mCollectResults.get(position).getOrderState(), mCollectResults.get(position).getGoodsId()));
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /*查询搜索结果返回*/
    @Override
    public void selectDistributorOrderSuccess(HttpResponseBean bean) {
        hideProgress();
        /*刷新状态*/
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = bean.getCode();
        String msg = bean.getMsg();

        switch (code) {
            case 0:
                showMsg(msg);
                break;
            case 1:

                List<GoodsSellOrderResult> results = bean.getData().getPage().getDataList();
                // Only a page-1 reply clears the list; with page 2 the new orders are added after
                // the first page's rows.
                if (page == 1) {
                    mCollectResults.clear();
                }
                if (results.size() > 0) {
                    mCollectResults.addAll(results);
                }

                mAdapter.notifyDataSetChanged();
                  /*EmptyView赋值*/
                if (mAdapter != null) {
                    // A fresh full-size empty view is set after each successful reply.
                    LoadingLayout emptyView = new LoadingLayout(mContext);
                    emptyView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                    emptyView.setEmptyText("还没有订单明细信息哦").setStatus(1);
                    mAdapter.setEmptyView(emptyView);

                }
                break;

            case -1:

                // Code -1 passes the message to doReLogin; 0 shows it, and other codes only stop
                // the indicators.
                doReLogin(msg);
                break;
        }

    }

    @Override
    public void selectDistributorOrderFail(String msg) {

        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolls back a failed load-more: if page 4 fails, page returns to 3 so the next load-more
        // asks for 4 again; page 1 is left as is.
        if (page > 1) {
            page--;
        }
        showMsg(msg);

    }


    @Subscribe
    public void getEventBus(EventSearch eventSearch) {
        // A new search keeps the other filters and restarts at page 1, so the reply replaces the
        // list. With the default thread mode this runs on the posting thread.
        searchString = eventSearch.getSearchString();
        page = 1;
        mPresenter.selectDistributorOrder(searchString, distributorId, userId, type, mState, page);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, balancing the register in initEventAndData.
        EventBus.getDefault().unregister(this);
    }
}
