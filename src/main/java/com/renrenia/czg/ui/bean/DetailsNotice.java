/*
 * Holds one announcement's full content, title, status, publish time, creator and modifier ids,
 * and store id.
 */
package com.renrenia.czg.ui.bean;

/**
 * 平台公告详情Bean
 */

public class DetailsNotice {

    public String annouContent;
    public String annouPublishTime;
    public int annouStatus;
    public String annouTitle;
    public int createId;
    public String createTime;
    public long id;
    public int modifyId;
    public String modifyTime;
    public int storeId;
}
