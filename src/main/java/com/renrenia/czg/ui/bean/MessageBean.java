/*
 * Carries one message with id, type code, text, time and target URL, and is Serializable so Java
 * serialization can write it. Two getters map the type code to a title and to an icon, and
 * getFormatTime reduces the time to its date.
 */
package com.renrenia.czg.ui.bean;

import com.renrenia.czg.R;
import com.renrenia.kisoframe.util.DateUtils;

import java.io.Serializable;

// 消息Bean
public class MessageBean implements Serializable {
    public String messageId;

    public String messageType;
    public String messageContent;
    public String messageTime;
    public String messageUrl;//点击消息跳转的url

    /**
     * Leaves messageId and messageUrl null.
     */
    public MessageBean(String messageType, String messageContent, String messageTime) {
        this.messageType = messageType;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
    }

    public MessageBean(String messageId, String messageType, String messageContent, String messageTime) {
        this.messageId = messageId;
        this.messageType = messageType;
        this.messageContent = messageContent;
        this.messageTime = messageTime;
    }

    /**
     * Leaves every field null; messageType must be set before the type getters run, since they
     * call equals on it.
     */
    public MessageBean() {

    }

    public String getMessageTypeTitle() {
        String title = "";
        // Codes "1" to "4" each get a title; any other code returns the empty string.
        if (messageType.equals("1")) {
            title = "商城快讯";
        } else if (messageType.equals("2")) {
            title = "促销公告";
        } else if (messageType.equals("3")) {
            title = "系统通知";
        } else if (messageType.equals("4")) {
            title = "留言消息";
        }
        return title;
    }

    public int getMessageHeaderImgResId() {
        // Codes "1" and "2" get their own icons, while "3" and "4" keep the system icon. Any other
        // code gives 0; for example, "4" returns ic_message_system.
        int res = R.mipmap.ic_message_system;
        if (messageType.equals("1")) {
            res = R.mipmap.ic_message_mall;
        } else if (messageType.equals("2")) {
            res = R.mipmap.ic_message_promotions;
        } else if (!messageType.equals("3") && !messageType.equals("4")) {
            res = 0;
        }
        return res;
    }

    /**
     * The day of messageTime, e.g. "2020-05-01 13:45:00" gives "2020-05-01".
     */
    public String getFormatTime() {
        // Parses with the full date-time pattern and formats with the date-only pattern, so
        // messageTime must match yyyy-MM-dd HH:mm:ss.
        return DateUtils.format(DateUtils.parse(messageTime, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd");
    }
}
