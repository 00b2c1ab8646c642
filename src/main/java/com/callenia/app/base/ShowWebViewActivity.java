/*
 * Shows a web page in a WebView: callers build the Intent with newIndexIntent, and
 * initEventAndData reads the "url" extra back and loads it.
 */
package com.callenia.app.base;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.callenia.app.R;

import butterknife.BindView;

/**
 * 网页展示
 */
public class ShowWebViewActivity extends RootActivity {

    @BindView(R.id.web_view)
    WebView mWebView;

    public static Intent newIndexIntent(Context context, String url) {
        Intent intent = new Intent(context, ShowWebViewActivity.class);
        // Stored under the "url" key that initEventAndData reads.
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter, so the base class skips attach and detach.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_web_view;
    }

    @Override
    protected void initEventAndData() {
        super.initEventAndData();
        mTitle.setTitleGoBack("");
        // JavaScript is switched on so script-driven pages work.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }
}
