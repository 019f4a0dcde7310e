/*
 * Wait-page order entry; convertWaitList uses orderSourceId as the row id, orderTakingEndTime as
 * the action time and getPingArea for the title.
 */
package com.renrenia.czg.ui_biz.order.model;

import java.util.List;

public class OrderWaitBizDto extends AreaInfoBizDto {
    public String orderSourceId;
    public String payPrice;
    public String isNeedInvoice;
    public String freight;
    public String orderTakingEndTime;
    public List<OrderGoodsBizItem> orderGoods;

}
