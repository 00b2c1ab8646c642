/*
 * Shows a two-column staggered list of articles for one article category, with pull-to-refresh and
 * load-more paging, plus a category picker for switching to another category. On start it reads
 * the category id and title from the intent and asks the presenter for the category list. The
 * first article page is requested only when that list loads successfully, and later pages come
 * from the refresh layout. The page counter is shared by every request path: load-more advances it
 * before the request, refresh or a category change resets it to 1, and a failed later page steps
 * it back. Tapping an article opens its detail screen, and RxBus events tagged
 * "TweetsListActivity" update that item's like state in place.
 */
package com.callenia.app.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.model.bean.DataModel;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseList;
import com.callenia.app.ui.main.adapter.CascadeFlowListAdapter;
import com.callenia.app.ui.main.adapter.GridTweetsAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.widget.HorizontalListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class TweetsListActivity extends RootActivity<TweetsListPresenter> implements TweetsListContract.View {

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gv_type)
    GridView gv_type;
    @BindView(R.id.hv_type)
    HorizontalListView hv_type;
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    /**
     * Page last requested, starting at 1; a successful page 1 replaces cascFlowList, and any
     * higher page appends to it.
     */
    private int page = 1;
    private String articleClassifyId = "";//文章分类id
    private String title = "";//标题
    private List<GoodsSellOrderResult> cascFlowList = new ArrayList<>();
    private CascadeFlowListAdapter commodityAdapter;
    private GridTweetsAdapter gvAdapter;
    /**
     * Categories from the server; its indices match both pickers' positions because their shared
     * adapter is built from this list.
     */
    private List<Comment> typeList = new ArrayList<>();
    /**
     * Category count above which the grid picker is used; at or below it the horizontal list is
     * used, so 7 categories use gv_type and 6 use hv_type.
     */
    private static final int SHOW_NUM = 6;

    /**
     * The extras are stored under the same keys that initEventAndData reads back, so the two must
     * change together.
     */
    public static Intent newIndexIntent(Context context, String articleClassifyId, String title) {

        Intent intent = new Intent(context, TweetsListActivity.class);
        intent.putExtra("articleClassifyId", articleClassifyId);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected TweetsListPresenter initPresenter() {
        return new TweetsListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tweets_list;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        articleClassifyId = getIntent().getStringExtra("articleClassifyId");
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        // initHeader must run before the listener setup below, because it creates
        // commodityAdapter, which is dereferenced further down.
        initHeader();
        //加载加载文章分类
        mPresenter.selectArticleClassifyList();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is advanced before the request and stepped back if that page fails;
                // for example, 3 becomes 4 and returns to 3 on failure.
                page++;
                mPresenter.selectArticlePage(articleClassifyId, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.selectArticlePage(articleClassifyId, page);
            }
        });
        gv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // typeList is read through the field at click time, so this sees the list assigned
                // later by selectArticleClassifyListSuccess.
                articleClassifyId = typeList.get(position).getId();
                title = typeList.get(position).getArticleClassifyName();
                tvTitle.setText(title);
                // A new category restarts at page 1 so its results replace the previous category's
                // items instead of being appended.
                page = 1;
                mPresenter.selectArticlePage(articleClassifyId, page);
            }
        });
        hv_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                articleClassifyId = typeList.get(position).getId();
                title = typeList.get(position).getArticleClassifyName();
                tvTitle.setText(title);
                page = 1;
                mPresenter.selectArticlePage(articleClassifyId, page);
            }
        });
        commodityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position and the "TweetsListActivity" tag are passed on so that the detail
                // screen's RxBus event can be matched back to this item in cascFlowList.
                startActivity(TweetsDetailActivity.newIndexIntent(mActivity, cascFlowList.get(position).getId(), position, "TweetsListActivity"));
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventTweets.class)
                .subscribe(new Action1<EventTweets>() {
                    @Override
                    public void call(EventTweets tweets) {
                        // Events tagged for other screens are ignored; tweets.getPosition() must
                        // still be a valid index into cascFlowList when the event arrives.
                        if (tweets.getType().equals("TweetsListActivity")) {
                            cascFlowList.get(tweets.getPosition()).setDoZan(tweets.isCollect());
                            // isCollect sets the liked flag and moves the like count by one: a
                            // count of 5 becomes 6 on true and 4 on false.
                            if (tweets.isCollect()) {
                                cascFlowList.get(tweets.getPosition()).setZan(cascFlowList.get(tweets.getPosition()).getZan() + 1);
                            } else {
                                cascFlowList.get(tweets.getPosition()).setZan(cascFlowList.get(tweets.getPosition()).getZan() - 1);
                            }
                            commodityAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    private void initHeader() {
        rvProperty.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        commodityAdapter = new CascadeFlowListAdapter();
        // The adapter is seeded with cascFlowList while it is still empty; rows appear only after
        // selectArticlePageSuccess replaces the data.
        commodityAdapter.addData(cascFlowList);
        rvProperty.setAdapter(commodityAdapter);


        gv_type.setVisibility(View.GONE);
        hv_type.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_back, R.id.iv_choose})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_choose:
                // Toggles only the picker that received the adapter; before the category list
                // arrives typeList is empty, so hv_type is the one toggled.
                if (typeList.size() > SHOW_NUM) {
                    if (gv_type.getVisibility() == View.GONE) {
                        gv_type.setVisibility(View.VISIBLE);
                    } else {
                        gv_type.setVisibility(View.GONE);
                    }
                } else {
                    if (hv_type.getVisibility() == View.GONE) {
                        hv_type.setVisibility(View.VISIBLE);
                    } else {
                        hv_type.setVisibility(View.GONE);
                    }
                }

                break;
        }
    }

    @Override
    public void selectArticlePageSuccess(HttpResponseBean data) {
        // Both indicators are ended because either a refresh or a load-more may have started this
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        int code = data.getCode();
        String msg = data.getMsg();
        if (code == 1) {
            //成功
            List<GoodsSellOrderResult> dataList = data.getData().getPage().getDataList();//列表数据
            // Page 1 means the first load, a refresh or a category change, so the old items are
            // dropped; higher pages only append.
            if (page == 1) {
                cascFlowList.clear();
            }
            cascFlowList.addAll(dataList);
            commodityAdapter.replaceData(cascFlowList);
            commodityAdapter.notifyDataSetChanged();
            // An empty list swaps the refresh layout for the empty view, whose text includes the
            // current category title.
            if (cascFlowList.size() == 0) {
                //提示无数据
                rl_empty.setVisibility(View.VISIBLE);
                tv_no_data.setText("还没有"+title+"信息哦");
                refreshLayout.setVisibility(View.GONE);
            } else {
                rl_empty.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Page 1 is never decremented, so the counter stays at least 1.
            if (page > 1) {
                page--;
            }
            showMsg(msg);
        }
    }

    @Override
    public void selectArticlePageFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void selectArticleClassifyListSuccess(HttpResponseList<DataModel> data) {
        hideProgress();
        int code = data.getCode();
        String msg = data.getMsg();
        // Only code 1 fills a picker and goes on to request the first article page with the
        // intent's category id; on any other code no article page is requested.
        if (code == 1) {
            //成功
            typeList = data.getData().getDataList();
            gvAdapter = new GridTweetsAdapter(this, typeList);
            // The adapter goes to exactly one picker, chosen by size against SHOW_NUM, which is
            // the same test OnClick uses to decide which picker to toggle.
            if (typeList.size() > SHOW_NUM) {
                gv_type.setAdapter(gvAdapter);
            } else {
                hv_type.setAdapter(gvAdapter);
            }

            gvAdapter.notifyDataSetChanged();

            //加载社区数据
            mPresenter.selectArticlePage(articleClassifyId, page);
        } else {
            showMsg(msg);
        }
    }

    @Override
    public void selectArticleClassifyListFail(String msg) {
        // A failed category load also leaves the article list unloaded, because the first page is
        // requested only on success.
        hideProgress();
        showMsg(msg);
    }

}
