/*
 * Serves both as the parsed category response, with groups that each have child groups, and as one
 * row of a multi-type list. Each constructor builds a row holding an item type and a span size,
 * together with either heading text and an id or a ChildBean. getItemType and getSpanSize return
 * these values for the list adapter and the grid.
 */
package com.renrenia.czg.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 商品分类实体对象
 */

public class GoodsCategory implements MultiItemEntity {

    public int pageNum;
    public int pageSize;
    public List<ResultDataBean> resultData;//遍历实体的字段
    public static final int IMG_TEXT_SPAN_SIZE_MIN = 3;
    public static final int head = 1;
    public static final int item01 = 2;
    public static final int item_SPAN_SIZE = 1;
    private int spanSize;
    public ResultDataBean.ChildBean childBean ;
    /**
     * Set only by the constructors and returned unchanged by getItemType.
     */
    private int itemType;
    public String content;
    public String examineId ;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * Heading-style row; childBean stays null.
     */
    public GoodsCategory(int itemType, int spanSize, String content ,String examineId) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.examineId = examineId ;
    }

    /**
     * Child row; content and examineId stay null.
     */
    public GoodsCategory(int itemType, int spanSize,  ResultDataBean.ChildBean childBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.childBean = childBean;
    }

    public int getSpanSize(){
        return  this.spanSize ;
    }

    public static class ResultDataBean {

        public String id;
        public String groupName;
        public List<ChildBean> child;

        public static class ChildBean {

            public String id;
            public String groupName;

        }
    }
}
