/*
 * An image detail screen whose only behaviour is closing when the left icon is tapped. The bound
 * ImageView is not given an image here, and no presenter is supplied.
 */
package com.callenia.app.ui.my.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callenia.app.R;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.login.LoginPresenter;

/**
 * 图片详情页面
 */
public class ImageDetailActivity extends RootActivity {

    @BindView(R.id.iv_image)
    ImageView iv_image;

    public static Intent newIndexIntent(Context context) {
        Intent intent = new Intent(context, ImageDetailActivity.class);
        return intent;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_image_detail;
    }

    /**
     * Returning null leaves this raw RootActivity without a presenter, so code on this screen
     * cannot call one.
     */
    @Override
    protected LoginPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.iv_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
