/*
 * Action row that closes each order group in the adapter list, with item type
 * TYPE_LEVEL_ORDER_BIZ_ACTION (2); OrderDataBizHelper fills it.
 */
package com.renrenia.czg.ui_biz.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class OrderActionBizItem implements MultiItemEntity {

    public String orderId;
    public String orderPagerType;
    public String orderStatus;
    public String deliveryStatus;
    public String actionTime;
    /**
     * Set by the wait and fly converters only when orderGoods has at least one item, and null
     * otherwise; the manage converter never sets it.
     */
    public List<String> orderItemIds;
    public List<OrderGoodsBizItem> orderGoods;
    public SendGoodsModel sendGoodsModel;
    public boolean isBatch;
    public boolean isCheckAll;
    public boolean isBatchAll;
    public boolean isGivePosition;


    @Override
    public int getItemType() {
        return OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_ACTION;
    }
}
