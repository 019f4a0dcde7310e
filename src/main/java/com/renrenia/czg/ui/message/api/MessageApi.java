/*
 * Fetches the notice list, a page of messages or a single message's detail with HTTP GET. Each
 * call wraps the caller's ResultCallback in an anonymous DialogCallback built with the context and
 * the DTO class to parse into. That callback's onSuccess goes through a local deliver method to
 * callback.onSuccess. The context is also handed to ApiRequests.get with the request.
 */
package com.renrenia.czg.ui.message.api;

import android.content.Context;

import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.MerchantApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.message.model.MessageDetailDto;
import com.renrenia.czg.ui.message.model.MessageListDto;
import com.renrenia.czg.ui.message.model.NoticeListDto;

import okhttp3.Call;
import okhttp3.Response;

/**
 * isCzgUrl chooses between the MerchantApiUrls and ApiUrls endpoint sets. Only success reaches the
 * caller's callback.
 */
public class MessageApi {

    /**
     * The only input beyond the endpoint choice is the context.
     */
    public static void getNoticeList (final Context context, boolean isCzgUrl, final ResultCallback callback) {
        String url = isCzgUrl ? MerchantApiUrls.noticeUrl : ApiUrls.noticeListUrl;
        ApiRequests.get(url,
                new DialogCallback<NoticeListDto>(context, NoticeListDto.class) {

                    @Override
                    public void onSuccess(NoticeListDto noticeListDto, Call call, Response response) {
                        deliver(noticeListDto, call, response);
                    }

                    public void deliver(NoticeListDto result, Call call, Response response) {
                        callback.onSuccess(result);
                    }
                }
                , context);
    }

    public static void getMessageList (Context context, String type, int pageIndex, boolean isCzgUrl, final ResultCallback callback) {

        String url = isCzgUrl ? MerchantApiUrls.msgListUrl : ApiUrls.messageListUrl;
        // Type and page are appended as path segments, so type "1" and pageIndex 2 add "/1/2". A
        // null type becomes the text "null" in the path.
        url += "/" + type + "/" + pageIndex;
        ApiRequests.get(url, new DialogCallback<MessageListDto>(context, MessageListDto.class) {

            @Override
            public void onSuccess(MessageListDto messageListDto, Call call, Response response) {
                deliver(messageListDto, call, response);
            }

            public void deliver(MessageListDto result, Call call, Response response) {
                callback.onSuccess(result);
            }
        }, context);
    }

    public static void getMessageDetail (Context context, String type, String messageId, boolean isCzgUrl, final ResultCallback callback) {

        String url = isCzgUrl ? MerchantApiUrls.msgDetailUrl : ApiUrls.messageDetailUrl;
        // Same path scheme as the message list, with the message id in place of the page, so type
        // "1" and id "m9" add "/1/m9".
        url += "/" + type + "/" + messageId;
        ApiRequests.get(url, new DialogCallback<MessageDetailDto>(context, MessageDetailDto.class) {

            @Override
            public void onSuccess(MessageDetailDto messageDetailDto, Call call, Response response) {
                deliver(messageDetailDto, call, response);
            }

            public void deliver(MessageDetailDto result, Call call, Response response) {
                callback.onSuccess(result);
            }
        }, context);
    }
}
