/*
 * Lists pending distributor applications with refresh and paged loading, and lets the user agree
 * to or refuse each one. The adapter reports button taps through onAgreeClick and onRefuceClick.
 * Each opens a dialog and, once the user confirms, asks the presenter to save or reject. List
 * responses fill mApplyResults by page. A successful save or reject goes through onHandled, which
 * resets to page 1 and reloads the list.
 */
package com.callenia.app.ui.my.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.ShoperApplyAdapter;
import com.callenia.app.ui.my.widget.SetPercentDialog;
import com.callenia.app.ui.widget.PayOrderDialog;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 店长申请：同意（设置分成比例）或拒绝用户的分销申请
 */
public class ShoperApplyActivity extends RootActivity<ShperApplyPresenter> implements ShoperApplyContract.View, ShoperApplyAdapter.OnButtonClickListenser {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    /**
     * Passed to the adapter through setNewData; the click callbacks index into it with the
     * position they receive.
     */
    private List<GoodsSellOrderResult> mApplyResults;
    private ShoperApplyAdapter mAdapter;
    /**
     * Last requested page, starting at 1; load-more increments it, refresh and onHandled reset it,
     * and a failed list load lowers it.
     */
    private int page = 1;

    @Override
    protected ShperApplyPresenter initPresenter() {
        return new ShperApplyPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shoper_apply;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("店长申请");
        mApplyResults = new ArrayList<>();
        mAdapter = new ShoperApplyAdapter();
        mAdapter.setNewData(mApplyResults);
        mAdapter.setOnButtonClickListenser(this);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.selectUserDistributorApply(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.selectUserDistributorApply(page);
            }
        });
        mPresenter.selectUserDistributorApply(page);
    }

    @Override
    public void onAgreeClick(final int position) {
        // The phone is read before the dialog opens. Confirming with the action "sure" sends a map
        // holding only userPhone, plus the chosen percent and 1 as the last argument. The dialog
        // is not cancelable, so it closes only through its own buttons.
        final String phone = mApplyResults.get(position).getPhone();
        SetPercentDialog dialog = new SetPercentDialog(mActivity, phone, new SetPercentDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String mAction, String mPercent) {
                if (mAction.equals("sure")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("userPhone", phone);
                    mPresenter.saveDistributor(map, mPercent, 1);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRefuceClick(final int position) {
        new PayOrderDialog(mActivity, "确定拒绝该申请？", new PayOrderDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String sure) {
                if ("sure".equals(sure)) {
                    // The application id is looked up when the user confirms, using the position
                    // captured when the dialog opened.
                    mPresenter.rejectUserDistributorApply(mApplyResults.get(position).getId(), "");
                }
            }
        }).show();
    }

    @Override
    public void selectUserDistributorApplySuccess(HttpResponseBean data) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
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
                // Page 1 replaces the rows and any later page appends: a load-more of page 2 adds
                // its items after page 1's.
                if (page == 1) {
                    mApplyResults.clear();
                }
                // On code 1 both getData and getPage must return objects, because nothing here
                // checks them before reaching the list.
                List<GoodsSellOrderResult> list = data.getData().getPage().getDataList();
                if (CollectionUtil.isNotEmpty(list)) {
                    mApplyResults.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                LoadingLayout loadingLayout = new LoadingLayout(mContext);
                loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingLayout.setEmptyText("还没有店长申请哦").setStatus(1);
                mAdapter.setEmptyView(loadingLayout);
                break;
        }
    }

    @Override
    public void selectUserDistributorApplyFail(String message) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes a failed load-more's increment so the same page is requested next time; page 1
        // stays as it is.
        if (page > 1) {
            page--;
        }
        showMsg(message);
    }

    @Override
    public void saveDistributorSuccess(HttpResponseBean data) {
        onHandled(data);
    }

    @Override
    public void saveDistributorFail(String message) {
        // Save and reject failures leave page and the refresh layout untouched; they only hide
        // progress and show the message.
        hideProgress();
        showMsg(message);
    }

    @Override
    public void rejectUserDistributorApplySuccess(HttpResponseBean data) {
        onHandled(data);
    }

    @Override
    public void rejectUserDistributorApplyFail(String message) {
        hideProgress();
        showMsg(message);
    }

    // 同意或拒绝之后重新加载申请列表
    private void onHandled(HttpResponseBean data) {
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
                // A success reloads from the first page, so the handled application's new state is
                // fetched, and older pages are cleared when that reply arrives with page at 1.
                page = 1;
                mPresenter.selectUserDistributorApply(page);
                break;
        }
    }
}
