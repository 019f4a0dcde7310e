package com.renrenia.czg.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 网页：标题栏显示标题，内容加载链接
 */
public class WebActivity extends BaseNavigationActivity {

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setTitle(getIntent().getStringExtra("title"));
        ((WebView) findViewById(R.id.webView)).loadUrl(getIntent().getStringExtra("url"));
    }
}
