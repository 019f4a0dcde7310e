/*
 * Test screen that requests the app-version URL and shows the raw response body in a TextView.
 * onClick sends the request; the converter returns the body string as-is and onSuccess writes it
 * into the text view.
 */
package com.renrenia.czg.ui.test;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lzy.okgo.callback.AbsCallback;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求测试页：点按钮请求一次应用版本，把返回的原文显示出来
 */
public class TesOkHttptActivity extends BaseNavigationActivity {

    TextView testTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tes_ok_httpt);
        ButterKnife.bind(this);
    }

    void onClick() {
        ApiRequests.request(ApiUrls.APP_VERSION_URL, new AbsCallback<String>() {
            @Override
            public String convertSuccess(Response response) throws Exception {
                // Reading the body as a string consumes the response stream, so it can be read
                // only once; this string is what onSuccess receives as answer.
                return response.body().string();
            }

            @Override
            public void onSuccess(String answer, Call call, Response response) {
                testTv.setText(answer);
            }
        }, this);
    }
}
