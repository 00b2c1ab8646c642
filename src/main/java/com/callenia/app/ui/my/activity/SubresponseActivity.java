/*
 * Shows one comment with its replies. The comment comes from the caller's intent and is then
 * refreshed from the server, and its replies load page by page into a list. The user can like the
 * main comment or a reply, and can send a reply to the main comment or to a tapped reply. Each
 * network call goes through SubresponsePresenter, which reports back to the matching Success or
 * Fail method here. Likes and new replies are posted over RxBus as the comment object, tagged with
 * the caller's position and a chlid marker.
 */
package com.callenia.app.ui.my.activity;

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
 * 描述：回复详情
 **/
public class SubresponseActivity extends RootActivity<SubresponsePresenter> implements SubresponseContract.View, CommentChildAdapter.ItemClickListener {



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
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    /**
     * Next page of replies to request, starting at 1. Load-more raises it before the call, and a
     * failed call lowers it again.
     */
    private int page =1;
    /**
     * Id that a sent reply is attached to. It starts as the main comment id and becomes a reply's
     * id when that row is tapped. It goes back to mId after a reply is sent.
     */
    private String commentId = "";
    private int selectPosition = 0;
    /**
     * Main comment id, fixed after launch; used for liking the main comment and for loading reply
     * pages.
     */
    private String mId = "";

    /**
     * Caller-supplied position, copied into every object posted over RxBus.
     */
    private int position = 0;
    /**
     * Holds -1 when the main comment was liked; otherwise it holds the index of the liked reply in
     * comments. zanSuccess reads it.
     */
    private int clickType = -1;
    private List<GoodsSellOrderResult> comments = new ArrayList<>();

    private String title;
    private GoodsSellOrderResult comment;

    /**
     * Builds the launch intent. The extra keys must match the ones read in initEventAndData, and
     * comment is read back with getSerializableExtra.
     */
    public static Intent newIndexIntent(Context context,String commentId,GoodsSellOrderResult comment,String title,int position) {

        Intent intent = new Intent(context, SubresponseActivity.class);
        intent.putExtra("commentId",commentId);
        intent.putExtra("comment",comment);
        intent.putExtra("title",title);
        intent.putExtra("position",position);
        return intent;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_subresponse;
    }

    @Override
    protected SubresponsePresenter initPresenter() {
        return new SubresponsePresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("回复");

        commentId = getIntent().getStringExtra("commentId");
        mId = commentId;
        title = getIntent().getStringExtra("title");
        // The header with the parent comment text shows only when a title was passed.
        if(StringUtils.isNotEmpty(title)) {
            linear_header.setVisibility(View.VISIBLE);
        } else {
            linear_header.setVisibility(View.GONE);
        }
        position= getIntent().getIntExtra("position",position);
        comment = (GoodsSellOrderResult)getIntent().getSerializableExtra("comment");
        tv_parent_comment.setText(title);
        // The comment extra must be non-null here, or this call throws; its like count fills
        // tv_goods until the user likes.
        tv_goods.setText(comment.getZan()+"");
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the like request and flips the like state and count at once, without
                // waiting for the result; for example, a count of 5 not yet liked becomes 6 and
                // liked. clickType is set to -1 so zanSuccess posts nothing more, since the
                // comment is posted here with chlid -1.
                clickType = -1;
                mPresenter.zan(mId);
                if(comment.isDoZan()) {
                    comment.setDoZan(false);
                    comment.setZan(comment.getZan()-1);
                    tv_goods.setText(comment. getZan()+"");
                } else {
                    comment.setDoZan(true);
                    comment.setZan(comment.getZan()+1);
                    tv_goods.setText(comment. getZan()+"");
                }
                if(comment.isDoZan()) {
                    iv_goods.setImageResource(R.drawable.icon_goods_red);
                } else {
                    iv_goods.setImageResource(R.drawable.icon_goods);
                }
                comment.setPosition(position);
                comment.setChlid(-1);
                RxBus.getInstance().post(comment);
            }
        });
        // Loads the main comment first; selectCommentSuccess then requests the first page of
        // replies.
        mPresenter.selectComment(commentId);
        // Tapping a reply makes it the target of the next sent reply and opens the keyboard.
        rvProperty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                showKeyboard();
                commentId = commentList.get(position).getId();
                selectPosition = position;
            }
        });
        mAdapter = new CommentChildAdapter(this,commentList);
        mAdapter.setItemClickListener(this);
        rvProperty.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setItemClickListener(this);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is not sent; a message asks the user to type first.
                if(StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    mPresenter.insertCommentContent(commentId,et_comment.getText().toString());
                } else {
                    showMsg("请先输入评论内容");
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page is raised before the request; selectCommentDetailFail lowers it again if
                // the request fails.
                page++;
                mPresenter.selectCommentDetail(mId,page);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes the success handler clear the list
                // first.
                page = 1;
                mPresenter.selectCommentDetail(mId,page);
            }
        });
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyboard() {
        // peekDecorView gives null while the window has no decor view, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard () {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_comment, 0);
    }


    @Override
    public void selectCommentDetailFail(String msg) {
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the raise made by load-more, so the next load-more asks for the same page; page
        // never drops below 1 here.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void selectCommentDetailSuccess(HttpResponseBean bean) {
        hideProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Code 1 is success, 0 shows the server message, and -1 sends the user to log in again;
        // any other code does nothing.
        switch (bean.getCode()) {
            case 1:
                // A first-page result replaces the list; later pages are appended.
                if(page ==1) {
                    commentList.clear();
                } 
                if(bean.getData().getPage() != null && bean.getData().getPage().getDataList() != null ){
                    if(bean.getData().getPage().getDataList().size() > 0) {
                        for (int i = 0; i < bean.getData().getPage().getDataList().size(); i++) {
                            // Each reply is stamped with the page number taken from the response.
                            bean.getData().getPage().getDataList().get(i).setPage(bean.getData().getPage().getPage());
                        }
                        if(page !=1 && bean.getData().getPage().getDataList().size() ==0) {
                            page = page -1;
                        }
                        commentList.addAll(bean.getData().getPage().getDataList());
                    }
                }
                // The count label and title use the list size; for example, three loaded replies
                // give "3条回复". When no title was passed, the title is replaced by a fixed one just
                // below.
                if(commentList.size() > 0) {
                    tv_apply_number.setText(commentList.size()+"条回复");
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(commentList.size()+"条回复");
                } else {
                    tv_apply_number.setText("暂无回复");
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle(commentList.size()+"条回复");
                }
                if(StringUtils.isEmpty(title)) {
                    mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("评论详情");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            case -1:
                //重新登录
                doReLogin(bean.getMsg());
                break;
        }
    }

    @Override
    public void insertCommentContentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void insertCommentContentSuccess(HttpResponseBean bean) {
        hideProgress();
        switch (bean.getCode()) {
            case 1:
                showMsg(bean.getMsg());
                et_comment.setText("");
                closeKeyboard();
                GoodsSellOrderResult comment = bean.getData().getComment();
                // The new reply is posted over RxBus with chlid -2 only while fewer than two
                // replies are listed. With one reply shown, the second is posted; with two shown,
                // the third is not.
                if(commentList.size() <2) {
                    comment.setChlid(-2);
                    comment.setPosition(position);
                    RxBus.getInstance().post(comment);
                }
                // The new reply goes to the end of the list, and a fresh adapter is set on the
                // list view.
                commentList.add(comment);
                mAdapter = new CommentChildAdapter(this,commentList);
                mAdapter.setItemClickListener(this);
                rvProperty.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                // The next reply goes to the main comment again unless another row is tapped.
                commentId = mId;
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            case -1:
                //重新登录
                doReLogin(bean.getMsg());
                break;
        }
    }

    @Override
    public void selectCommentSuccess(HttpResponseBean bean) {
        hideProgress();
        switch (bean.getCode()) {
            case 1:
                if(bean.getData().getComment() != null) {
                    // The server copy replaces the comment from the intent, so later likes change
                    // this object. The header, name, date, text and like icon come from it, but
                    // tv_goods keeps the count set from the intent.
                    comment = bean.getData().getComment();
                    Glide.with(this)
                            .load(comment.getCreateUserImage())
                            .apply(new RequestOptions().placeholder(R.drawable.icon_default_header))
                            .into(iv_header);
                    tv_nick.setText(comment.getCreateUserName());
                    tv_date.setText(comment.getCreateDateLabel());
                    tv_comment.setText(comment.getGoodsComment());
                    if(comment.isDoZan()) {
                        iv_goods.setImageResource(R.drawable.icon_goods_red);
                    } else {
                        iv_goods.setImageResource(R.drawable.icon_goods);
                    }
                }
                // Reply loading starts only after the main comment returns code 1. commentId still
                // equals mId here unless a row was tapped first.
                mPresenter.selectCommentDetail(commentId,page);
                break;
            case 0:
                showMsg(bean.getMsg());
                break;
            case -1:
                //重新登录
                doReLogin(bean.getMsg());
                break;
        }
    }

    @Override
    public void selectCommentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> comment,int itemValue) {
        // Remembers which reply and which list were liked, so zanSuccess can find that reply after
        // the call returns.
        String id = comment.get(itemValue).getId();
        clickType = itemValue;
        comments = comment;
        mPresenter.zan(id);
    }

    @Override
    public void zanSuccess(HttpResponseData data) {
        hideProgress();

        switch (data.getCode()) {
            case 1:
                showMsg(data.getMsg());
                // Only reply likes are posted here, and only for the first two replies, with chlid
                // set to the reply's index. The main comment was already posted on click.
                if(clickType != -1) {
                    GoodsSellOrderResult result = comments.get(clickType);
                    if(clickType < 2) {
                        result.setChlid(clickType);
                        result.setPosition(position);
                        RxBus.getInstance().post(result);
                    }

                }
                break;
            case 0:
                showMsg(data.getMsg());
                break;
            case -1:
                //重新登录
                doReLogin(data.getMsg());
                break;
        }
    }

    @Override
    public void zanFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
}
