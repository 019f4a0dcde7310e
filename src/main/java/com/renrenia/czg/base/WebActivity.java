/*
 * Shows a web page under the navigation title bar. start passes the address and title as the "url"
 * and "title" extras, and onCreate reads them back, sets the title and loads the address into the
 * WebView.
 */
package com.renrenia.czg.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 网页：标题栏下一个WebView，地址和标题由启动方传入（extra "url"、"title"）
 */
public class WebActivity extends BaseNavigationActivity {

    protected WebView webView;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void start(Activity activity, String url, String title) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("url", url).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle(getIntent().getStringExtra("title"));
        webView = (WebView) findViewById(R.id.webView);
        // A plain WebViewClient keeps links the page follows inside this WebView instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

}
