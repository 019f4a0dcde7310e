/*
 * Fly-page order entry: the source order id, its goods, and the inherited address parts that feed
 * the title's area.
 */
package com.renrenia.czg.ui_biz.order.model;

import java.util.List;

public class OrderFlyBizDto extends AreaInfoBizDto {

    public String orderSourceId;

    public List<OrderGoodsBizItem> orderGoods;
}
