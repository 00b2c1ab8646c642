/*
 * Shows the users bound to one distributor as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. Every request goes through
 * TeamUserPresenter.selectDistributorBindUser with the distributor id from the launching intent
 * and the current page. The result comes back to selectDistributorBindUserSuccess or
 * selectDistributorBindUserFail. The shared page counter decides whether a result replaces the
 * list or is appended to it. Page 1 is requested again on resume, on pull-to-refresh and whenever
 * an EventDistor is posted on RxBus.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventDistor;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.CustomerManagerAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 团队用户
 */
public class TeamUserActivity extends RootActivity<TeamUserPresenter> implements TeamUserContract.View {


    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    private CustomerManagerAdapter mAdapter;
    /**
     * Rows shown by the adapter. The success handler clears this list and appends to it before
     * notifying the adapter, and the click handler reads rows from it by adapter position, so both
     * must stay in the same order.
     */
    private List<GoodsSellOrderResult> mCollectResults;
    private int mPosition;

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_add)
    ImageView iv_add;

    /**
     * One-based number of the page last requested. Resume, refresh and the bus event reset it to
     * 1, load-more increments it before the request, and a failure rolls it back. The success
     * handler reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * Taken from the "distributorId" intent extra in initEventAndData and sent unchanged with
     * every request.
     */
    private String distributorId;
/**
 * Reloads the first page each time the activity resumes, which also refreshes the list after
 * returning from the detail screen.
 */
@Override
protected void onResume() {
    super.onResume();

    page = 1;
    mPresenter.selectDistributorBindUser(distributorId, page);
}

    /**
     * Stores the id under the same "distributorId" key that initEventAndData reads back.
     */
    public static Intent newIndexIntent(Context context, String distributorId) {
        Intent intent = new Intent(context, TeamUserActivity.class);
        intent.putExtra("distributorId", distributorId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_manager_layout;
    }

    @Override
    protected TeamUserPresenter initPresenter() {
        return new TeamUserPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        StatusBarUtil.hintStatusBar(mActivity, false);

        distributorId = getIntent().getStringExtra("distributorId");
        tv_title.setText("团队用户");
        iv_add.setVisibility(View.GONE);

        mCollectResults = new ArrayList<>();
        mAdapter = new CustomerManagerAdapter();
        mAdapter.setNewData(mCollectResults);
        rvProperty.setAdapter(mAdapter);
        // Passes the tapped row's distributor id, its own id, an empty string and the whole row
        // object to the detail screen.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(CustomerManagerDetailActivity.newIndexIntent(mActivity, mCollectResults.get(position).getDistributorId(), mCollectResults.get(position).getId(), "", mCollectResults.get(position)));
            }
        });

        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request; selectDistributorBindUserFail undoes
                // this if the request fails.
                page++;
                mPresenter.selectDistributorBindUser(distributorId, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.selectDistributorBindUser(distributorId, page);
            }
        });

        // The subscription is kept in mSubscription. Every EventDistor posted anywhere reloads
        // page 1, and the event's contents are ignored.
        mSubscription = RxBus.getInstance().toObservable(EventDistor.class)
                .subscribe(new Action1<EventDistor>() {
                    @Override
                    public void call(EventDistor s) {
                        page = 1;
                        mPresenter.selectDistributorBindUser(distributorId, page);
                    }
                });
    }


    @Override
    public void selectDistributorBindUserSuccess(HttpResponseBean response) {
        hideProgress();
        // Both finish calls run whichever gesture started the load, so neither the refresh nor the
        // load-more indicator is left spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        int code = response.getCode();
        String msg = response.getMsg();
        // The server code picks the branch: -1 goes to re-login, 0 shows the server message, 1
        // carries data. Any other code only stops the indicators.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                List<GoodsSellOrderResult> data = response.getData().getPage().getDataList();
                // Page 1 replaces the list. Later pages append: with 10 rows shown, page 2 adds
                // its rows after those 10.
                if (page == 1) {
                    mCollectResults.clear();
                }

                // An empty or null page adds nothing, but the adapter is still notified.
                if (CollectionUtil.isNotEmpty(data)) {
                    mCollectResults.addAll(data);
                }
                mAdapter.notifyDataSetChanged();

                if (mAdapter != null) {
                    // Attaches an empty-state view with a "no team users yet" text to the adapter
                    // after every successful load.
                    LoadingLayout loadingLayout = new LoadingLayout(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    loadingLayout.setLayoutParams(layoutParams);
                    loadingLayout
                            .setEmptyText("还没有团队用户信息哦")
                            .setStatus(1);
                    mAdapter.setEmptyView(loadingLayout);
                }
                break;
        }
    }

    @Override
    public void selectDistributorBindUserFail(String message) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Rolls back the increment made by load-more. If page 3 fails, page returns to 2, so the
        // next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showMsg(message);
    }

    @OnClick({R.id.iv_back})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
