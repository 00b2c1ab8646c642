/*
 * Lists online distributors page by page with pull-to-refresh and load-more, and lets the user
 * add, rescale or unbind one. Load replies come back through selectDistributorCodeListSuccess and
 * Fail, which fill the shared mCollectResults list and keep the page counter in step. Row buttons
 * and the add button open confirmation dialogs. A confirmed dialog calls saveDistributor, and a
 * successful save reloads the list from page 1.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.OnLineListManagerAdapter;
import com.callenia.app.ui.my.widget.SetPercentDialog;
import com.callenia.app.ui.my.widget.UnBindDialog;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StatusBarUtil;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.utils.ToastUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class OnLineListManagerActivity extends RootActivity<OnLineListPresenter> implements OnLineListContract.View, OnLineListManagerAdapter.OnButtonClickLister {
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText et_search;
    /**
     * This list is shared with the adapter; replies clear it and append to it in place instead of
     * replacing it.
     */
    private List<GoodsSellOrderResult> mCollectResults;
    private OnLineListManagerAdapter mAdapter;
    /**
     * Holds the one-based number of the page last requested. Refresh resets it to 1, load-more
     * increments it before requesting, and a failed load steps it back.
     */
    private int page = 1;
    private int mPosition;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, OnLineListManagerActivity.class);
    }

    @Override
    protected OnLineListPresenter initPresenter() {
        return new OnLineListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_manager_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

        StatusBarUtil.hintStatusBar(mActivity, false);
        // 初始化订单列表数据
        mCollectResults = new ArrayList<>();
        mAdapter = new OnLineListManagerAdapter(this);
        mAdapter.notifyDataSetChanged();
        // The adapter is given this list object, and later code only mutates it and calls
        // notifyDataSetChanged. The rows shown therefore follow mCollectResults.
        mAdapter.setNewData(mCollectResults);
        // 初始化订单列表结束

        rvProperty.setAdapter(mAdapter);
        mAdapter.setOnButtonClickLister(this);

        // Requests page 1 as soon as the screen opens.
        mPresenter.selectDistributorCodeList(page);

        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.selectDistributorCodeList(page);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the reply handler sees the page that
                // was asked for. On failure, selectDistributorCodeListFail steps it back.
                page = page + 1;
                mPresenter.selectDistributorCodeList(page);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the team screen for the tapped row, passing that row's id.
                startActivity(TeamUserActivity.newIndexIntent(mActivity, mCollectResults.get(position).getId()));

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

                    }
                });
    }

    @Override
    public void selectDistributorCodeListSuccess(HttpResponseBean data) {
        hideProgress();
        // Both indicators are finished whichever one started the request, and before the code is
        // examined, so they stop for codes -1, 0 and unknown codes too.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = data.getCode();
        String msg = data.getMsg();
        // Code -1 re-logs in with the server message, 0 shows that message, 1 carries data, and
        // any other code is ignored.
        switch (code) {
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            case 1:

                List<GoodsSellOrderResult> mlist = data.getData().getPage().getDataList();
                // Only page 1 replaces the list; later pages append. After a refresh, for example,
                // page is 1 and the old rows are cleared, while a load-more for page 2 keeps them
                // and adds the new rows.
                if (page == 1) {
                    mCollectResults.clear();
                }
                if (mlist.size() > 0) {
                    mCollectResults.addAll(mlist);
                }
                mAdapter.notifyDataSetChanged();

                // An empty view is installed on every successful load, and the adapter shows it
                // while mCollectResults has no rows.
                if (mAdapter != null) {
                    LoadingLayout emptyLayout = new LoadingLayout(mContext);
                    emptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    emptyLayout.setEmptyText("还没有线上店长信息哦")
                            .setStatus(1);
                    mAdapter.setEmptyView(emptyLayout);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void selectDistributorCodeListFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Stepping back keeps page on the last page that loaded, so the next load-more asks for
        // the same page again. A failed request for page 3 sets page to 2, and the retry requests
        // page 3; page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void saveDistributorSuccess(HttpResponseBean data) {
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
                // A successful save reloads from page 1 so that the list reflects the new scale or
                // the removal.
                page = 1;
                mPresenter.selectDistributorCodeList(page);
                break;
            default:
                break;
        }
    }

    @Override
    public void saveDistributorFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onButtonUpdateClick(final int position) {
        // The dialog is seeded with the row's phone. The position is captured, and the row is read
        // again from mCollectResults when the user confirms.
        SetPercentDialog dialog = new SetPercentDialog(mActivity, mCollectResults.get(position).getPhone(), new SetPercentDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String mAction, String mPercent) {
                // Only the "sure" action saves, sending state 1 with the entered percent and the
                // row's id as the key.
                if (mAction.equals("sure")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mCollectResults.get(position).getId());
                    mPresenter.saveDistributor(map, mPercent, 1);

                }
            }
        });
        // The dialog cannot be dismissed by back or outside touch, so it ends only through one of
        // its own actions.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onButtonUnBindClick(final int position) {
        UnBindDialog dialog = new UnBindDialog(mActivity, new UnBindDialog.OnItemCheckedCommodityListener() {
            @Override
            public void onChecked(String mAction) {
                if (mAction.equals("sure")) {
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mCollectResults.get(position).getId());
                    // Unbinding resends the row's current scale unchanged, with state 0.
                    mPresenter.saveDistributor(map, mCollectResults.get(position).getScale(), 0);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                if (StringUtils.isNotEmpty(et_search.getText().toString())) {
                    // The only checks are that the text starts with "1" and has exactly 11
                    // characters. A 10-character entry or one starting with "2" is rejected; the
                    // other characters are not checked.
                    if (et_search.getText().toString().startsWith("1") && et_search.getText().toString().length() == 11) {
                        SetPercentDialog dialog = new SetPercentDialog(mActivity, et_search.getText().toString(), new SetPercentDialog.OnItemCheckedCommodityListener() {
                            @Override
                            public void onChecked(String mAction, String mPercent) {
                                if (mAction.equals("sure")) {
                                    Map<String, String> map = new HashMap<>();
                                    // The field is read again at confirmation time, and the new
                                    // distributor is keyed by "userPhone" rather than by "id".
                                    map.put("userPhone", et_search.getText().toString());
                                    mPresenter.saveDistributor(map, mPercent, 1);
                                }
                            }
                        });
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        ToastUtil.shortShow("请输入正确的手机号");
                    }


                } else {
                    ToastUtil.shortShow("手机号不能为空");
                }

                break;
        }

    }
}
