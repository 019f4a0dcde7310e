/*
 * Holds one message's detail id, title and body content, as parsed by MessageApi.getMessageDetail.
 */
package com.renrenia.czg.ui.message.model;

public class MessageDetailDto {

    public String detailId;

    public String title;

    public String content;
}
