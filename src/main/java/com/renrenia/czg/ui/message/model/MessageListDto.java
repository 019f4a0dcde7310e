/*
 * Holds one page of messages. Each MessageDto carries an id, title, subtitle and a timestamp
 * string that MessageAdapter reformats.
 */
package com.renrenia.czg.ui.message.model;

import com.renrenia.czg.ui.bean.AppPage;

import java.util.List;

public class MessageListDto extends AppPage {

    public List<MessageDto> messages;

    public static class MessageDto {

        public String messageId;

        public String title;

        public String subTitle;

        public String date;
    }
}
