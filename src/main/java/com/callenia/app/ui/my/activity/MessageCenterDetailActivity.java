/*
 * Shows the messages of one group in a paged list. The group id comes from the msgId extra set by
 * newIndexIntent. On start, on refresh and on load-more, it asks MessagePresenter.selectAllMsg for
 * the current page and that group id. loadMessageDetailSuccess merges the rows into dataList for
 * the adapter, and the group-list callbacks are left empty.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.MessageCenterDetailAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterDetailActivity extends RootActivity<MessagePresenter> implements MessageContract.View {
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    private MessageCenterDetailAdapter messageCenterAdapter;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    private List<GoodsSellOrderResult> dataList = new ArrayList<>();
    /**
     * Page numbers start at 1 and are sent as strings together with groupId.
     */
    private int page = 1;
    /**
     * Starts empty but is overwritten in initEventAndData; getStringExtra returns null if the
     * extra is missing, and that null is then passed to every request.
     */
    private String groupId = "";

    /**
     * The caller passes a group id; it is stored under the key msgId, and initEventAndData reads
     * the same key.
     */
    public static Intent newIndexIntent(Context context, String msgId) {
        Intent intent = new Intent(context, MessageCenterDetailActivity.class);
        intent.putExtra("msgId", msgId);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_center_layout;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("消息详情");
        // The group id must be read before the first request below, because every request passes
        // it.
        groupId = getIntent().getStringExtra("msgId");
        messageCenterAdapter = new MessageCenterDetailAdapter();
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        messageCenterAdapter.addData(dataList);
        rvProperty.setAdapter(messageCenterAdapter);
        // The first page is requested before the refresh listeners are attached.
        mPresenter.selectAllMsg(page + "", groupId);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Log.e("onRefresh:", "刷新了");
                page = 1;
                // Refresh resets page to 1; the old rows are cleared only when page 1 comes back.
                mPresenter.selectAllMsg(page + "", groupId);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                Log.e("onRefresh:", "加载更多了");
                // The page is advanced before the request, and loadMessageDetailFail undoes the
                // step if the request fails.
                page = page + 1;
                mPresenter.selectAllMsg(page + "", groupId);
            }
        });
    }

    @Override
    protected MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    /**
     * Unused here, because this screen calls only selectAllMsg.
     */
    @Override
    public void loadMessageSuccess(HttpResponseBean<List<GoodsSellOrderResult>> bean) {

    }

    @Override
    public void loadMessageFail(String msg) {

    }

    @Override
    public void loadMessageDetailSuccess(HttpResponseBean<List<GoodsSellOrderResult>> bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        final int code = bean.getCode();
        final String msg = bean.getMsg();
        // Same outcomes as the group list: 1 merges the rows, -1 asks for a new login, 0 shows the
        // server message, and any other code is ignored.
        switch (code) {
            case 1:
                // A page 1 response replaces the rows; a later page is appended, so page 2 follows
                // page 1.
                if (page == 1) {
                    dataList.clear();
                }
                List<GoodsSellOrderResult> dataList2 = bean.getData().getPage()
                        .getDataList();
                // An empty page adds nothing and keeps the rows already shown.
                if (CollectionUtil.isNotEmpty(dataList2)) {
                    dataList.addAll(dataList2);
                }
                messageCenterAdapter.setNewData(dataList);
                messageCenterAdapter.notifyDataSetChanged();

                if (messageCenterAdapter != null) {
                    // The empty view is replaced on every successful load and is shown when
                    // dataList has no rows.
                    LoadingLayout emptyLayout = new LoadingLayout(mContext);
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);

                    emptyLayout.setLayoutParams(layoutParams);
                    emptyLayout.setEmptyText("还没有消息哦").setStatus(1);

                    messageCenterAdapter.setEmptyView(emptyLayout);
                }
                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadMessageDetailFail(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed request for page 4 sets page back to 3, so the next load-more asks for 4 again;
        // page 1 stays at 1.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }
}
