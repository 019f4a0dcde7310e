/*
 * Holds paging counters that subclasses inherit.
 */
package com.renrenia.czg.ui.bean;

/**
 * 自动封装 app 的分页信息
 */

public class AppPage {
        public int pageNum;
        public int pageSize;
        public int total;
        public int pages;

        /**
         * Example: pageNum 2 of 3 pages gives true, while 3 of 3 gives false.
         */
        public boolean isHasMore(){
                return pageNum < pages;
        }
}
