/*
 * Shows one message's title and content. start packs the message type, id and isCzgUrl flag into
 * extras. onCreate passes them unchanged to MessageApi.getMessageDetail and fills the two
 * TextViews when the callback succeeds.
 */
package com.renrenia.czg.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.message.api.MessageApi;
import com.renrenia.czg.ui.message.model.MessageDetailDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

/**
 * 消息详情：标题和正文；读取后该消息不再是未读
 */
public class MessageDetailActivity extends BaseNavigationActivity {

    /**
     * The extra keys written here must match the ones onCreate reads back.
     */
    public static void start(Context context, String type, String messageId, boolean isCzgUrl) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("messageId", messageId);
        intent.putExtra("isCzgUrl", isCzgUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        setTitle("消息详情");
        final TextView titleView = (TextView) findViewById(R.id.tv_title);
        final TextView contentView = (TextView) findViewById(R.id.tv_content);
        Intent intent = getIntent();
        // If the isCzgUrl extra is missing, it defaults to false. The two views are final so the
        // anonymous callback can use them.
        MessageApi.getMessageDetail(this, intent.getStringExtra("type"), intent.getStringExtra("messageId"),
                intent.getBooleanExtra("isCzgUrl", false), new ResultCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // The callback delivers a plain Object, and it is cast here to the type
                        // this request returns.
                        MessageDetailDto detail = (MessageDetailDto) result;
                        titleView.setText(detail.title);
                        contentView.setText(detail.content);
                    }
                });
    }
}
