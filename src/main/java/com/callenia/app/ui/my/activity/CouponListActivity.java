/*
 * Lists claimable coupons page by page in a RecyclerView and lets the user claim one through each
 * row's button. Pages are requested through CouponListPresenter using a shared page counter. The
 * result callback clears the list when page is 1 and appends otherwise, so pull-to-refresh and a
 * login success reset page to 1 before requesting. A successful claim reloads from page 1. A
 * server code of -1 triggers re-login, and a login-cancel event closes this screen.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.CouponListAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CouponListActivity extends RootActivity<CouponListPresenter> implements CouponListContract.View, CouponListAdapter.ItemButtonClickListener {

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, CouponListActivity.class);
        return intent;
    }

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter by reference. It is changed in place and the adapter is
     * then notified, so it must not be replaced with a new list.
     */
    private List<GoodsSellOrderResult> mCollectResults;
    private CouponListAdapter mAdapter;
    /**
     * One-based number of the last requested page. It is increased before a load-more request and
     * stepped back if that request fails.
     */
    private int page = 1;
    private int mPosition;

    @Override
    protected CouponListPresenter initPresenter() {
        return new CouponListPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("领券优惠");
        mCollectResults = new ArrayList<GoodsSellOrderResult>();
        mAdapter = new CouponListAdapter(mCollectResults, this);
        mAdapter.setItemButtonClickListener(this);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        // The first page is requested as soon as the views are set up, with the page number sent
        // as a string.
        mPresenter.drawCouponPage(page + "");
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                // After a login elsewhere, reload from the first page so the list is replaced
                // rather than appended to.
                page = 1;
                mPresenter.drawCouponPage(page + "");
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                App.getInstance().finishActivity(CouponListActivity.class);
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Log.e("9999999", "sdfsdfsdfsdf");
                page = 1;
                mPresenter.drawCouponPage(page + "");
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request. If it fails, loadCouponPageFail steps
                // it back: for example, page 3 failing returns the counter to 2, so the next
                // load-more asks for 3 again.
                page++;
                mPresenter.drawCouponPage(page + "");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Same as the refresh listener above: reset to page 1 and reload.
                page = 1;
                mPresenter.drawCouponPage(page + "");

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_layout;
    }


    @Override
    public void loadCouponPageSuccess(HttpResponseBean<List<GoodsSellOrderResult>> bean) {
        // Both finish calls run whichever gesture started the request, ending any active
        // indicator.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        int code = bean.getCode();
        String msg = bean.getMsg();
        // Code 1 carries data, -1 shows the message and starts re-login, and 0 only shows the
        // message. Any other code leaves the list unchanged and falls through to the notify below.
        switch (code) {
            case 1:
                // Only a first-page response replaces the list; later pages append. For example,
                // 10 rows from page 1 plus 10 from page 2 gives 20 rows.
                if (page == 1) {
                    mCollectResults.clear();
                }
                // On code 1 the rows are read from data.page.dataList; an empty list adds nothing.
                List<GoodsSellOrderResult> dataList = bean.getData().getPage().getDataList();
                if (CollectionUtil.isNotEmpty(dataList)) {
                    mCollectResults.addAll(dataList);
                }

                break;
            case -1:
                showMsg(msg);
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
        }
        mAdapter.notifyDataSetChanged();
        // Whenever no rows remain, whatever the outcome, a full-size LoadingLayout with the empty
        // text and status 1 is set as the adapter's empty view.
        if (mCollectResults.size() == 0) {
            mAdapter.setNewData(mCollectResults);
            LoadingLayout mView = new LoadingLayout(mContext);
            mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            mView.setEmptyText("还没有优惠券哦").setStatus(1);
            mAdapter.setEmptyView(mView);
        }
    }

    @Override
    public void loadCouponPageFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment from onLoadMore so the same page is retried; page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void loadGetCouponSuccess(HttpResponseData data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                // After a successful claim the list reloads from page 1, so row states come fresh
                // from the server.
                page = 1;
                mPresenter.drawCouponPage(page + "");
                break;
            case -1:
                showMsg(msg);
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    @Override
    public void loadGetCouponFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onItemBuutonClick(View view, int position) {
        // position indexes mCollectResults directly, so the adapter must show its rows in that
        // list's order.
        String couponId = mCollectResults.get(position).getId();
        mPresenter.drawCoupon(couponId);
    }
}
