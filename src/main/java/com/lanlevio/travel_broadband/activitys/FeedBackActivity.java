/*
 * Shows the contact page, an HTML file from the app's assets, in a WebView. The back key first
 * steps back through the WebView's history and closes the screen only when there is no history
 * left. The back view finishes the screen, and a download started in the page is handed to another
 * app as a view intent.
 */
package com.lanlevio.travel_broadband.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlevio.travel_broadband.BaseAct;
import com.lanlevio.travel_broadband.R;
import com.lanlevio.travel_broadband.customview.Html5Webview;

/**
 * 意见反馈、联系客服
 */
public class FeedBackActivity extends BaseAct implements View.OnClickListener {
    private Html5Webview webview;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        initview();
    }

    @SuppressWarnings("static-access")
    private void initview() {

        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText("联系客服");

        RelativeLayout rl_left = (RelativeLayout) findViewById(R.id.rl_left);
        rl_left.setOnClickListener(this);

        webview = (Html5Webview) findViewById(R.id.webview);

        webview.setHorizontalScrollBarEnabled(false);//水平不显示
        webview.setVerticalScrollBarEnabled(false); //垂直不显示

        webview.loadUrl("file:///android_asset/index.html");
        // The WebView does not download files itself; the URL goes to whatever app handles
        // ACTION_VIEW, and startActivity throws ActivityNotFoundException if no app does.
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back only goes back one page; at the first page the default
        // handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) { //表示按返回键
            webview.goBack();//后退
            return true;//已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Only the back view is wired to this listener.
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
        }

    }

}
