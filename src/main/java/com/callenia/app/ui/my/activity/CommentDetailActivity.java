/*
 * Shows one product review: it loads the main comment by the id passed in the intent, fills the
 * header, image strip, follow-up and shop reply, then loads the paged list of replies below it.
 * The presenter answers through the success and fail methods, and selectCommentSuccess is what
 * starts the first reply-list load; pull-to-refresh and load-more reload that list by page. The
 * fields id, clickType and selectPosition are shared state: tapping a reply points id at that
 * reply so the next send posts a nested reply, and a successful send resets them. Like changes and
 * new comments are posted on EventBus, and RxBus events patch the reply list in place.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.CollectResult;
import com.callenia.app.model.bean.EventComment;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.my.adapter.CommentDetailAdapter;
import com.callenia.app.ui.my.adapter.CommentDetailCommentAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;
import com.callenia.app.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.functions.Action1;

public class CommentDetailActivity extends RootActivity<CommentDetailPresenter> implements CommentDetailtract.View, CommentDetailAdapter.ItemClickListener, CommentDetailCommentAdapter.ItemClickListener {

    /**
     * Builds the launch intent; "id" is the main comment's id and "position" is echoed back in
     * every EventComment this screen posts.
     */
    public static Intent newIndexIntent(Context context, String id,int position) {

        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("position", position);

        return intent;
    }

    @BindView(R.id.rv_property)
    RecyclerView rvProperty;
    private CommentDetailAdapter mAdapter;
    private List<CollectResult> mCollectResults;
    /**
     * Index in commentList of the reply being answered; stays -1 until a reply row is tapped.
     */
    private int selectPosition = -1;
    /**
     * Images shown in the horizontal strip and handed to the full-screen viewer; replaced when the
     * main comment loads.
     */
    private List<String> picList = new ArrayList<>();

    @Override
    protected CommentDetailPresenter initPresenter() {

        return new CommentDetailPresenter();
    }


    @BindView(R.id.rv_comment)
    ListView rv_comment;

    @BindView(R.id.srl_carts)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    /**
     * Backing list for the reply ListView, cleared on page 1 and appended on later pages.
     */
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    private CommentDetailCommentAdapter commentDetailCommentAdapter;

    /**
     * Target of the next send: normally the main comment id, but switched to a reply's id after a
     * reply row is tapped.
     */
    private String id = "";
    /**
     * Always the main comment id; used for paging, liking the main comment, and restoring id after
     * a send.
     */
    private String mId = "";
    /**
     * Reply-list page number, starting at 1; rolled back by one when a later page fails to load.
     */
    private int page = 1;
    private int position = 0;

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("评价详情");

        id = getIntent().getStringExtra("id");
        position = getIntent().getIntExtra("position",0);
        mId = id;
        // Only the main comment is requested here; the reply list is requested from
        // selectCommentSuccess once this returns.
        mPresenter.selectComment(id);


        // 设置adapter
        rvProperty.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentDetailAdapter();
        rvProperty.setAdapter(mAdapter);
        mAdapter.setItemClickListener(this);

        // Replaces the layout manager set just above with one that refuses vertical scrolling, so
        // the image list does not fight the enclosing NestedScrollView.
        rvProperty.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvProperty.setNestedScrollingEnabled(false);
        rvProperty.setHasFixedSize(true);
        rvProperty.setFocusable(false);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Page is bumped before the request; selectCommentDetailFail undoes the bump if
                // the request fails.
                page++;
                mPresenter.selectCommentDetail(mId, page);
            }


            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes selectCommentDetailSuccess clear
                // commentList before adding rows.
                page = 1;
                mPresenter.selectCommentDetail(mId, page);
            }
        });

        scrollView.smoothScrollTo(0, 0);


        // Sends the typed text as a comment on whatever id currently holds, so the main comment or
        // a tapped reply; empty input only shows a prompt.
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    mPresenter.insertCommentContent(id, et_comment.getText().toString());
                } else {
                    showMsg("请先输入评论内容");
                }
            }
        });


        // Likes or unlikes the main comment; zanMain marks the request so zanSuccess knows to flip
        // the main icon.
        iv_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // comment is null until selectCommentSuccess has stored one, so taps before then
                // do nothing.
                if (comment == null) {
                    return;
                }
                zanMain = true;
                mPresenter.zan(mId);
                EventComment eventComment = new EventComment();
                eventComment.setPositon(position);
                // The event carries the opposite of the current state and is posted right away,
                // before the server has answered.
                if (comment.isDoZan()) {
                    eventComment.setDoZan(false);

                } else {
                    eventComment.setDoZan(true);

                }


                EventBus.getDefault().post(eventComment);



            }
        });



        // Tapping a reply switches the send target to that reply and opens the keyboard; the inner
        // parameter id shadows the field, hence the qualified assignment.
        rv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                clickType = 1;
                showKeyboard();
                CommentDetailActivity.this.id = commentList.get(position).getId();
                selectPosition = position;


            }
        });


        // Incoming orders are routed by getChlid: -1 toggles a reply's like, -2 appends a comment,
        // any other value is passed to setCommentModel as a child index.
        mSubscription = RxBus.getInstance().toObservable(GoodsSellOrderResult.class)
                .subscribe(new Action1<GoodsSellOrderResult>() {
                    @Override
                    public void call(GoodsSellOrderResult order) {
                        if (order.getChlid() == -1) {
                            // getPosition must be a valid index into commentList or get throws.
                            commentList.get(order.getPosition()).setDoZan(order.isDoZan());
                            if (order.isDoZan()) {
                                // Example: a reply with 5 likes and isDoZan true becomes 6; with
                                // isDoZan false it becomes 4.
                                commentList.get(order.getPosition()).setZan(commentList.get(order.getPosition()).getZan() + 1);
                            } else {
                                commentList.get(order.getPosition()).setZan(commentList.get(order.getPosition()).getZan() - 1);
                            }

                            commentDetailCommentAdapter.notifyDataSetChanged();
                        } else if (order.getChlid() == -2) {
                            commentDetailCommentAdapter.addComment(order);
                            rv_comment.setAdapter(commentDetailCommentAdapter);
                            commentDetailCommentAdapter.notifyDataSetChanged();
                        } else {
                            commentDetailCommentAdapter.setCommentModel(order, order.getChlid());
                            rv_comment.setAdapter(commentDetailCommentAdapter);
                            commentDetailCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Override
    public void selectCommentDetailFail(String msg) {

        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Undoes the load-more bump: a failed page 3 leaves page at 2, so the next load-more asks
        // for 3 again; page 1 stays 1.
        if (page > 1) {
            page--;
        }
        showMsg(msg);
    }

    @Override
    public void selectCommentDetailSuccess(HttpResponseBean res) {
        hideProgress();
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        int code = res.getCode();
        String msg = res.getMsg();

        // Code 1 is success, -1 forces a re-login, 0 shows the server message; any other code does
        // nothing beyond stopping the spinners.
        switch (code) {
            case 1:
                if (page == 1) {
                    commentList.clear();
                }
                if (res.getData().getPage() != null && res.getData().getPage().getDataList() != null && res.getData().getPage().getDataList().size() > 0) {
                    for (int i = 0; i < res.getData().getPage().getDataList().size(); i++) {
                        // Each row is stamped with the page number from the response.
                        res.getData().getPage().getDataList().get(i).setPage(res.getData().getPage().getPage());
                    }
                    if (page != 1 && res.getData().getPage().getDataList().size() == 0) {
                        page--;
                    }

                    commentList.addAll(res.getData().getPage().getDataList());
                }
                // The adapter is rebuilt on every successful load, with the main comment text
                // passed in, and reattached to the ListView.
                commentDetailCommentAdapter = new CommentDetailCommentAdapter(this, commentList, tv_comment.getText().toString());
                commentDetailCommentAdapter.setItemClickListener(this);
                rv_comment.setAdapter(commentDetailCommentAdapter);
                commentDetailCommentAdapter.notifyDataSetChanged();


                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;

        }

    }


    private void closeKeyboard() {

        // peekDecorView can return null before the window has a view, in which case nothing is
        // hidden.
        View view = this.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Asks the IME to show for the comment box; with flags 0 the request is not forced.
        imm.showSoftInput(et_comment, 0);

    }


    @Override
    public void insertCommentContentSuccess(HttpResponseBean res) {
        hideProgress();
        int code = res.getCode();
        String msg = res.getMsg();

        switch (code) {
            case 1:
                showMsg(msg);
                et_comment.setText("");
                closeKeyboard();

                // clickType 1 means the text answered a tapped reply, so the new comment goes into
                // that reply's row at selectPosition instead of the top of the list.
                if (clickType == 1) {
                    GoodsSellOrderResult comment = res.getData().getComment();
                    List<GoodsSellOrderResult> list = new ArrayList<>();
                    list.add(comment);

                    commentDetailCommentAdapter.setList(list, selectPosition);


                } else {
                    GoodsSellOrderResult comment = res.getData().getComment();
                    // A comment on the main review is inserted at index 0 so it appears first.
                    commentList.add(0, comment);

                    commentDetailCommentAdapter = new CommentDetailCommentAdapter(this, commentList, tv_comment.getText().toString());
                    commentDetailCommentAdapter.setItemClickListener(this);
                    rv_comment.setAdapter(commentDetailCommentAdapter);
                    commentDetailCommentAdapter.notifyDataSetChanged();

                    // Announces one new comment for the launch position so listeners can update
                    // their count.
                    EventComment eventComment = new EventComment();
                    eventComment.setNumber(1);
                    eventComment.setPositon(position);
                    EventBus.getDefault().post(eventComment);
                }

                // Resets the send target and mode so the next send goes to the main comment again.
                id = mId;
                clickType = 0;

                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;

        }
    }

    @Override
    public void insertCommentContentFail(String msg) {
        hideProgress();
        showMsg(msg);

    }

    @Override
    public void zanSuccess(HttpResponseData res) {
        hideProgress();
        int code = res.getCode();
        String msg = res.getMsg();

        switch (code) {
            case 1:
                showMsg(msg);
                // Likes on replies set zanMain false, so for them success only shows the message
                // and the header icon is left alone.
                if (!zanMain) {
                    break;
                }

                // The local state and icon are flipped here, mirroring the flip already announced
                // by the click handler.
                if (comment.isDoZan()) {
                    comment.setDoZan(false);
                    iv_goods.setImageResource(R.drawable.icon_goods);
                } else {
                    comment.setDoZan(true);
                    iv_goods.setImageResource(R.drawable.icon_goods_red);
                }


                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;

        }
    }

    @Override
    public void zanFail(String msg) {
        hideProgress();

        showMsg(msg);

    }


    @Override
    public void selectCommentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @BindView(R.id.iv_header)
    CircleImageView iv_header;
    @BindView(R.id.tv_nick_name)
    TextView tv_nick_name;
    @BindView(R.id.rb_service)
    RatingBar rb_service;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_model)
    TextView tv_model;
    @BindView(R.id.iv_product)
    ImageView iv_product;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.linear_add_comment)
    LinearLayout linear_add_comment;
    @BindView(R.id.tv_days)
    TextView tv_days;
    @BindView(R.id.tv_add_comment)
    TextView tv_add_comment;

    @BindView(R.id.linear_shop_apply)
    LinearLayout linear_shop_apply;
    @BindView(R.id.tv_shop_apply)
    TextView tv_shop_apply;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    /**
     * Main comment from the last successful selectComment; null before that or if the response had
     * none.
     */
    private GoodsSellOrderResult comment;

    @Override
    public void selectCommentSuccess(HttpResponseBean res) {
        hideProgress();
        int code = res.getCode();
        String msg = res.getMsg();

        switch (code) {
            case 1:
                // Header fields, images and follow-up are filled only when the response actually
                // carries a comment.
                comment = res.getData().getComment();
                if (comment != null) {
                    if (StringUtils.isNotEmpty(comment.getCreateUserImage())) {
                        Glide.with(this).load(comment.getCreateUserImage()).apply(new RequestOptions().placeholder(R.drawable.icon_default_header)).into(iv_header);

                    }
                    tv_nick_name.setText(comment.getCreateUserName());
                    rb_service.setNumStars(comment.getGoodsStar());
                    tv_date.setText(comment.getCreateDateLabel());
                    tv_comment.setText(comment.getGoodsComment());
                    tv_model.setText(comment.getSkuParameter());

                    if (comment.isDoZan()) {
                        iv_goods.setImageResource(R.drawable.icon_goods_red);
                    } else {
                        iv_goods.setImageResource(R.drawable.icon_goods);
                    }
                    if (comment.getCommentImgList() != null) {

                        // Follow-up images are appended after the original images, so viewer
                        // indexes run original first, then follow-up.
                        picList = comment.getCommentImgList();
                        if (comment.getAdditionalCommentImgList() != null) {
                            picList.addAll(comment.getAdditionalCommentImgList());
                        }
                        mAdapter.setNewData(picList);
                    }
                }


                mAdapter.notifyDataSetChanged();

                // The follow-up block is shown only when there is follow-up text, with its age in
                // days prefixed to the label.
                if (comment != null && StringUtils.isNotEmpty(comment.getAdditionalConment())) {
                    tv_add_comment.setText(comment.getAdditionalConment());
                    tv_days.setText(comment.getAdditionalDateString() + "前追加评价");
                    linear_add_comment.setVisibility(View.VISIBLE);
                } else {
                    linear_add_comment.setVisibility(View.GONE);
                }


                if (comment != null && comment.getSlaveComments() != null) {
                    // Only the first entry of the slave comments is shown as the shop reply; an
                    // empty list hides the block.
                    if (comment.getSlaveComments().getDataList().size() > 0) {
                        tv_shop_apply.setText(comment.getSlaveComments().getDataList().get(0).getGoodsComment());
                        linear_shop_apply.setVisibility(View.VISIBLE);
                    } else {
                        linear_shop_apply.setVisibility(View.GONE);
                    }
                } else {
                    linear_shop_apply.setVisibility(View.GONE);
                }

                // Product card fields are left untouched when there is no comment or no product
                // summary.
                GoodsSellOrderResult briefGoodsAppVO = comment != null ? comment.getBriefGoodsAppVO() : null;
                if (briefGoodsAppVO != null) {
                    if (StringUtils.isNotEmpty(briefGoodsAppVO.getGoodsImages())) {
                        Glide.with(this).load(briefGoodsAppVO.getGoodsImages()).apply(new RequestOptions().placeholder(R.drawable.icon_default_header)).into(iv_product);
                    }

                    tv_product_name.setText(briefGoodsAppVO.getGoodsName());
                    tv_price.setText("￥" + briefGoodsAppVO.getGoodsSalePrice());

                }

                // Starts the first reply-list load; at this point id still equals mId and page is
                // 1.
                mPresenter.selectCommentDetail(id, page);

                break;
            case -1:
                doReLogin(msg);
                break;
            case 0:
                showMsg(msg);
                break;

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment_detail;
    }


    @Override
    public void onItemCilck(View view, int position) {
        ImagePagerActivity.startActivity(this, new PictureConfig.Builder()
                .setListData((ArrayList) picList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.drawable.icon_findgoods_default)
                .build());
    }

    /**
     * Set to 1 by a reply tap and back to 0 after a successful send.
     */
    private int clickType = 0;// 0主评论 1回复
    /**
     * True only while the pending like request came from the header like button.
     */
    private boolean zanMain = false;

    @Override
    public void onItemZanCilck(View view, int positon, int childPosition) {
        // Likes a reply in this screen's commentList; zanSuccess will only show the server
        // message.
        String id = commentList.get(positon).getId();
        zanMain = false;
        mPresenter.zan(id);

    }

    @Override
    public void onItemChildZanCilck(View iv, List<GoodsSellOrderResult> commentList, int position) {
        // Uses the list passed in by the adapter, which shadows the field, so a nested reply's id
        // is taken from its own list.
        String id = commentList.get(position).getId();
        zanMain = false;
        mPresenter.zan(id);

    }

}
