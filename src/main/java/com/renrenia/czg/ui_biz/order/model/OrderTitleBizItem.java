/*
 * Header row of an order group, with item type TYPE_LEVEL_ORDER_BIZ_TITLE (0). orderStatus and
 * orderType are filled only by convertManageList, and getOrderStatusTitle turns these values into
 * the header text.
 */
package com.renrenia.czg.ui_biz.order.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderTitleBizItem implements MultiItemEntity {
    public String orderId;
    public String orderPagerType;
    public String area;
    public String orderStatus;
    public String orderType;

    @Override
    public int getItemType() {
        return OrderDataBizHelper.TYPE_LEVEL_ORDER_BIZ_TITLE;
    }
}
