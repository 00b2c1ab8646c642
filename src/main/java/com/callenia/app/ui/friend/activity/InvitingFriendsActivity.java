/*
 * Lists the friends the user has invited and lets the user share an invite link. On start and on
 * each pull-to-refresh, the screen asks the presenter for the list. The answer arrives in
 * findMyInviterSuccess or findMyInviterFail; both stop the spinners, and a success then routes on
 * the response code to re-login, a message, or a refill of mInvitings, which the adapter displays.
 */
package com.callenia.app.ui.friend.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Inviting;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.utils.ShareUtils;
import com.callenia.app.widget.LoadingLayout;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请好友：分享注册链接，查看已邀请的好友
 */
public class InvitingFriendsActivity extends RootActivity<InvitingFriendsPresenter> implements InvitingFriendsContract.View {
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_property)
    RecyclerView rvProperty;

    /**
     * Passed to the adapter once through setNewData. Later updates change this list in place and
     * call notifyDataSetChanged instead of handing over a new list.
     */
    private List<Inviting> mInvitings = new ArrayList<>();
    private InvitingAdapter mAdapter;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, InvitingFriendsActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inviting_friends;
    }

    @Override
    protected InvitingFriendsPresenter initPresenter() {
        return new InvitingFriendsPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("邀请好友");
        mAdapter = new InvitingAdapter();
        mAdapter.setNewData(mInvitings);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        // A pull gesture re-runs the same query, and finishRefresh in either callback stops the
        // header animation.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.findMyInviter();
            }
        });
        mPresenter.findMyInviter();
    }

    @OnClick(R.id.btn_invite)
    public void onClick(View view) {
        // Reads the value stored under the key "phone". If nothing is stored, Hawk returns null
        // and string concatenation puts the text null at the end of the link.
        String phone = Hawk.get("phone");
        ShareUtils.showShare(this, "示例商城全球进口母婴", "\n国企供应  阳光放心", "https://www.shop.example/html/register.html?inviter=" + phone);
    }

    @Override
    public void findMyInviterSuccess(HttpResponsePage<List<Inviting>> data) {
        hideProgress();
        refreshLayout.finishRefresh();
        // Response codes: -1 sends the user to log in again, 0 shows the server message, and 1
        // replaces the list. Any other code only stops the spinners.
        switch (data.getCode()) {
            case -1:
                doReLogin(data.getMsg());
                break;
            case 0:
                showMsg(data.getMsg());
                break;
            case 1:
                // Clearing first makes a refresh replace the rows instead of appending to them. A
                // null or empty payload leaves the list empty.
                mInvitings.clear();
                if (CollectionUtil.isNotEmpty(data.getData())) {
                    mInvitings.addAll(data.getData());
                }
                mAdapter.notifyDataSetChanged();
                // A new empty view with its text is set after each successful load, so the adapter
                // shows it whenever the list has no rows.
                LoadingLayout emptyView = new LoadingLayout(mContext);
                emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                emptyView.setEmptyText("还没有邀请好友哦").setStatus(1);
                mAdapter.setEmptyView(emptyView);
                break;
        }
    }

    @Override
    public void findMyInviterFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        showMsg(msg);
    }

    /**
     * Each row uses item_inviting_friend and shows the friend's phone and createtime text.
     */
    static class InvitingAdapter extends BaseQuickAdapter<Inviting, BaseViewHolder> {

        InvitingAdapter() {
            super(R.layout.item_inviting_friend);
        }

        @Override
        protected void convert(BaseViewHolder helper, Inviting item) {
            helper.setText(R.id.tv_phone, item.getPhone());
            helper.setText(R.id.tv_date, item.getCreatetime());
        }
    }
}
