/*
 * Describes one goods search result as an adapter list item whose item type and span size together
 * choose its layout: type_smaller with span 2, or type_larger with span 1.
 */
package com.renrenia.czg.ui.search.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsSearchDto implements MultiItemEntity{

    public static final int type_smaller = 1;

    public static final int type_larger = 2;

    /**
     * The span values are not final, and the no-argument constructor reads span_smaller each time
     * it runs, so reassigning it changes new items only.
     */
    public static int span_smaller = 2;

    public static int span_larger = 1;

    @Override
    public int getItemType() {
        return itemType;
    }

    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * 大图（type_larger, span_larger）和列表（type_smaller, span_smaller）之间切换
     */
    public void setItemType(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public String imageAddress;

    public String saleCount;

    public String minPrice;

    public String goodsName;
    public String goodsId;
    public String goodsPrice;
    public String tagPrice;
    public int isFavorite;

    /**
     * Field initializers run before this body, so a new item starts as type_smaller with
     * span_smaller, which is 2 unless reassigned.
     */
    public GoodsSearchDto() {
        spanSize = span_smaller;
    }

    public GoodsSearchDto(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    private int itemType = type_smaller;
}
