/*
 * Lists home navigation entries, each with sort key, text, image, link URL and category id, all as
 * strings.
 */
package com.renrenia.czg.ui.bean;

import java.util.List;

public class HomeNavigationBar {

    public String pageNum;
    public String pageSize;
    public List<ResultDataBean> resultData;

    public static class ResultDataBean {

        public String id;
        public String sort;
        public String content;
        public String imgUrl;
        public String url;
        public String categoryId;
    }
}
