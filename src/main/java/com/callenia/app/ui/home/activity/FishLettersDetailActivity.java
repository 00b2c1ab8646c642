/*
 * Shows the detail of one news item. newIndexIntent puts a news id into the launch intent, and
 * initEventAndData reads it back and asks the presenter to fetch the detail. The presenter answers
 * through loadNewsDetailSuccess or loadNewsDetailFail, and both callbacks hide the progress
 * indicator the presenter showed. On success, response code 1 fills the bound views through
 * bingData, and code 0 shows the server's message.
 */
package com.callenia.app.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.model.bean.NewsDetailResult;
import com.callenia.app.model.http.response.HttpResponseData;
import com.callenia.app.utils.StringUtils;

/**
 * 快报详情
 *
 */
public class FishLettersDetailActivity extends RootActivity<FishLettersDetailPresenter> implements FishLettersDetailContract.View {

    @BindView(R.id.tv_letters_title)
    TextView mTvLettersTitle;
    @BindView(R.id.tv_letters_date)
    TextView mTvLettersDate;
    @BindView(R.id.iv_letters_icon)
    ImageView mIvLettersIcon;
    @BindView(R.id.tv_letters_count)
    TextView mTvLettersCount;
    @BindView(R.id.tv_letters_content)
    TextView mTvLettersContent;


    /**
     * The extra key "newsId" must match the key read in initEventAndData, or the detail request is
     * sent with a null id.
     */
    public static Intent newIndexIntent(Context context, String newsId) {
        Intent intent = new Intent(context, FishLettersDetailActivity.class);
        intent.putExtra("newsId", newsId);
        return intent;
    }

    @Override
    protected FishLettersDetailPresenter initPresenter() {
        return new FishLettersDetailPresenter();
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setLeftIcon(R.mipmap.icon_back).setTitle("快报详情");

        Intent intent = getIntent();
        // Without a launch intent no request is sent, and the views keep their layout content.
        if (intent != null) {
            String newsId = intent.getStringExtra("newsId");
            mPresenter.findNewsDetail(newsId);
        }
    }

    @Override
    public void loadNewsDetailSuccess(HttpResponseData<NewsDetailResult> resultHttpResponseData) {
        hideProgress();
        int code = resultHttpResponseData.getCode();
        String msg = resultHttpResponseData.getMsg();
        // Codes other than 1 and 0 match no case, so nothing is shown beyond hiding the progress.
        switch (code) {
            case 1:
                bingData(resultHttpResponseData.getData());
                break;
            case 0:
                showMsg(msg);
                break;
        }
    }

    /**
     * 填充数据
     *
     */
    private void bingData(NewsDetailResult data) {
        // A successful response that carries no data leaves every view unchanged.
        if (data == null) {
            return;
        }
        // With an empty image path the icon keeps its layout drawable; otherwise the list
        // placeholder shows until Glide finishes loading.
        if (StringUtils.isNotEmpty(data.getImages())) {
            Glide.with(mContext)
                    .load(data.getImages())
                    .apply(new RequestOptions().placeholder(R.drawable.icon_list_default))
                    .into(mIvLettersIcon);
        }
        mTvLettersTitle.setText(data.getTitle());
        mTvLettersDate.setText(data.getTime());
        // The count text is a fixed string and does not come from the response.
        mTvLettersCount.setText("1件宝贝");
        mTvLettersContent.setText(data.getSummary());
    }

    @Override
    public void loadNewsDetailFail(String s) {
        hideProgress();
        showMsg(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fish_letters_detail;
    }
}
