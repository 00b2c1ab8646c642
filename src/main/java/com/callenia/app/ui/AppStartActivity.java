/*
 * Splash screen: it shows its layout and, after a fixed delay, opens the main tab screen and
 * finishes itself.
 */
package com.callenia.app.ui;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.callenia.app.ui.main.activity.MainTabActivity;

/**
 * 启动页：停留片刻后进入主界面
 */
public class AppStartActivity extends RootActivity {
    /**
     * Delay in milliseconds for postDelayed, so 2000 is two seconds.
     */
    private static final int SPLASH_TIME = 2000;

    @BindView(R.id.rl_app_start)
    RelativeLayout mRlAppStart;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_start;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mRlAppStart.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(MainTabActivity.newIndexIntent(mContext));
                // Finishing removes the splash screen from the back stack, so pressing Back on the
                // main screen does not return here.
                finish();
            }
        }, SPLASH_TIME);
    }
}
