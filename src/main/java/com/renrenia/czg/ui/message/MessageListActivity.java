/*
 * Shows the messages of one notice type as a paged list and opens a message's detail when a row is
 * tapped. The caller passes the notice as JSON and the isCzgUrl flag through start. onCreate
 * decodes them, sets up the adapter and requests page 1. Each load-more request raises pageIndex
 * and reuses loadMessages. Its callback replaces the rows for page 1, appends them for later
 * pages, and tells the adapter whether more pages remain.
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
import com.renrenia.czg.ui.message.adapter.MessageAdapter;
import com.renrenia.czg.ui.message.api.MessageApi;
import com.renrenia.czg.ui.message.model.MessageListDto;
import com.renrenia.czg.ui.message.model.NoticeListDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.JsonUtils;

/**
 * 一种通知下的消息，分页加载；点击进入消息详情
 */
public class MessageListActivity extends BaseNavigationActivity implements BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    RecyclerView mRecyclerView;

    private MessageAdapter adapter;
    private NoticeListDto.NoticeDto notice;
    private boolean isCzgUrl;
    /**
     * One-based page counter shared by onLoadMoreRequested and loadMessages; the callback reads it
     * to choose between replacing and appending.
     */
    private int pageIndex = 1;

    public static void start(Context context, NoticeListDto.NoticeDto notice, boolean isCzgUrl) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("notice", JsonUtils.toJson(notice));
        intent.putExtra("isCzgUrl", isCzgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);
        ButterKnife.bind(this);
        // The notice arrives as JSON text because start serialised it with JsonUtils; the title
        // set here and the type used in every request are read from it.
        notice = JsonUtils.fromJson(getIntent().getStringExtra("notice"), NoticeListDto.NoticeDto.class);
        isCzgUrl = getIntent().getBooleanExtra("isCzgUrl", false);
        setTitle(notice.title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter(this, notice);
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this);
        loadMessages();
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request so the callback tests the page just asked for, e.g. 1 becomes
        // 2 and the result is appended.
        pageIndex += 1;
        loadMessages();
    }

    private void loadMessages() {
        MessageApi.getMessageList(this, notice.type, pageIndex, isCzgUrl, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                MessageListDto page = (MessageListDto) result;
                // The first page replaces whatever the adapter holds; later pages, e.g. page 2, go
                // after the rows already shown.
                if (pageIndex == 1) {
                    adapter.setNewData(page.messages);
                } else {
                    adapter.addData(page.messages);
                }
                // loadMoreComplete keeps the load-more footer active for the next page;
                // loadMoreEnd(false) marks the list as finished and leaves the end view visible.
                if (page.isHasMore()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the row from the field adapter rather than the parameter; position indexes its
        // data list directly.
        MessageDetailActivity.start(this, notice.type, this.adapter.getData().get(position).messageId, isCzgUrl);
    }
}
