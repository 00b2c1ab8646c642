/*
 * Lists the user's price-tag zip packages page by page and lets the user ask for a new package.
 * The activity keeps the page number and the displayed list. Refresh, load-more and the button all
 * call DownLoadPresenter, whose results return through the DownLoadContract.View callbacks. Those
 * callbacks stop the refresh animations, replace or extend the list, and step the page back when a
 * load fails.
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
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.ui.my.adapter.DownLoadAdapter;
import com.callenia.app.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品标价签下载列表
 */
public class DownLoadListActivity extends RootActivity<DownLoadPresenter> implements DownLoadContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.btn_downlaod)
    Button btn_downlaod;
    private DownLoadAdapter mAdapter;

    private int mPosition;
    private List<GoodsSellOrderResult> mCollectResults=new ArrayList<>();
    private int page=1;
    private Map<String, String> map = new HashMap<>();
    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, DownLoadListActivity.class);
        return intent;
    }

    @Override
    protected DownLoadPresenter initPresenter() {
        return new DownLoadPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
         mTitle.setLeftIcon(R.mipmap.icon_back)
                .setTitle("商品标价签下载");

        // A fresh list replaces the field's initial one before the adapter gets it. This same
        // object is then cleared and appended to in place, and notifyDataSetChanged redraws it.
        mCollectResults=new ArrayList<>();
        mAdapter=new DownLoadAdapter();
        mAdapter.setNewData(mCollectResults);
        rvProperty.setAdapter(mAdapter);
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        mPresenter.selectYmWaitQRCodeZipFilesPage(page);


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Increment first so the request asks for the next page. If it fails, the fail
                // callback steps back: page 3 failing returns page to 2, so the next pull asks for
                // 3 again.
                page++;
                mPresenter.selectYmWaitQRCodeZipFilesPage(page);
                Log.e("CommentListActivity","onLoadMore");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Resetting to 1 makes the success callback clear the list instead of appending.
                page=1;
                mPresenter.selectYmWaitQRCodeZipFilesPage(page);
                Log.e("CommentListActivity","onRefresh");
            }
        });
    }

    @Override
    public void createProductQRCodeSuccess(HttpResponseBean data) {
        hideProgress();
        int code=data.getCode();
        showMsg(data.getMsg());
        // After a package is generated, paging restarts at 1 so the list is rebuilt from the
        // start.
        page=1;
        mPresenter.selectYmWaitQRCodeZipFilesPage(page);
    }

    @Override
    public void createProductQRCodeFail(String msg) {
        hideProgress();
        showMsg(msg);

    }

    @Override
    public void selectYmWaitQRCodeZipFilesPageSuccess(HttpResponseBean data) {
        hideProgress();
        // Both are finished because the callback cannot tell whether a refresh or a load-more
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        int code=data.getCode();
        String msg=data.getMsg();
        List<GoodsSellOrderResult> mResultList=data.getData().getPage().getDataList();
        // Page 1 replaces the list and later pages are appended: 10 rows from page 1 plus 10 from
        // page 2 give 20 rows.
        if (page==1) {
            mCollectResults.clear();
        }

        if (mResultList.size()>0) {
            mCollectResults.addAll(mResultList);
        }

        mAdapter.notifyDataSetChanged();
        if (mAdapter!=null){
            // The empty-state layout is rebuilt after every successful load and fills the parent
            // both ways, since -1 is match parent.
            LoadingLayout layout =new  LoadingLayout(mContext);
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1,-1));
            layout.setEmptyText("还没有标价签信息哦").setStatus(1);
            mAdapter.setEmptyView(layout);
        }

    }

    @Override
    public void selectYmWaitQRCodeZipFilesPageFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Only a page above 1 is rolled back, so a failed first load or refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        showMsg(msg);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_download_layout;
    }

    @OnClick({R.id.btn_downlaod})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_downlaod:
                //生产商品标签信息
                mPresenter.createProductQRCode();

                break;
        }
    }

}
