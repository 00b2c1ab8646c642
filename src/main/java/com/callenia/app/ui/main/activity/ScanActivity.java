/*
 * Runs a QR code scanner in a CaptureFragment and returns the result to the calling activity, then
 * closes. The fragment reports through analyzeCallback, and both outcomes put a result type and a
 * string into the result Intent. The back icon finishes without setting a result.
 */
package com.callenia.app.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.callenia.app.R;
import com.callenia.app.base.BasePresenter;
import com.callenia.app.base.RootActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫：把解析结果（result_type / result_string）返回给调用方
 */
public class ScanActivity extends RootActivity {

    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.activity_second)
    FrameLayout activity_second;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        CaptureFragment captureFragment = new CaptureFragment();
        // analyzeCallback is a field initialized when the activity is constructed, so it is
        // already set when passed here.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // The scanner fragment replaces whatever is in the activity_second container.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_second, captureFragment).commit();
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 二维码解析回调
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            Bundle bundle = new Bundle();
            // On success, the result carries RESULT_SUCCESS and the decoded text under
            // RESULT_STRING.
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result);
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            Intent resultIntent = new Intent();
            resultIntent.putExtras(bundle);
            // Failure also returns RESULT_OK, so callers read RESULT_TYPE to tell the cases apart;
            // RESULT_STRING is empty in this case.
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };
}
