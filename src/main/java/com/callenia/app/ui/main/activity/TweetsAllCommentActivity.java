/*
 * Shows every comment on one article, identified by the "id" intent extra, in a pull-to-refresh
 * list with an input box at the bottom for posting new comments. Loading is chained: init asks the
 * presenter for the article, and only a successful article reply sets the like icon and requests
 * the first comment page. Presenter replies come back through the TweetsDetailContract.View
 * callbacks, which share page, commentList and clickType with the click and refresh handlers.
 * Successful likes and new comments can post a RefreshContent event on RxBus, the same event type
 * this activity listens for to reload the article.
 */
package com.callenia.app.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.TweetsDetailAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description 全部评论
 */

public class TweetsAllCommentActivity extends RootActivity<TweetsDetailPresenter> implements TweetsDetailContract.View, TweetsDetailAdapter.ItemClickListener {

    /**
     * Tapping this icon likes the article itself, and its image mirrors the article's doZan flag.
     */
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.et_comment)
    EditText et_comment;

    @BindView(R.id.lv_comment)
    ListView rv_comment;
    @BindView(R.id.srl_all_comment)
    SmartRefreshLayout refreshLayout;//刷新
    /**
     * Article id read from the intent; it keys the article, comment-list, new-comment and
     * article-like requests.
     */
    private String id = "";
    private int selectPosition = -1;//点击位置
    private TweetsDetailAdapter commentDetailCommentAdapter;
    private GoodsSellOrderResult comment;//评论信息
    /**
     * Backing list handed to every TweetsDetailAdapter created here, so changing it and calling
     * notifyDataSetChanged updates the ListView; row clicks index into it by position.
     */
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    /**
     * 1-based comment page last requested; load-more raises it before the request, and failures or
     * empty pages step it back.
     */
    private int page = 1;

    private String mId = "";

    /**
     * Callers must pass the article id, which init reads back under the same "id" key.
     */
    public static Intent newIndexIntent(Context context, String id) {
        Intent intent = new Intent(context, TweetsAllCommentActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void initEventAndData() {
        init();
    }

    /**
     * The article request goes out before any comment request, because selectArticleSuccess is
     * what triggers the first selectCommentDetail.
     */
    public void init() {
        id = getIntent().getStringExtra("id");
        mId = id;
        mPresenter.selectArticle(id);
        mTitle.setTitle("全部评论").setLeftIcon(R.mipmap.icon_back);

        rv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used directly as an index into commentList, so adapter rows must
                // match that list one to one.
                GoodsSellOrderResult dic = commentList.get(position);
                startActivity(TweetsSubresponseActivity.newIndexIntent(mActivity, dic.getId(), dic, "", position));
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Incremented before the request so the call asks for the next page; e.g. page 2
                // becomes 3 and page 3 is fetched.
                page++;
                mPresenter.selectCommentDetail(id, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes selectCommentDetailSuccess clear the
                // list before adding the reply.
                page = 1;
                mPresenter.selectCommentDetail(id, page);
            }
        });
        mSubscription = RxBus.getInstance().toObservable(EventTweets.class)
                .subscribe(event -> {
                    // Reloading the article also reloads comments at the current page, through
                    // selectArticleSuccess.
                    if (event.getType().equals("RefreshContent")) {
                        //收到刷新事件时重新加载文章数据
                        mPresenter.selectArticle(id);
                    }
                });
    }

    @OnClick({R.id.iv_goods, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_goods://喜欢
                // clickType 0 tells zanSuccess that the article was liked, so it flips the article
                // icon.
                clickType = 0;
                mPresenter.zan(id);
                break;
            case R.id.btn_send:
                // Blocks sending empty input; only text that StringUtils.isNotEmpty accepts
                // reaches the presenter.
                if (!StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    showMsg("请先输入评论内容");
                } else {
                    mPresenter.insertCommentContent(id, et_comment.getText().toString());
                }
                break;
        }
    }

    @Override
    protected TweetsDetailPresenter initPresenter() {
        return new TweetsDetailPresenter();
    }

    /**
     * Codes 1, 0 and -1 are handled as success, server message and expired login; any other code
     * is ignored silently. On success the returned comment object holds the article's like state,
     * and the comment list is requested only after it has been stored.
     */
    @Override
    public void selectArticleSuccess(HttpResponseBean respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                comment = respones.getData().getComment();
                if (comment.isDoZan()) {
                    iv_goods.setImageResource(R.drawable.icon_like);
                } else {
                    iv_goods.setImageResource(R.drawable.icon_unlike);
                }
                // Uses the current page, so a RefreshContent reload keeps the user on the page
                // already reached.
                mPresenter.selectCommentDetail(id, page);
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void selectArticleFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * On success the new comment goes in at index 0 so it shows at the top; e.g. five loaded
     * comments become six with the new one first. The adapter is rebuilt and reattached each time
     * rather than reused.
     */
    @Override
    public void insertCommentContentSuccess(HttpResponseBean respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                et_comment.setText("");
                closeKeyboard();
                GoodsSellOrderResult res = respones.getData().getComment();
                commentList.add(0, res);
                commentDetailCommentAdapter = new TweetsDetailAdapter(this, commentList, "");
                commentDetailCommentAdapter.setItemClickListener(this);
                rv_comment.setAdapter(commentDetailCommentAdapter);
                commentDetailCommentAdapter.notifyDataSetChanged();
                // A size below 2 means the list held no comments before this insert (0 becomes 1),
                // and only then is RefreshContent posted.
                if (commentList.size() < 2) {
                    EventTweets eventTweets = new EventTweets();
                    eventTweets.setType("RefreshContent");
                    RxBus.getInstance().post(eventTweets);

                }
                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    /**
     * peekDecorView returns null while the window has no decor view yet, and the guard skips
     * hiding in that case.
     */
    private void closeKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_comment, 0);
    }

    @Override
    public void insertCommentContentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * clickType 1 keeps zanSuccess from flipping the article icon; the like goes to the comment at
     * this position in commentList.
     */
    @Override
    public void onItemZanCilck(View view, int position, int isZan) {
        clickType = 1;
        GoodsSellOrderResult dic = commentList.get(position);
        String cid = dic.getId();
        mPresenter.zan(cid);

    }

    /**
     * Works like onItemZanCilck, but the item comes from the nested list the adapter passes in,
     * not from commentList.
     */
    @Override
    public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> resList, int position) {
        clickType = 1;
        GoodsSellOrderResult dic = resList.get(position);
        String sid = dic.getId();
        mPresenter.zan(sid);
    }

    /**
     * Shared flag read by zanSuccess: 0 after an article like from iv_goods, 1 after a comment or
     * reply like. It holds only the latest click, so it decides which kind of like the next
     * success reply is applied to.
     */
    private int clickType = 0;//点赞

    @Override
    public void zanSuccess(HttpResponseData respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                // Toggles the stored doZan flag locally instead of fetching the article again;
                // comment likes change nothing on screen here.
                if (clickType == 0 && comment != null) {
                    if (comment.isDoZan()) {
                        comment.setDoZan(false);
                        iv_goods.setImageResource(R.drawable.icon_unlike);
                    } else {
                        comment.setDoZan(true);
                        iv_goods.setImageResource(R.drawable.icon_like);
                    }
                }

                // Same rule as after inserting: with fewer than two comments loaded,
                // RefreshContent is posted.
                if (commentList.size() < 2) {
                    EventTweets eventTweets = new EventTweets();
                    eventTweets.setType("RefreshContent");
                    RxBus.getInstance().post(eventTweets);
                }

                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    public void zanFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    /**
     * Steps the page back so the next load-more asks for the same page again; e.g. a failed page 3
     * leaves page at 2. Page 1 is never lowered.
     */
    @Override
    public void selectCommentDetailFail(String msg) {
        hideProgress();
        showMsg(msg);
        if (page > 1) {
            page = page - 1;
        }
        // Both indicators are finished because either a refresh or a load-more may have started
        // the request.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    /**
     * Page 1 replaces the list, and later pages append to it.
     */
    @Override
    public void selectCommentDetailSuccess(HttpResponseBean respones) {
        hideProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                if (page == 1) {
                    commentList.clear();
                }
                // Items are added only when the reply carries a non-empty data list, and each is
                // first stamped with the page number the server reports. An empty reply on a later
                // page steps page back, e.g. an empty page 4 leaves page at 3, so the next
                // load-more asks for 4 again.
                if (respones.getData().getPage() != null && respones.getData().getPage().getDataList() != null && respones.getData().getPage().getDataList().size() > 0) {
                    for (int i = 0; i < respones.getData().getPage().getDataList().size(); i++) {
                        ((GoodsSellOrderResult) respones.getData().getPage().getDataList().get(i)).setPage(respones.getData().getPage().getPage());
                    }
                    commentList.addAll(respones.getData().getPage().getDataList());
                } else if (page != 1) {
                    //没有更多数据时回退页码
                    page = page - 1;
                }
                // The adapter is created on the first success; if insertCommentContentSuccess has
                // already installed one, that one is reused. Both wrap commentList, so
                // notifyDataSetChanged below shows the updated rows.
                if (commentDetailCommentAdapter == null) {
                    commentDetailCommentAdapter = new TweetsDetailAdapter(this, commentList, "");
                    commentDetailCommentAdapter.setItemClickListener(this);
                    rv_comment.setAdapter(commentDetailCommentAdapter);
                }
                commentDetailCommentAdapter.notifyDataSetChanged();

                break;
            case 0:
                showMsg(msg);
                break;
            case -1:
                doReLogin(msg);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tweets_allcomment;
    }


    /**
     * These collect callbacks do nothing here, since nothing in this activity calls doAddCollect
     * or doDelUserCollect.
     */
    @Override
    public void loadAddCollectSuccess(HttpResponseData respones) {

    }

    @Override
    public void loadAddCollectlFail(String msg) {

    }

    @Override
    public void loadDelUserCollectSuccess(HttpResponseData respones) {

    }

    @Override
    public void loadDelUserCollectFail(String msg) {

    }
}
