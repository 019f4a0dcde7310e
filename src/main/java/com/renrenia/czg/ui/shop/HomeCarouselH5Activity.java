/*
 * Web page opened from the home carousel, loaded from the URL in the HomeCarouselH5Activity extra.
 * The chrome client drives the progress bar and copies each page title into the screen title.
 */
package com.renrenia.czg.ui.shop;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 首页轮播图打开的网页
 */
public class HomeCarouselH5Activity extends BaseNavigationActivity {
    WebView homeWebView;
    ProgressBar progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_carousel_h5);
        ButterKnife.bind(this);
        // With a WebViewClient set, links clicked in the page load inside this WebView instead of
        // being handed to another app.
        homeWebView.setWebViewClient(new WebViewClient());
        homeWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressbar.setProgress(newProgress);
                // The bar hides only at 100 and reappears for any lower value, so it shows again
                // when a new page starts loading.
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                setTitle(title);
            }
        });
        homeWebView.loadUrl(getIntent().getStringExtra("HomeCarouselH5Activity"));
    }
}
