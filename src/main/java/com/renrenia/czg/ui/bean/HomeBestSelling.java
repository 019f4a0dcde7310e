/*
 * One page of home-page advert entries, each with type, text, image, name, column, sort order,
 * status and audit fields.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class HomeBestSelling {

    public String total;
    public int pages ;
    public int pageNum;
    public int pageSize;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        /**
         * type, belongColumn, sort and status are ints; the rest are strings.
         */
        public int type;
        public String recommendWord;
        public String imgUrl;
        public String adName;
        public int belongColumn;
        public String id;
        public int sort;
        public String createId;
        public String modifyId;
        public int status;
        public String createTime;
        public String modifyTime;
    }
}
