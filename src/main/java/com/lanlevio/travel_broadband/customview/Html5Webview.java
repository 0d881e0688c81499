/*
 * Sets up a WebView with JavaScript and DOM storage turned on and a client that loads every link
 * in place; each constructor runs init.
 */
package com.lanlevio.travel_broadband.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 开启JavaScript的WebView，页面内的链接仍在本控件中打开
 */
public class Html5Webview extends WebView {

    public Html5Webview(Context context) {
        super(context);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5Webview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Replaces any earlier client; a later setWebViewClient call would drop this behaviour.
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 不跳转系统浏览器
                view.loadUrl(url);
                // Returning true marks the URL as handled after the explicit loadUrl, so the
                // system does not open it elsewhere.
                return true;
            }
        });
    }
}
