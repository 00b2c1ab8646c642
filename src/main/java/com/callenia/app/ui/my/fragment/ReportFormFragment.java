/*
 * Shows a paged, pull-to-refresh list of report rows for one start time and type. Arguments from
 * newInstance seed the first request. Refresh, load-more and EventBus refresh events all call the
 * presenter with the shared page counter, and the success callback either replaces the rows or
 * appends to them depending on that counter. A failed load-more rolls the counter back so the same
 * page is asked for again.
 */
package com.callenia.app.ui.my.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.callenia.app.model.event.EventRefreshReportFromData;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.ReportFormsAdapter;
import com.callenia.app.ui.order.activity.OrderHomeActivity;
import com.callenia.app.utils.CollectionUtil;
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

public class ReportFormFragment extends RootFragment<ReportFormPresenter> implements ReportFormContract.View
        , BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    /**
     * Filter sent with every request; it comes from the arguments and stays fixed for the
     * fragment's life.
     */
    private String type = "";

    private static final int SDK_PAY_FLAG = 1;
    private static final int REQUEST_CODE = 3;

    private ReportFormsAdapter mAdapter;

    /**
     * Number of the next page to request or the last one requested. A value of 1 means the list is
     * replaced, and higher values mean rows are appended.
     */
    private int page = 1;

    private String startTime="",endTime="";

    /**
     * This one list instance is given to the adapter and later cleared or extended in place before
     * notifyDataSetChanged.
     */
    private List<GoodsSellOrderResult> mCollectResults = new ArrayList<>();

    /**
     * Packs the three values into the arguments Bundle, so they are still available when the
     * system recreates the fragment.
     */
    public static ReportFormFragment newInstance(String startTime, String endTime, String type) {
        ReportFormFragment orderManagerFragment = new ReportFormFragment();
        Bundle arg = new Bundle();
        arg.putString("startTime", startTime);
        arg.putString("endTime", endTime);
        arg.putString("type", type);
        orderManagerFragment.setArguments(arg);
        return orderManagerFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_manager;
    }

    @Override
    protected ReportFormPresenter initPresenter() {
        return new ReportFormPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initEventAndData() {
        // Registers for EventBus so getEventBus receives refresh events. It is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arg = getArguments();
        if (arg != null) {
            startTime = arg.getString("startTime");
            endTime = arg.getString("endTime");
            type = arg.getString("type");
            rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
            rvProperty.setAdapter(mAdapter);
        }

        mAdapter = new ReportFormsAdapter();
        mAdapter.setNewData(mCollectResults);
        mAdapter.setOnItemClickListener(this);
        rvProperty.setAdapter(mAdapter);

        // The first load always asks for page 1 with the start time and type taken from the
        // arguments.
        mPresenter.selectUserDistributorReport(startTime,type,page);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the success handler clear the old rows before adding
                // the new ones.
                page = 1;
                mPresenter.selectUserDistributorReport(startTime, type, page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is raised before the request, and selectUserDistributorReportFail
                // lowers it again on failure. For example, a failed request for page 3 leaves page
                // at 2, so the next load-more asks for 3 again.
                page++;
                mPresenter.selectUserDistributorReport(startTime, type, page);
            }
        });

        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class)
                .subscribe(new Action1<EventLoginSuccess>() {
                    @Override
                    public void call(EventLoginSuccess eventLoginSuccess) {
                    }
                });
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class)
                .subscribe(new Action1<EventLoginCancel>() {
                    @Override
                    public void call(EventLoginCancel eventLoginCancel) {
                        // When login is cancelled, the app closes OrderHomeActivity.
                        App.getInstance().finishActivity(OrderHomeActivity.class);
                    }
                });
        mSubscription = RxBus.getInstance().toObservable(EventFinish.class)
                .subscribe(new Action1<EventFinish>() {
                    @Override
                    public void call(EventFinish eventFinish) {

                    }
                });
    }

    @Override
    public void selectUserDistributorReportSuccess(HttpResponseBean bean) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = bean.getCode();
        String msg = bean.getMsg();

        // Response codes: -1 asks the user to log in again, 0 shows the server message, and 1
        // carries rows. Any other code only stops the indicators.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:
                List<GoodsSellOrderResult> GoodsSellOrderResultLst = bean.getData().getPage().getDataList();
                Log.i("REPORTFORM","PAGE:"+page+",size:"+GoodsSellOrderResultLst.size());
                // Page 1 replaces the rows and later pages append. For example, after pages 1 to 3
                // have loaded, a refresh clears the list and shows only the new first page.
                if(page == 1) {
                    mCollectResults.clear();
                }
                // An empty page adds nothing but still refreshes the adapter.
                if(CollectionUtil.isNotEmpty(GoodsSellOrderResultLst)) {
                    mCollectResults.addAll(GoodsSellOrderResultLst);
                }
                Log.i("REPORTFORM","mAdapter:"+mAdapter.getItemCount()+",mCollectResults:"+mCollectResults.size());
                mAdapter.notifyDataSetChanged();
                if(mAdapter != null ){
                    // A new empty-state layout with its text is set on every successful load, so
                    // the adapter has a view to show when the list is empty.
                    LoadingLayout loadingLayout = new LoadingLayout(mContext);
                    loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    loadingLayout.setEmptyText("还没有报表信息哦").setStatus(1);
                    mAdapter.setEmptyView(loadingLayout);
                }
                break;
        }
    }

    @Override
    public void selectUserDistributorReportFail(String message) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only load-more raises page above 1, so only those failures are rolled back. A failure on
        // page 1 leaves it at 1.
        if (page > 1) {
            page--;
        }
        showMsg(message);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Reloads from page 1 using the event's current time as the new start time. The type filter is
     * unchanged.
     */
    @Subscribe
    public void getEventBus(EventRefreshReportFromData data) {
        if (data != null) {
            page = 1;
            startTime = data.getCurrentTime();
            mPresenter.selectUserDistributorReport(startTime, type, page);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Must balance the register call in initEventAndData so EventBus keeps no reference to the
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
