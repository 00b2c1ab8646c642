/*
 * Shows a paged list of distributor bill entries for one state string and keeps it in step with
 * pull-to-refresh and load-more gestures. newInstance stores the state in the arguments, and
 * initEventAndData reads it back, binds the adapter to mCollectResults and asks the presenter for
 * page 1. The refresh and load-more listeners change the shared page counter before each request.
 * The presenter then answers through the success or fail callback, which either merges the rows
 * into the list or rolls the counter back.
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
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.event.EventRefreshOrderData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.activity.ShoperProfitContract;
import com.callenia.app.ui.my.activity.ShoperProfitPresenter;
import com.callenia.app.ui.my.adapter.ShopProfitAdapter;
import com.callenia.app.utils.RxBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class ShopProfitFragment extends RootFragment<ShoperProfitPresenter> implements ShoperProfitContract.View
        , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    @BindView(R.id.linear_no_data)
    LinearLayout linear_no_data;

    /**
     * Status string taken from the arguments and passed unchanged with every request; it stays
     * null if no arguments were set.
     */
    private String mState;

    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE = 3;

    private ShopProfitAdapter mAdapter;

    /**
     * One-based number of the page last requested; refresh resets it to 1, load-more raises it,
     * and a failed load lowers it again.
     */
    private int page = 1;

    /**
     * The adapter is given this same list instance, so it must be changed in place (clear/addAll)
     * rather than replaced, or the adapter would keep showing the old list.
     */
    private List<GoodsSellOrderResult>  mCollectResults = new ArrayList<>();

    /**
     * The state goes under the key "state", the same key initEventAndData reads.
     */
    public static ShopProfitFragment newInstance(String state) {
        ShopProfitFragment shopProfitFragment = new ShopProfitFragment();
        Bundle arg = new Bundle();
        arg.putString("state", state);
        shopProfitFragment.setArguments(arg);
        return shopProfitFragment;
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
        Bundle arg = getArguments();
        if (arg != null) {
            mState = arg.getString("state");
        }

        mAdapter = new ShopProfitAdapter();
        mAdapter.setNewData(mCollectResults);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        // First load always asks for page 1 with the state read above.
        mPresenter.selectUserDistributorBill(mState,page);

        mSubscription = RxBus.getInstance().toObservable(EventRefreshOrderData.class)
                .subscribe(new Action1<EventRefreshOrderData>() {
                    @Override
                    public void call(EventRefreshOrderData eventRefreshOrderData) {
                    }
                });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                mPresenter.selectUserDistributorBill(mState, page);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results carrying REQUEST_CODE are only logged; every other request code is passed to the
        // superclass alone.
        if (requestCode == REQUEST_CODE) {
            Log.e("AAAAAAAAAA", "code:3");
        }
    }

    @Override
    public void selectUserDistributorBillSuccess(HttpResponseBean bean) {
        hideProgress();
        // Both indicators are finished because this callback cannot tell whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = bean.getCode();
        String msg = bean.getMsg();

        // Code -1 sends the user to log in again, 0 shows the server message, and 1 carries data;
        // any other code leaves the list and the page counter untouched.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                List<GoodsSellOrderResult> GoodsSellOrderResultLst = bean.getData().getPage().getDataList();
                // Page 1 replaces the list, and later pages are appended to it. For example, a
                // refresh after three loaded pages first clears all their rows, then adds only the
                // new first page.
                if(page == 1) {
                    mCollectResults.clear();
                }
                // An empty page adds nothing, but the adapter is still notified so the empty-state
                // view below can react.
                if(GoodsSellOrderResultLst.size()>0) {
                    mCollectResults.addAll(GoodsSellOrderResultLst);
                }
                Log.i("SHOPPROFITFRAGMENT","PAGE:"+page+",size:"+mCollectResults.size());
                mAdapter.notifyDataSetChanged();
                // The "no data" view is shown only when the whole list is empty, not when just the
                // latest page came back empty.
                if(mAdapter.getItemCount() == 0 ){
                    linear_no_data.setVisibility(View.VISIBLE);
                } else {
                    linear_no_data.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void selectUserDistributorBillFail(String message) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The counter is rolled back so the next load-more asks for the same page again. For
        // example, if page 3 fails, page drops to 2 and the next load-more requests 3. It never
        // goes below 1.
        if (page > 1) {
            page--;
        }
        showMsg(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
