/*
 * Serves both as the parsed store home response, whose resultData lists columns that each hold
 * goods, and as one row of a multi-type list. The first constructor builds a row with column text
 * and a whole ResultDataBean. The second builds a row with one ColumnGoodsBean. getItemType and
 * getSpanSize return the values each row was given, so the adapter picks a layout and the grid
 * picks a width.
 */
package com.renrenia.czg.ui.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

//店铺页面的Home页推荐bean
public class StoreHome implements MultiItemEntity {

    public String pageNum;
    public String pageSize;
    public List<ResultDataBean> resultData;//遍历实体的字段
    public ResultDataBean.ColumnGoodsBean storeHome ;
    public ResultDataBean columnGoods;
    public static final int  IMG_TEXT_SPAN_SIZE_MIN = 2 ;
    public static final int  head = 1 ;
    public static final int  item01 = 2 ;
    public static final int  item_SPAN_SIZE = 1 ;
    /**
     * Public, so code can change these after construction; the getters return the current values.
     */
    public int itemType;
    public int spanSize;
    public String types;
    public String data;
    public String content;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    /**
     * storeHome stays null in this row.
     */
    public StoreHome(int  itemType, int spanSize, String types , String data , String content, ResultDataBean columnGoods) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
        this.types = types;
        this.data = data;
        this.columnGoods = columnGoods;
    }
    /**
     * types, data, content and columnGoods stay null in this row.
     */
    public StoreHome(int  itemType, int spanSize, ResultDataBean.ColumnGoodsBean storeHome) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.storeHome = storeHome;
    }

    public int getSpanSize(){
        return  this.spanSize ;
    }

    public static class ResultDataBean{
        //栏目试推荐数据
        public String id;
        public String columnName;
        public String type ;//标题展示形式
        public String remarks ;
        public String date;
        public String goodsNum ;
        public String storeId;
        public List<ColumnGoodsBean> columnGoods;
        //栏目试推荐数据下的商品
        public static class ColumnGoodsBean{
            /**
             * All fifteen fields, including prices and times, are strings declared in one
             * statement.
             */
            public String id ,flashSalePrice ,columnId ,minPrice ,tagPrice ,
                    saleCount   ,goodsId ,imageAddress ,goodsName ,isFavorite
                    ,mergerName ,applauseRate ,endTime ,startTime  ,storeId ;
        }

    }
}
