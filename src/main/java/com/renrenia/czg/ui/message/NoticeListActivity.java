/*
 * Lists one row per notice type and opens that type's MessageListActivity when a row is tapped.
 * onCreate only sets up the adapter. The list is fetched in onResume, so it is loaded again each
 * time the screen returns to the front. The isCzgUrl flag from the intent is passed both to the
 * list request and to the next screen.
 */
package com.renrenia.czg.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.message.adapter.NoticeAdapter;
import com.renrenia.czg.ui.message.api.MessageApi;
import com.renrenia.czg.ui.message.model.NoticeListDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 消息通知：每种通知一行（未读标记、最新日期），点击进入该类消息列表。isCzgUrl 为 true 时走商家端接口
 */
public class NoticeListActivity extends BaseNavigationActivity implements BaseQuickAdapter.OnItemClickListener {

    RecyclerView mRecyclerView;

    private NoticeAdapter adapter;
    private boolean isCzgUrl;

    public static void start(Context context, boolean isCzgUrl) {
        Intent intent = new Intent(context, NoticeListActivity.class);
        intent.putExtra("isCzgUrl", isCzgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        setTitle("消息");
        isCzgUrl = getIntent().getBooleanExtra("isCzgUrl", false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeAdapter(this);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this);
    }

    /** 每次回到本页都重新加载，读过的消息不再标为未读 */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, which is why onCreate does
        // not load anything itself. setNewData replaces the rows instead of appending them, so
        // repeated resumes do not duplicate entries.
        MessageApi.getNoticeList(this, isCzgUrl, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                adapter.setNewData(((NoticeListDto) result).notices);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped NoticeDto object; MessageListActivity.start serialises it to JSON for
        // the next screen.
        MessageListActivity.start(this, this.adapter.getData().get(position), isCzgUrl);
    }
}
