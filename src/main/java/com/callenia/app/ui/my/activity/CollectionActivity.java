/*
 * Shows the user's favorite goods in a pull-to-refresh list. Tapping a row opens a goods detail
 * screen, and tapping a row's collect control deletes that favorite. The list is fetched at start,
 * on every pull and whenever an EventLoginSuccess arrives on RxBus; an EventLoginCancel closes the
 * screen. mCollectResults holds the row data and is refilled on each load. mPosition carries the
 * row index from the delete tap to the delete response.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.App;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.event.EventLoginCancel;
import com.callenia.app.model.event.EventLoginSuccess;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.my.adapter.CollectionAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class CollectionActivity extends RootActivity<CollectPresenter> implements CollectContract.View, CollectionAdapter.ItemClickListener {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    /**
     * Row data by position. Both click handlers index into it with the adapter position.
     */
    private List<CollectResult> mCollectResults;
    private CollectionAdapter mAdapter;
    /**
     * Row index of the pending delete. It is set just before the request and read when the success
     * response arrives.
     */
    private int mPosition;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, CollectionActivity.class);
    }

    @Override
    protected CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("我的收藏");
        mCollectResults = new ArrayList<>();
        mAdapter = new CollectionAdapter();
        mAdapter.setItemClickListener(this);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The emptiness check guards get(position) before any data has loaded. A row whose
                // goods id is empty opens nothing.
                if (CollectionUtil.isNotEmpty(mCollectResults)) {
                    CollectResult oldCollectInfoResult = mCollectResults.get(position);
                    if (oldCollectInfoResult != null) {
                        String goodsId = oldCollectInfoResult.getGoodsId();
                        if (StringUtils.isNotEmpty(goodsId)) {
                            startActivity(CommodityDetailsActivity.newIndexIntent(mContext, goodsId, 0, ""));
                        }
                    }
                }
            }
        });
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findUserCollect();
            }
        });
        mPresenter.findUserCollect();
        // Each EventLoginSuccess posted on the bus starts another fetch of the list.
        mSubscription = RxBus.getInstance().toObservable(EventLoginSuccess.class).subscribe(new Action1<EventLoginSuccess>() {
            @Override
            public void call(EventLoginSuccess eventLoginSuccess) {
                mPresenter.findUserCollect();
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventLoginCancel.class).subscribe(new Action1<EventLoginCancel>() {
            @Override
            public void call(EventLoginCancel eventLoginCancel) {
                // A login cancel closes this screen through App's finishActivity.
                App.getInstance().finishActivity(CollectionActivity.class);
            }
        });
    }

    @Override
    public void loadUserCollectSuccess(HttpResponseData<List<CollectResult>> data) {
        // The list is cleared before the code is checked, so any reply other than code 1 with data
        // leaves it empty. The pull-to-refresh state and progress are ended for every code.
        mCollectResults.clear();
        refreshLayout.finishRefresh();
        hideProgress();
        int mCode = data.getCode();
        String mMsg = data.getMsg();
        // Code 1 carries data, 0 carries a message to show, and -1 goes to doReLogin; any other
        // code just redraws the emptied list. For example, code 1 with three items leaves exactly
        // those three rows, and code 0 leaves none.
        switch (mCode) {
            case 1:
                List<CollectResult> mResult = data.getData();
                if (CollectionUtil.isNotEmpty(mResult)) {
                    mCollectResults.addAll(mResult);
                }
                break;
            case 0:
                showMsg(mMsg);
                break;
            case -1:
                doReLogin(mMsg);
                break;
        }
        mAdapter.notifyDataSetChanged();
        if (mAdapter != null) {
            mAdapter.setNewData(mCollectResults);
            // A new LoadingLayout is built and set as the adapter's empty view on each load. With
            // status 1 and text meaning "no favorite goods yet", it is what appears when the list
            // has no rows.
            LoadingLayout mEmptyLayout = new LoadingLayout(mContext);
            mEmptyLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mEmptyLayout.setEmptyText("还没有收藏商品哦").setStatus(1);
            mAdapter.setEmptyView(mEmptyLayout);
        }
    }

    @Override
    public void loadUserCollectFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDelUserCollectSuccess(HttpResponseData data) {
        // A row is removed only on code 1, after the server confirms, so a rejected delete keeps
        // its row. For example, tapping the collect control on row 2 stores 2, and a code 1 reply
        // removes index 2 and redraws.
        hideProgress();
        int mCode = data.getCode();
        String mMsg = data.getMsg();
        switch (mCode) {
            case 1:
                mCollectResults.remove(mPosition);
                mAdapter.notifyDataSetChanged();
                break;
            case 0:
                showMsg(mMsg);
                break;
            case -1:
                doReLogin(mMsg);
                break;
        }
    }

    @Override
    public void loadDelUserCollectFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.collection_layout;
    }

    @Override
    public void onItemCollectCilck(View view, int position) {
        if (CollectionUtil.isNotEmpty(mCollectResults)) {
            CollectResult collectResult = mCollectResults.get(position);
            if (collectResult != null) {
                mPosition = position;
                String collectId = collectResult.getCollectId();
                mPresenter.doDelUserCollect(collectId);
            }
        }
    }
}
