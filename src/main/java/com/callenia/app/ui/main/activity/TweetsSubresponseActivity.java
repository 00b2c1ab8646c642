/*
 * Shows one parent comment with a paged list of its replies, and lets the user post a reply or
 * send a zan for the parent or a child row. initEventAndData reads the intent extras, wires the
 * listeners and calls selectComment. A successful selectComment fills the header and then requests
 * the first reply page through selectCommentDetail, whose callback fills commentList, the list the
 * adapter draws. commentId holds the target of the next reply: it starts as the parent id,
 * switches to a child's id when a row is tapped, and returns to mId after a successful post.
 * clickType tells zanSuccess whether the zan came from the header (-1) or from a child row.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.CommentChildAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the child adapter's row listener, so all server results and
 * child zan taps arrive here on the UI thread.
 */
public class TweetsSubresponseActivity extends RootActivity<TweetsSubresponsePresenter> implements TweetsSubresponseContract.View, CommentChildAdapter.ItemClickListener {

    @BindView(R.id.lv)
    ListView rvProperty;
    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_apply_number)
    TextView tv_apply_number;
    @BindView(R.id.tv_parent_comment)
    TextView tv_parent_comment;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_goods)
    TextView tv_goods;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.linear_header)
    LinearLayout linear_header;
    private CommentChildAdapter mAdapter;
    /**
     * The adapter is built over this same list instance, so every change must be followed by
     * notifyDataSetChanged for the rows to match.
     */
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    /**
     * One-based page of replies most recently requested; it is stepped back when a load fails so
     * that the next load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Id that insertCommentContent posts under; it changes with row taps, unlike mId.
     */
    private String commentId = "";
    private GoodsSellOrderResult comment;
    private int selectPosition = 0;
    private String title;
    /**
     * Parent comment id, fixed after initEventAndData; paging and the header zan always use it, so
     * tapping a row never changes which list is loaded.
     */
    private String mId = "";
    private int mPosition;
    /**
     * Index handed in by the caller and attached to child zan events in zanSuccess.
     */
    private int position = 0;

    /**
     * Builds the launch intent; the four extra keys must match the ones initEventAndData reads,
     * and the comment is read back with getSerializableExtra.
     */
    public static Intent newIndexIntent(Context context, String id, GoodsSellOrderResult comments, String title,int position) {
        Intent intent = new Intent(context, TweetsSubresponseActivity.class);
        intent.putExtra("commentId", id);
        intent.putExtra("comment", comments);
        intent.putExtra("title", title);
        intent.putExtra("position", position);
        return intent;
    }

    @Override
    protected TweetsSubresponsePresenter initPresenter() {
        return new TweetsSubresponsePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subresponse;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("回复");

        commentId = getIntent().getStringExtra("commentId");
        mId = commentId;
        title = getIntent().getStringExtra("title");
        // The parent-title header is shown only when a non-empty title was passed.
        if (StringUtils.isNotEmpty(title)) {
            linear_header.setVisibility(View.VISIBLE);
        } else {
            linear_header.setVisibility(View.GONE);
        }
        position = getIntent().getIntExtra("position",position);

        // This extra must be present, because the next lines read its zan count and the click
        // handler reads it again.
        comment = (GoodsSellOrderResult) getIntent().getSerializableExtra("comment");
        tv_parent_comment.setText(title);
        tv_goods.setText(comment.getZan() + "");
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 marks a header zan, so zanSuccess posts only the refresh event and no child
                // event.
                clickType = -1;
                mPresenter.zan(mId);
                // The count and icon flip at once, before the server answers, and are not reverted
                // if the request fails; for example a count of 5 with isDoZan false becomes 6 and
                // true.
                if (comment.isDoZan()) {
                    comment.setDoZan(false);
                    comment.setZan(comment.getZan() - 1);
                    tv_goods.setText(comment.getZan() + "");
                } else {
                    comment.setDoZan(true);
                    comment.setZan(comment.getZan() + 1);
                    tv_goods.setText(comment.getZan() + "");
                }
                if (comment.isDoZan()) {
                    iv_goods.setImageResource(R.drawable.icon_goods_red);
                } else {
                    iv_goods.setImageResource(R.drawable.icon_goods);
                }
                // Other screens listening on RxBus for "RefreshContent" reload their copy of the
                // comments.
                EventTweets eventTweets = new EventTweets();
                eventTweets.setType("RefreshContent");
                RxBus.getInstance().post(eventTweets);
            }
        });
        // Starts the load chain: selectComment, then selectCommentDetail from its success
        // callback.
        mPresenter.selectComment(commentId);
        rvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a reply points the next post at that reply instead of the parent.
                showKeyboard();
                commentId = commentList.get(position).getId();
                selectPosition = position;
            }
        });


        mAdapter = new CommentChildAdapter(this, commentList);
        mAdapter.setItemClickListener(this);
        rvProperty.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setItemClickListener(this);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is refused locally and sends no request.
                if (StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    mPresenter.insertCommentContent(commentId, et_comment.getText().toString());
                } else {
                    showMsg("请先输入评论内容");
                }
            }
        });
        // Refresh resets to page 1, which makes the success handler clear the list; load-more
        // moves to the next page, which is appended.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                mPresenter.selectCommentDetail(mId, page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.selectCommentDetail(mId, page);
            }
        });
    }

    /**
     * peekDecorView can return null before the window has a decor view, and in that case nothing
     * is hidden.
     */
    private void closeKeyboard() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_comment, 0); //显示键盘
    }

    @Override
    public void selectCommentDetailFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the increment made by onLoadMore; for example a failed page 3 leaves page at 2,
        // so the next load-more asks for 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void selectCommentDetailSuccess(HttpResponseBean model) {
        hideProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        int code = model.getCode();
        String message = model.getMsg();
        // 1 is success, 0 shows the server message and -1 sends the user to log in again. Any
        // other code only ends the spinners, which were already stopped above.
        switch (code) {
            case 1:
                // Page 1 replaces the list, and later pages append to it.
                if (page == 1) {
                    commentList.clear();
                }
                if (model.getData().getPage() != null && model.getData().getPage().getDataList() != null && model.getData().getPage().getDataList().size() > 0) {
                    // Tags every item with the page number the server reports, so each row carries
                    // the page it came from.
                    for (int i = 0; i < model.getData().getPage().getDataList().size(); i++) {
                        model.getData().getPage().getDataList().get(i).setPage(model.getData().getPage().getPage());
                    }
                    if (page != 1 && model.getData().getPage().getDataList().size() == 0) {
                        page--;
                    }
                    commentList.addAll(model.getData().getPage().getDataList());
                }
                // The count is the number of replies loaded so far, not a server total; it grows
                // as more pages are loaded.
                if (commentList.size() > 0) {
                    tv_apply_number.setText(commentList.size() + "条回复");
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(commentList.size() + "条回复");
                } else {
                    tv_apply_number.setText("暂无回复");
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(commentList.size() + "条回复");
                }
                // Without a parent title, the reply-count title set just above is replaced.
                if (StringUtils.isEmpty(title)) {
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("评论详情");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 0:
                showMsg(message);
                break;
            case -1:
                doReLogin(message);
                break;
        }
    }

    @Override
    public void zanSuccess(HttpResponseData model) {
        hideProgress();
        int code = model.getCode();
        String message = model.getMsg();
        switch (code) {
            case 1:
                showMsg(message);
                // For a child zan, the row at clickType in the remembered list gets clickType and
                // position set and is posted on RxBus; this happens only for indexes 0 and 1.
                if (clickType != -1) {
                    GoodsSellOrderResult model1 = comments.get(clickType);
                    if (clickType < 2) {
                        model1.setChlid(clickType);
                        model1.setPosition(position);
                        RxBus.getInstance().post(model1);
                    }
                }
                EventTweets eventTweets = new EventTweets();
                eventTweets.setType("RefreshContent");
                RxBus.getInstance().post(eventTweets);
                break;
            case 0:
                showMsg(message);
                break;
            case -1:
                doReLogin(message);
                break;
        }
    }

    @Override
    public void zanFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void insertCommentContentSuccess(HttpResponseBean model) {
        hideProgress();
        int code = model.getCode();
        String message = model.getMsg();
        switch (code) {
            case 1:
                showMsg(message);
                et_comment.setText("");
                closeKeyboard();
                // Appends the comment the server returns and rebinds a new adapter over the same
                // list, so the new reply shows without reloading the page.
                GoodsSellOrderResult comments = model.getData().getComment();
                commentList.add(comments);
                mAdapter = new CommentChildAdapter(this, commentList);
                mAdapter.setItemClickListener(this);
                rvProperty.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();


                // After a post, the next reply goes to the parent again until another row is
                // tapped.
                commentId = mId;

                EventTweets eventTweets = new EventTweets();
                eventTweets.setType("RefreshContent");
                RxBus.getInstance().post(eventTweets);
                break;
            case 0:
                showMsg(message);
                break;
            case -1:
                doReLogin(message);
                break;
        }
    }

    @Override
    public void insertCommentContentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void selectCommentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void selectCommentSuccess(HttpResponseBean model) {
        hideProgress();
        int code = model.getCode();
        String message = model.getMsg();
        switch (code) {
            case 1:
                // The header is filled only when the server returns a comment, but the reply page
                // is requested in either case.
                if (model.getData().getComment() != null) {
                    comment = model.getData().getComment();
                    Glide.with(this)
                            .load(comment.getCreateUserImage())//图片地址
                            .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                            .into(iv_header);
                    tv_nick.setText(comment.getCreateUserName());
                    tv_date.setText(comment.getCreateDateLabel());
                    tv_comment.setText(comment.getGoodsComment());
                    if (comment.isDoZan()) {
                        iv_goods.setImageResource(R.drawable.icon_goods_red);
                    } else {
                        iv_goods.setImageResource(R.drawable.icon_goods);
                    }
                }
                mPresenter.selectCommentDetail(commentId, page);
                break;
            case 0:
                showMsg(message);
                break;
            case -1:
                doReLogin(message);
                break;
        }
    }

    /**
     * -1 for the header, or the index of the tapped row in comments; read in zanSuccess.
     */
    private int clickType = -1;
    private List<GoodsSellOrderResult> comments = new ArrayList<>();

    /**
     * Remembers the row index and list for zanSuccess, then sends the zan for that child's id.
     */
    @Override
    public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> list, int position) {
        String id = list.get(position).getId();
        clickType = position;
        comments = list;
        mPresenter.zan(id);
    }
}
