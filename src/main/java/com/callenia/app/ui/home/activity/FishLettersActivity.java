/*
 * Lists express news items page by page, with pull-to-refresh and load-more, and opens a detail
 * screen when an item is tapped. The activity requests page 1 on start. The refresh and load-more
 * listeners reset or advance pageNum before calling findExpressNews. loadExpressNewsSuccess and
 * loadExpressNewsFail read that same pageNum to replace, append or roll back the list.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.ExpressNewsResult;
import com.callenia.app.model.http.response.HttpResponsePage;
import com.callenia.app.ui.home.adapter.FishLettersAdapter;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FishLettersActivity extends RootActivity<FishLettersPresenter> implements FishLettersContract.View {
    @BindView(R.id.rv_fish_letters)
    RecyclerView rv_fish_letters;
    @BindView(R.id.srl_fish_letters)
    SmartRefreshLayout refreshLayout;
    private FishLettersAdapter mAdapter;
    /**
     * The click handler reads positions from this list, not from the adapter's getData().
     */
    private List<ExpressNewsResult> mExpressNewsResults;
    private int pageNum = 1;
    private int defaultSize = 10;
    private int pageSize = defaultSize;

    public static Intent newIndexIntent(Context context){
        Intent intent = new Intent(context,FishLettersActivity.class);
        return intent;
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_fish_letters;
    }

    @Override
    protected FishLettersPresenter initPresenter() {
        return new FishLettersPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("预兽快报");
        mExpressNewsResults = new ArrayList<>();
        // The adapter starts with mExpressNewsResults as its data.
        mAdapter = new FishLettersAdapter(mExpressNewsResults);
        //点击跳转到快报详情
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExpressNewsResult listBean= mExpressNewsResults.get(position);
                if(listBean!=null){
                    String newsId=listBean.getId();
                    startActivity(FishLettersDetailActivity.newIndexIntent(mContext,newsId));
                }
            }
        });
        rv_fish_letters.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        rv_fish_letters.setLayoutManager(new LinearLayoutManager(mContext));
        rv_fish_letters.setAdapter(mAdapter);

        pageNum = 1;
        // The adapter is still empty here, so pageSize stays 10.
        pageSize = mAdapter.getData().size() > pageSize ? mAdapter.getData().size() : pageSize;
        // Page 1 is requested before the listeners are attached; pageNum is already 1 for the
        // callback.
        mPresenter.findExpressNews(1,10);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                mPresenter.findExpressNews(1,10);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; loadExpressNewsFail undoes it if the page fails.
                pageNum++;
                mPresenter.findExpressNews(pageNum,10);
            }
        });
    }

    @Override
    public void loadExpressNewsSuccess(HttpResponsePage<List<ExpressNewsResult>> data) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // The server's page number, compared below with the requested this.pageNum.
        int pageNum= data.getPagenum();
        List<ExpressNewsResult> expressNewsResults=data.getData();
        // A non-empty result replaces the rows on page 1 and appends on later pages. An empty page
        // 1 empties the list; an empty later page changes nothing.
        if(expressNewsResults!=null&&expressNewsResults.size()>0){
            if(this.pageNum==1){
                mAdapter.replaceData(expressNewsResults);
            }else {
                mAdapter.addData(expressNewsResults);
            }
        }else if(this.pageNum==1){
            mAdapter.replaceData(new ArrayList<ExpressNewsResult>());
            mAdapter.notifyDataSetChanged();
        }
        // Loading continues only when the server's page number exceeds the requested one.
        // Otherwise it ends, passing true while 10 or fewer rows are shown.
        if(pageNum>this.pageNum){
            mAdapter.loadMoreComplete();
        }else {
            mAdapter.loadMoreEnd(mAdapter.getData().size() > defaultSize ? false : true);
        }
        mAdapter.notifyDataSetChanged();
        // mAdapter is set before any request, so a new empty view is installed on every success.
        // The adapter shows it while its list is empty.
        if (mAdapter != null) {
            LoadingLayout mLoadingLayout = new LoadingLayout(mContext);
            mLoadingLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
            mLoadingLayout.setEmptyText("还没有快报哦").setStatus(1);
            mAdapter.setEmptyView(mLoadingLayout);
        }
    }

    @Override
    public void loadExpressNewsFail(String message) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideProgress();
        // Steps back over the page that failed so the next load-more retries it; page 1 stays.
        if (pageNum > 1) {
            pageNum--;
        }
        showMsg(message);
    }
}
