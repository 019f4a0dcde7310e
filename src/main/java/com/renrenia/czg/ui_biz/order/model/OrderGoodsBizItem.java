/*
 * Goods row of an order, placed directly into the adapter list by OrderDataBizHelper, with item
 * type TYPE_LEVEL_ORDER_BIZ_GOODS (1).
 */
package com.renrenia.czg.ui_biz.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderGoodsBizItem  implements MultiItemEntity{

    public String id;
    public String skuId;
    public String skuImg;
    public String sku;
    public String goodsName;
    public String supplierSkuCode;
    public double goodsOrigPrice;
    public int goodsDiscount;
    public int goodsBuyAmt;
    public double goodsPrice;
    public double goodsTotelAmt;
    public int discountType;
    public String driftEndTime;
    /**
     * For the first goods item, this is the value OrderDetailBizBean.getOverTime returns on the
     * fly page.
     */
    public int driftEndSec;
    public String modifyTime;
    public String createTime;
    public String orderId;
    public String sourceOrderId;
    public String goodsId;
    /**
     * UI state kept on the row itself: both flags start false and actionLayoutPosition starts at
     * -1.
     */
    public boolean isCheck = false;
    public boolean isShowCheckBox = false;
    public int actionLayoutPosition = -1;
    public int pageNum;
    public int pageSize;

    @Override
    public int getItemType() {
        return OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_GOODS;
    }

}
