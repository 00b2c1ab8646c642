/*
 * Renders one page of a tweet-category banner: it takes a Comment plus its own page position and
 * the page total from the arguments built by newInstance, fills the cover image and three text
 * views from it, and opens TweetsListActivity for that category when the cover is tapped. It
 * listens on RxBus for EventComment and shows its highlight views only while the event's selected
 * position equals its own, so across the pages only the matching one shows them.
 */
package com.callenia.app.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootFragment;
import com.callenia.app.model.bean.Comment;
import com.callenia.app.model.bean.EventComment;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.ui.login.LoginContract;
import com.callenia.app.ui.login.LoginPresenter;
import com.callenia.app.ui.main.activity.TweetsListActivity;
import com.callenia.app.utils.RxBus;

import rx.functions.Action1;

public class TweetsBannerFragment extends RootFragment<LoginPresenter>  implements LoginContract.View {
    /**
     * Argument key under which newInstance stores the serialized Comment and onViewCreated reads
     * it back.
     */
    static final String ARG_RES_ID = "ARG_RES_ID";
    @BindView(R.id.image_cover)
    ImageView coverImageView;
    @BindView(R.id.tv_chinese)
    TextView tv_chinese;
    @BindView(R.id.tv_english)
    TextView tv_english;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.linear_content)
    LinearLayout linear_content;
    @BindView(R.id.relative_content)
    RelativeLayout relative_content;
    @BindView(R.id.iv_red_bg)
    ImageView iv_red_bg;
    private int position=0;
    private int total=0;
    private Comment goodsDetailResult;
    private String goodsId="";
    /**
     * Starts at 0, so before any event arrives the page at position 0 is the one shown with the
     * red background.
     */
    private int selectPositon=0;
    private LoginPresenter mLoginPresenter;
    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }
    /**
     * The empty public constructor lets the framework recreate the fragment; its data must come
     * through the arguments set by newInstance.
     */
    public TweetsBannerFragment() {

    }

    public static TweetsBannerFragment newInstance(Comment goodsProductsResult, int position, int total) {
        TweetsBannerFragment fragment = new TweetsBannerFragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        args.putInt("total",total);
        args.putSerializable(ARG_RES_ID, goodsProductsResult);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must have been set through newInstance; the Comment read back here is used
        // directly for every view below.
        goodsDetailResult = (Comment) getArguments().getSerializable(ARG_RES_ID);
        position=getArguments().getInt("position");
        total=getArguments().getInt("total");
        Glide.with(mContext).load(goodsDetailResult.getArticleClassifyImg()).apply(new RequestOptions().placeholder(R.drawable.icon_findgoods_default).error(R.drawable.icon_findgoods_default)).into(coverImageView);
        tv_english.setText(goodsDetailResult.getArticleClassifyTitleName());
        tv_chinese.setText(goodsDetailResult.getArticleClassifyName());
        tv_content.setText(goodsDetailResult.getArticleClassifySignature());
        // On first display only the red background follows the selection; the Chinese title and
        // content block keep their layout visibility until the first event.
        if(selectPositon==position){
            iv_red_bg.setVisibility(View.VISIBLE);
        }else{
            iv_red_bg.setVisibility(View.GONE);
        }
        coverImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(TweetsListActivity.newIndexIntent(mContext,goodsDetailResult.getId(),goodsDetailResult.getArticleClassifyName()));
            }
        });
        mSubscription =  RxBus.getInstance()
                .toObservable(EventComment.class)
                .subscribe(new Action1<EventComment>() {
                    @Override
                    public void call(EventComment event) {
                        // Example: with five pages, an event carrying 2 makes the page at position
                        // 2 show its red background, Chinese title and content block, while pages
                        // 0, 1, 3 and 4 hide all three; the value is also kept in selectPositon.
                        selectPositon=event.getSelectPosition();
                        Log.e("88888888","selectPosition:"+selectPositon+",position:"+position);
                        if(selectPositon==position){
                            iv_red_bg.setVisibility(View.VISIBLE);
                            tv_chinese.setVisibility(View.VISIBLE);
                            linear_content.setVisibility(View.VISIBLE);
                        }else{
                            iv_red_bg.setVisibility(View.GONE);
                            tv_chinese.setVisibility(View.GONE);
                            linear_content.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tweets_banner;
    }
    @Override
    public void loadLoginSuccess(HttpResponseData data) {

    }

    @Override
    public void loadLoginFail(String msg) {
    }

}
