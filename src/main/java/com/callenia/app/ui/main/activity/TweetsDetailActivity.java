/*
 * Shows one article with its HTML body, linked product, comments, and like and bookmark toggles.
 * Setup loads the article by id. Its success handler fills the screen and only then asks for page
 * 1 of comments, so the two requests run in that order. Article likes and comment likes share the
 * presenter's zan call, and clickType records which kind was sent so zanSuccess knows whether to
 * flip the article icon. isCollect and collectId decide whether a bookmark tap adds or deletes,
 * and a RefreshContent event on RxBus reloads the article.
 */
package com.callenia.app.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.EventTweets;
import com.callenia.app.model.bean.GoodsSellOrderResult;
import com.callenia.app.model.http.response.HttpResponseBean;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.commodity.activity.CommodityDetailsActivity;
import com.callenia.app.ui.my.adapter.TweetsDetailAdapter;
import com.callenia.app.utils.RxBus;
import com.callenia.app.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 文章详情：内容、关联商品、评论、点赞、收藏
 */
public class TweetsDetailActivity extends RootActivity<TweetsDetailPresenter> implements TweetsDetailContract.View, TweetsDetailAdapter.ItemClickListener {

    @BindView(R.id.webView)
    WebView wv_fulinmen;
    @BindView(R.id.view_line)
    View line;
    @BindView(R.id.progressBar1)
    ProgressBar pg1;
    @BindView(R.id.rl_product)
    RelativeLayout rl_product;
    @BindView(R.id.rl_apply)
    RelativeLayout rl_apply;
    @BindView(R.id.iv_goods)
    ImageView iv_goods;
    @BindView(R.id.btn_send)
    Button btn_send;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.rv_comment)
    ListView rv_comment;
    @BindView(R.id.linear_all_comment)
    LinearLayout linear_all_comment;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_product_name)
    TextView tv_product_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    private String articleId = "";
    /**
     * Index of this article in the list that opened it; its only use is to be echoed back in the
     * like event.
     */
    private int position = 0;
    /**
     * Copied into the EventTweets type after an article like; null if the intent lacks the extra.
     */
    private String type = "";
    /**
     * Set by selectArticleSuccess; the product tap and the article-like result both read it, so
     * both rely on an article having loaded.
     */
    private GoodsSellOrderResult comment;//文章信息
    /**
     * Shared with commentAdapter: it is changed in place, and each change is followed by
     * notifyDataSetChanged.
     */
    private List<GoodsSellOrderResult> commentList = new ArrayList<>();
    private TweetsDetailAdapter commentAdapter;
    /**
     * Written just before each zan request and read when that request's result arrives.
     */
    private int clickType = 0;//0文章点赞 1评论点赞
    /**
     * Bookmark flag, set from the article and from add or delete results; it decides which request
     * a bookmark tap sends.
     */
    private boolean isCollect = false;
    /**
     * Id that the delete request sends; replaced by each successful add and left as is after a
     * delete.
     */
    private String collectId = "";

    public static Intent newIndexIntent(Context context, String articleId, int position, String type) {
        Intent intent = new Intent(context, TweetsDetailActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected TweetsDetailPresenter initPresenter() {
        return new TweetsDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tweets_detail;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("详情");
        articleId = getIntent().getStringExtra("articleId");
        // Defaults to 0 when the extra is absent.
        position = getIntent().getIntExtra("position", 0);
        type = getIntent().getStringExtra("type");

        // JavaScript is enabled so scripts inside the article HTML can run.
        wv_fulinmen.getSettings().setJavaScriptEnabled(true);
        wv_fulinmen.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pg1.setProgress(newProgress);
                // The bar hides only at exactly 100 and shows again for any lower value, such as
                // during a later load.
                pg1.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });

        commentAdapter = new TweetsDetailAdapter(this, commentList, "");
        commentAdapter.setItemClickListener(this);
        rv_comment.setAdapter(commentAdapter);
        rv_comment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the reply screen for the tapped comment, passing its id, the comment
                // itself and its index.
                GoodsSellOrderResult dic = commentList.get(position);
                startActivity(TweetsSubresponseActivity.newIndexIntent(mActivity, dic.getId(), dic, "", position));
            }
        });

        mPresenter.selectArticle(articleId);
        mSubscription = RxBus.getInstance().toObservable(EventTweets.class)
                .subscribe(new Action1<EventTweets>() {
                    @Override
                    public void call(EventTweets eventTweets) {
                        // Only events of type RefreshContent reload the article; this screen
                        // ignores any other type.
                        if (eventTweets.getType().equals("RefreshContent")) {
                            mPresenter.selectArticle(articleId);
                        }
                    }
                });
    }

    @OnClick({R.id.rl_product, R.id.iv_goods, R.id.btn_send, R.id.linear_all_comment, R.id.iv_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_product://关联商品
                // selectArticleSuccess hides this row when the article has no linked product;
                // otherwise it fills the row from the same object.
                startActivity(CommodityDetailsActivity.newIndexIntent(mContext, comment.getBriefGoodsAppVO().getGoodsId(), 0, ""));
                break;
            case R.id.iv_goods://喜欢
                // Marks the pending like as an article like, so zanSuccess updates the article
                // icon and posts the event.
                clickType = 0;
                mPresenter.zan(articleId);
                break;
            case R.id.btn_send:
                // Empty input only shows a prompt; any other text is sent as typed.
                if (!StringUtils.isNotEmpty(et_comment.getText().toString())) {
                    showMsg("请先输入评论内容");
                } else {
                    mPresenter.insertCommentContent(articleId, et_comment.getText().toString());
                }
                break;
            case R.id.linear_all_comment://全部评论
                startActivity(TweetsAllCommentActivity.newIndexIntent(mContext, articleId));
                break;
            case R.id.iv_collection://收藏
                // Decided from local state: when the article is bookmarked, the stored collectId
                // is deleted; otherwise the article id is added.
                if (isCollect) {
                    mPresenter.doDelUserCollect(collectId);
                } else {
                    mPresenter.doAddCollect(articleId);
                }
                break;
        }
    }

    @Override
    public void selectArticleSuccess(HttpResponseBean respones) {
        // Code 1 is success, -1 asks for a new login, and any other code shows the server message;
        // returning early keeps the rest from reading a failed response.
        if (respones.getCode() != 1) {
            hideProgress();
            if (respones.getCode() == -1) {
                doReLogin(respones.getMsg());
            } else {
                showMsg(respones.getMsg());
            }
            return;
        }
        comment = respones.getData().getComment();
        mTitle.setTitle(comment.getCommentTitle());
        // A null base URL makes the WebView render the HTML string with about:blank as its base.
        wv_fulinmen.loadDataWithBaseURL(null, comment.getGoodsComment(), "text/html", "utf-8", null);
        iv_goods.setImageResource(comment.isDoZan() ? R.drawable.icon_like : R.drawable.icon_unlike);
        // A getIsCollect value of 1 means bookmarked; any other value counts as not bookmarked.
        isCollect = comment.getIsCollect() == 1;
        collectId = comment.getCollectId();
        iv_collection.setImageResource(isCollect ? R.mipmap.icon_collected : R.mipmap.icon_uncollecte);
        GoodsSellOrderResult briefGoodsAppVO = comment.getBriefGoodsAppVO();
        if (briefGoodsAppVO != null) {
            rl_product.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(briefGoodsAppVO.getGoodsImages())) {
                // Without an image URL, iv_bg keeps whatever it showed before.
                Glide.with(this).load(briefGoodsAppVO.getGoodsImages()).apply(new RequestOptions().placeholder(R.drawable.icon_list_default)).into(iv_bg);
            }
            tv_product_name.setText(briefGoodsAppVO.getGoodsName());
            // The sale price is appended to the yuan sign as returned, with no formatting.
            tv_price.setText("￥" + briefGoodsAppVO.getGoodsSalePrice());
        } else {
            rl_product.setVisibility(View.GONE);
        }
        // Progress stays visible on this path until the comment callbacks hide it, and comments
        // always start from page 1.
        mPresenter.selectCommentDetail(articleId, 1);
    }

    @Override
    public void selectArticleFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void selectCommentDetailSuccess(HttpResponseBean respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        // Codes other than 1, 0 and -1 change nothing and show no message.
        switch (code) {
            case 1:
                // Clearing first makes a RefreshContent reload replace the comments instead of
                // duplicating them; a null page or data list leaves the list empty.
                commentList.clear();
                if (respones.getData().getPage() != null && respones.getData().getPage().getDataList() != null) {
                    commentList.addAll(respones.getData().getPage().getDataList());
                }
                commentAdapter.notifyDataSetChanged();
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
    public void selectCommentDetailFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void insertCommentContentSuccess(HttpResponseBean respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                et_comment.setText("");
                // The new comment goes to index 0, so it appears first without reloading the list.
                commentList.add(0, respones.getData().getComment());
                commentAdapter.notifyDataSetChanged();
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
    public void insertCommentContentFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void onItemZanCilck(View view, int position, int isZan) {
        clickType = 1;
        // Comment likes use the same zan call with the comment's id; clickType 1 keeps zanSuccess
        // away from the article icon.
        mPresenter.zan(commentList.get(position).getId());
    }

    @Override
    public void onItemChildZanCilck(View view, List<GoodsSellOrderResult> resList, int position) {
        clickType = 1;
        // resList is the reply list handed over by the adapter, so position indexes into it, not
        // into commentList.
        mPresenter.zan(resList.get(position).getId());
    }

    @Override
    public void zanSuccess(HttpResponseData respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                showMsg(msg);
                if (clickType == 0) {
                    // Only an article like changes local state: the server is not asked for the
                    // new value, and the old one is negated, so false becomes true.
                    comment.setDoZan(!comment.isDoZan());
                    iv_goods.setImageResource(comment.isDoZan() ? R.drawable.icon_like : R.drawable.icon_unlike);
                    //通知列表页更新点赞状态
                    EventTweets eventTweets = new EventTweets();
                    // The event carries the intent's type and position and, in its collect field,
                    // the new like state, and is posted to every RxBus subscriber.
                    eventTweets.setType(type);
                    eventTweets.setPosition(position);
                    eventTweets.setCollect(comment.isDoZan());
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

    @Override
    public void loadAddCollectSuccess(HttpResponseData respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                isCollect = true;
                // The collectId returned by the add is kept so the next tap can delete this
                // bookmark.
                collectId = respones.getCollectId();
                iv_collection.setImageResource(R.mipmap.icon_collected);
                showMsg("收藏成功");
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
    public void loadAddCollectlFail(String msg) {
        hideProgress();
        showMsg(msg);
    }

    @Override
    public void loadDelUserCollectSuccess(HttpResponseData respones) {
        hideProgress();
        int code = respones.getCode();
        String msg = respones.getMsg();
        switch (code) {
            case 1:
                // collectId is not cleared here; the next successful add replaces it.
                isCollect = false;
                iv_collection.setImageResource(R.mipmap.icon_uncollecte);
                showMsg("取消成功");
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
    public void loadDelUserCollectFail(String msg) {
        hideProgress();
        showMsg(msg);
    }
}
