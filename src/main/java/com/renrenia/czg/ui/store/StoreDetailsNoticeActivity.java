/*
 * Shows one store announcement. onCreate reads the announcement id from the intent and requests
 * its detail from the server. On success it fills in the title and publish-time text views and
 * renders the HTML body in the WebView. The callback runs after setContentView, so the views are
 * in place when the response arrives.
 */
package com.renrenia.czg.ui.store;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.ui.bean.DetailsNotice;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 店铺公告详情：标题、发布时间、内容
 */
public class StoreDetailsNoticeActivity extends BaseNavigationActivity {

    WebView webview;
    TextView detailsNoticeMessageHeader;
    TextView detailsNoticeMessageTiem;

    public String noticeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details_notice);
        // ButterKnife.bind must come after setContentView so the layout's views exist when they
        // are looked up.
        ButterKnife.bind(this);
        setTitle("公告详情");
        // Callers must put the id under the key "DetailsNoticeId"; it is appended directly to the
        // detail URL path with no separator added here.
        noticeId = getIntent().getStringExtra("DetailsNoticeId");
        ApiRequests.request(ApiUrls.STORE_ANNOUNCEMENT_DETAIL + noticeId, new DialogCallback<DetailsNotice>(this, DetailsNotice.class) {
            @Override
            public void onSuccess(DetailsNotice notice, Call call, Response response) {
                detailsNoticeMessageHeader.setText(notice.annouTitle);
                detailsNoticeMessageTiem.setText(notice.annouPublishTime);
                // The base URL and history URL are null, and the content is passed as an HTML
                // string decoded as UTF-8.
                webview.loadDataWithBaseURL(null, notice.annouContent, "text/html", "utf-8", null);
            }
        }, this);
    }
}
