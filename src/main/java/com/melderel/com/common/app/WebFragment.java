/*
 * The url is read from the arguments on attach, and the WebView gets JavaScript and DOM storage
 * when the view is created. The page is loaded once, on the first resume. The WebView is destroyed
 * together with the fragment.
 */
package com.melderel.com.common.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melderel.com.common.R;

/**
 * 网页：显示参数 "url" 的页面，页面里的链接也在这里打开
 */
public class WebFragment extends Fragment {
    private WebView mWebView;
    private String mUrl;

    @Override
    protected void initArgs(Bundle bundle) {
        super.initArgs(bundle);
        if (bundle != null) {
            mUrl = bundle.getString("url");
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mWebView = root.findViewById(R.id.view_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onFirstInit() {
        super.onFirstInit();
        // Without a url the page stays blank.
        if (!TextUtils.isEmpty(mUrl)) {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void onDestroy() {
        // Null when the fragment is destroyed before its view was ever created.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
