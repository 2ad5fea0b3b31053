package com.evtara.sy.mvp.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a web page under a title bar with a back button. Extras: "top_title" (the bar's title),
 * "isUrl" (true: load "urls" as given; false: load the agreement page named by "extra_title").
 */
public class WebViewActivity extends BaseActivity {

    /** The agreement pages, by the names the callers pass as extra_title. */
    public static Map<String, String> urlMap;

    static {
        urlMap = new HashMap<>();
        urlMap.put("注册协议", "https://h5.app.example/agreement/divisionRegister");
        urlMap.put("隐私协议", "https://h5.app.example/agreement/divisionPrivacy");
        urlMap.put("账号注销", "https://h5.app.example/agreement/divisionCancelAccount");
    }

    public TextView mToolbarTitle;
    public View mToolbarBack;
    public ProgressBar mProgress;
    public WebView mWebView;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mToolbarTitle = findViewById(R.id.toolbar_title);
        mToolbarBack = findViewById(R.id.toolbar_back);
        mProgress = findViewById(R.id.progress);
        mWebView = findViewById(R.id.web_view);

        String topTitle = getIntent().getStringExtra("top_title");
        mToolbarTitle.setText(topTitle);
        mToolbarBack.setOnClickListener(view -> {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });

        String url;
        if (getIntent().getBooleanExtra("isUrl", false)) {
            url = getIntent().getStringExtra("urls");
        } else {
            url = urlMap.get(getIntent().getStringExtra("extra_title"));
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                super.onPageFinished(view, finishedUrl);
                // Without a given title the page's own title is shown.
                if (TextUtils.isEmpty(topTitle)) {
                    mToolbarTitle.setText(view.getTitle());
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgress.setProgress(newProgress);
                mProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                super.onProgressChanged(view, newProgress);
            }
        });
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back through the pages visited before it leaves the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
