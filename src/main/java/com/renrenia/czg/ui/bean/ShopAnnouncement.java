/*
 * One page of announcement summaries: int paging counters and entries with title, publish time,
 * status, ids and audit times.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

/**
 * 平台公告--页面Bean
 */

public class ShopAnnouncement {

    public int pageNum;
    public int pageSize;
    public int total;
    public int pages;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String annouTitle;
        public String annouPublishTime;
        public int annouStatus;
        /**
         * id is a string here but a long in DetailsNotice.
         */
        public String id;
        public int storeId;
        public int createId;
        public String createTime;
        public int modifyId;
        public String modifyTime;
    }
}
