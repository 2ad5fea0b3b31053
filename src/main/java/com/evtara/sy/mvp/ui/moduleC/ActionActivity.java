/*
 * Shows a web page in a WebView under a toolbar, taking the page either from a fixed title-to-page
 * map or from a URL passed in the intent. initData builds a token query from the device model,
 * system version, stored token and app version. It appends that query to map pages, and to passed
 * HTTPS links whose host matches a map page, then calls initWebView. initWebView configures the
 * WebView, loads the page and installs the clients that drive the progress bar, the toolbar title,
 * the toolbar visibility and the special-URL handling. mWebView and mToolbarBack must already be
 * bound when initData runs, because they are used there without null checks. onDestroy tears the
 * WebView down.
 */
package com.evtara.sy.mvp.ui.moduleC;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.evtara.sy.R;
import com.evtara.sy.InitApplication;
import com.evtara.sy.util.AndroidAdjustResize;
import com.evtara.sy.util.ImmersionBarUtil;
import com.evtara.sy.util.SpManager;
import com.evtara.sy.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;

public class ActionActivity extends BaseActivity {

    /**
     * Maps the value of the "extra_title" extra to the page to load; isServiceUrl also uses the
     * hosts of these pages to decide which passed-in URLs receive the token query.
     */
    public static Map<String, String> urlMap;

    static {
        urlMap = new HashMap<>();
        urlMap.put("我要赚钱", "https://wx.service.example/wechatWeb/h5/serviceProvider/my_make_money.html");
        urlMap.put("消息中心", "https://wx.service.example/wechatWeb/h5/serviceProvider/message.html");
        urlMap.put("我的邀请", "https://wx.service.example/wechatWeb/h5/serviceProvider/invite.html");
        urlMap.put("注册协议", "https://h5.app.example/agreement/divisionRegister");
        urlMap.put("隐私协议", "https://h5.app.example/agreement/divisionPrivacy");
        urlMap.put("账号注销", "https://h5.app.example/agreement/divisionCancelAccount");
    }

    public TextView mToolbarTitle;
    public Toolbar mToolbar;
    public WebView mWebView;
    public ProgressBar mProgress;
    public LinearLayout mContentView;
    public RelativeLayout mToolbarBack;
    /**
     * Address that initWebView loads; initData sets it before initWebView is called.
     */
    public String url = "";
    /**
     * When non-empty, this replaces the page's own title in the toolbar after each load.
     */
    public String topTitle = "";

    /**
     * True when the "isUrl" extra is set; the page then comes from the "urls" extra instead of
     * urlMap.
     */
    public boolean fromUrl =false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        AndroidAdjustResize.assistActivity(this);
        topTitle = getIntent().getStringExtra("top_title");
        String extra_title = getIntent().getStringExtra("extra_title");
        String token = (String) SpManager.getInstance(InitApplication.getContext()).getValue("none", "");
        fromUrl = getIntent().getBooleanExtra("isUrl", false);
        // Builds "?token=" followed by model, system version, token and app version joined by
        // colons, e.g. model M1, version 12, token abc and app 1.0 give "?token=M1:12:abc:1.0".
        StringBuilder stringBuilder = new StringBuilder("?token=");
        stringBuilder.append(SystemUtil.getDeviceModel()).append(":");
        stringBuilder.append(SystemUtil.getSystemVersion()).append(":");
        stringBuilder.append(token).append(":").append(SystemUtil.getVersionName(InitApplication.getContext()));
        // In the map case the query is always appended to the looked-up page.
        if (!fromUrl) {
            url = urlMap.get(extra_title) + stringBuilder.toString();
        } else {
            String target = getIntent().getStringExtra("urls");
            // A passed URL gets the query only when isServiceUrl accepts it; any other URL is
            // loaded exactly as given.
            url = isServiceUrl(target) ? target + stringBuilder.toString() : String.valueOf(target);
        }
        initWebView();
        // Steps back through WebView history first and leaves the activity only when there is no
        // history left.
        mToolbarBack.setOnClickListener(view -> {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                onBackPressed();
            }
        });
    }

    /**
     * Returns true only for a non-null HTTPS URL whose host matches, ignoring case, the host of
     * some urlMap page; for example an http link on a map host returns false, and so does an HTTPS
     * link on any other host.
     */
    private static boolean isServiceUrl(String target) {
        if (target == null) {
            return false;
        }
        String host = Uri.parse(target).getHost();
        // The token travels only over HTTPS.
        if (host == null || !"https".equalsIgnoreCase(Uri.parse(target).getScheme())) {
            return false;
        }
        // Every map value is checked, so adding an entry to urlMap widens the set of hosts that
        // receive the token.
        for (String known : urlMap.values()) {
            if (host.equalsIgnoreCase(Uri.parse(known).getHost())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // 页面布局资源id
        return R.layout.activity_action;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * 清空webview缓存和cookie信息
     */
    public final void clearWebView() {
        // CookieManager is process-wide, so this clears the cookies of every page loaded in the
        // app, not just this one.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        if (mWebView != null) {
            // Detaching the clients and turning JavaScript off before destroy() stops further
            // callbacks into this activity's views during teardown.
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearCache(true);
            // Detaches the WebView from mContentView before removing its children and destroying
            // it.
            mContentView.removeView(mWebView);
            mWebView.removeAllViews();
            //销毁Webview
            mWebView.destroy();
        }
    }

    /**
     * Needs mWebView already bound. It turns off caching and zoom, blocks mixed content on API 21
     * and later, and turns on JavaScript and DOM storage before loading url and installing the
     * clients.
     */
    public final void initWebView() {
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With no cache, every page is fetched from the network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存
        if (Build.VERSION.SDK_INT >= 21) {
            // Mixed-content mode exists only from API 21; older versions keep their default.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        mWebView.getSettings().setDomStorageEnabled(true);//支持Dom缓存
        // The chrome client shows or hides the progress bar as the page loads.
        mWebView.setWebChromeClient(new MyWebCromeClient());
        mWebView.setSaveEnabled(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If topTitle is non-empty it wins; otherwise the toolbar shows the title the
                // loaded page reports.
                if (!TextUtils.isEmpty(topTitle)) {
                    if (mToolbarTitle != null) {
                        mToolbarTitle.setText(topTitle);
                    }
                } else {
                    if (mToolbarTitle != null) {
                        mToolbarTitle.setText(view.getTitle());
                    }
                }
            }

            @Override
            @SuppressLint("NewApi")
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Matches substrings anywhere in the URL, so "message" inside a query string also
                // counts. All three matches hide the toolbar and make the status bar transparent;
                // every other URL shows the toolbar with a dark-font status bar.
                if (url.contains("my_make_money")) {
                    mToolbar.setVisibility(View.GONE);
                    //沉浸式
                    ImmersionBarUtil.initTransparentStatusBar(ActionActivity.this);
                } else if (url.contains("message")){
                    mToolbar.setVisibility(View.GONE);
                    ImmersionBarUtil.initTransparentStatusBar(ActionActivity.this);
                }else if (url.contains("invite")){
                    mToolbar.setVisibility(View.GONE);
                    ImmersionBarUtil.initTransparentStatusBar(ActionActivity.this);
                } else {
                    mToolbar.setVisibility(View.VISIBLE);
                    ImmersionBarUtil.initDarkFontStatusBarWithColor(ActionActivity.this);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL. "name=ic_back" closes the
                // activity, "name=ic_record" and "tel:" are swallowed with no action, and
                // "name=ic_finish" steps back once if there is history. Any other URL returns
                // false and loads normally.
                if (url.contains("name=ic_back")) {
                    finish();
                    return true;
                } else if (url.contains("name=ic_record")) {
                    return true;
                } else if (url.contains("name=ic_finish")) {
                    if (mWebView != null) {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        }
                    }
                    return true;
                } else if (url.contains("tel:")) {
                    return true;
                } else {
                    return false;
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        clearWebView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Like the toolbar back button, the hardware back key walks WebView history before falling
        // back to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * While progress is below 100 the bar is visible and shows the value; at 100 it is hidden.
     */
    public class MyWebCromeClient extends WebChromeClient {
        private MyWebCromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                if (mProgress != null) {
                    mProgress.setVisibility(View.GONE);
                }
            } else {
                if (mProgress != null) {
                    mProgress.setVisibility(View.VISIBLE);
                    mProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
