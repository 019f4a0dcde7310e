/*
 * Manage-page order entry that inherits the address parts. convertManageList reads its ids,
 * status, type, times, receiver fields and goods, and needs orderGoods to be non-null.
 */
package com.renrenia.czg.ui_biz.order.model;

import java.util.List;

public class OrderManageBizDto extends AreaInfoBizDto {

    public String orderId;
    public String orderType;
    public String nickName;
    public String phone;
    public String orderStatus;
    public String deliveryStatus;
    public String createTime;
    public String memo;
    public List<ExpExpressCompanysDto> expExpressCompanys;
    public List<OrderGoodsBizItem> orderGoods;

}
