/*
 * Shows the common-questions list with pull-to-refresh and paged loading. initEventAndData creates
 * the backing list and adapter, then asks the presenter for page 1. The refresh listener resets
 * page to 1, and load-more increments it before each request. The presenter answers through
 * loadCommonProblemSuccess or loadCommonProblemFail, which end the refresh animations and either
 * replace or extend mProblems, depending on whether page is 1.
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
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.my.adapter.ProblemAdapter;
import com.callenia.app.utils.CollectionUtil;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class ProblemActivity extends RootActivity<ProblemPresenter> implements ProblemContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    private List<ExpressNewsResult> mProblems;
    private ProblemAdapter mAdapter;
    /**
     * Number of the last requested page, starting at 1; refresh, load-more and the failure
     * callback all adjust it.
     */
    private int page = 1;

    public static Intent newIndexIntent(Context context) {
        return new Intent(context, ProblemActivity.class);
    }

    @Override
    protected ProblemPresenter initPresenter() {
        return new ProblemPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_problem;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("常见问题");
        mProblems = new ArrayList<>();
        // The adapter is given mProblems itself, so the later clear and addAll calls on that list,
        // followed by notifyDataSetChanged, are what update the rows.
        mAdapter = new ProblemAdapter(mProblems);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        rvProperty.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.findCommonProblem(page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.findCommonProblem(page);
            }
        });
        mPresenter.findCommonProblem(page);
    }

    @Override
    public void loadCommonProblemSuccess(HttpResponsePage<List<ExpressNewsResult>> data) {
        hideProgress();
        // Both finish calls run whichever gesture triggered the request, because the same callback
        // serves refresh and load-more.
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
                // Page 1 means a refresh or the first load, so old rows are replaced; later pages
                // append, e.g. page 2 adds its items after those of page 1.
                if (page == 1) {
                    mProblems.clear();
                }
                List<ExpressNewsResult> list = data.getData();
                if (CollectionUtil.isNotEmpty(list)) {
                    mProblems.addAll(list);
                }
                mAdapter.notifyDataSetChanged();
                // A new empty-state view with this screen's text is built and handed to the
                // adapter on every successful load.
                LoadingLayout loadingLayout = new LoadingLayout(mContext);
                loadingLayout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loadingLayout.setEmptyText("还没有常见问题哦").setStatus(1);
                mAdapter.setEmptyView(loadingLayout);
                break;
        }
    }

    @Override
    public void loadCommonProblemFail(String message) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Rolls back load-more's increment so the next attempt asks for the same page: if page 3
        // fails, page returns to 2 and the next load-more requests 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page--;
        }
        showMsg(message);
    }
}
